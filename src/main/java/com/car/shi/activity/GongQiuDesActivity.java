/*
 * Shows one record's detail. The id extra is sent in a GET request, the JSON reply is parsed into
 * a GongQiuDesBean, and its title, registration time and content fill three text views. A network
 * error shows the no-network state, and a parse or binding exception shows the error state.
 */
package com.car.shi.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.app.itssky.mylibrary.base.BaseActivity;
import com.app.itssky.mylibrary.utils.GsonUtils;
import com.app.itssky.mylibrary.utils.ToolbarHelper;
import com.car.shi.R;
import com.car.shi.bean.GongQiuDesBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class GongQiuDesActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_des)
    TextView tvDes;
    private String id;

    protected int setLayout() {
        return R.layout.activity_gongqiu_des;
    }

    public void initView() {
        id = getIntent().getStringExtra("id");
    }

    protected void initListener() {

    }

    @Override
    protected void initData() {
        showLoading();
        OkHttpUtils.get()
                .url("http://appserver.example/MobiSoft/Needs_Json")
                .addParams("id", id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showNoNetwork();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Because content is shown before the try, a parse failure switches the
                        // screen from content to the error state.
                        showContent();
                        try {
                            GongQiuDesBean gongQiuDesBean = GsonUtils.jsonToJavaBean(response, GongQiuDesBean.class);
                            tvTitle.setText(gongQiuDesBean.getTitle());
                            // The registration time is shown exactly as the server returns it,
                            // with no date formatting.
                            tvTime.setText(gongQiuDesBean.getRegtime());
                            tvDes.setText(gongQiuDesBean.getContent());
                        } catch (Exception e) {
                            showError();
                        }
                    }
                });
    }

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {
        toolbarHelper.setTitle("详细信息");
    }


}
