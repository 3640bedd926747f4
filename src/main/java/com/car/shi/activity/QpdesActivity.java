/*
 * Fetches one 棋牌 entry by id and fills three text views from it. The base status view shows
 * loading first. It then shows no-network if the request fails, or the content. If the reply
 * cannot be read, the error text covers the content again.
 */
package com.car.shi.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.app.itssky.mylibrary.base.BaseActivity;
import com.app.itssky.mylibrary.utils.GsonUtils;
import com.app.itssky.mylibrary.utils.ToolbarHelper;
import com.car.shi.R;
import com.car.shi.bean.QpBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * Shows the title, time and content of the 棋牌 entry whose id arrives in the intent.
 */
public class QpdesActivity extends BaseActivity {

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
        // Read in initView because initData, which runs later, sends it as the request parameter.
        id = getIntent().getStringExtra("id");
    }

    protected void initListener() {

    }

    @Override
    protected void initData() {
        showLoading();
        OkHttpUtils.get()
                .url("http://server.example/home/qipai/qipaiDetail")
                .addParams("id", id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Inside these callbacks, id is the int parameter and not the entry id
                        // field.
                        showNoNetwork();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Content is shown before parsing, so a parse failure has to cover it
                        // again with showError.
                        showContent();
                        try {
                            // Takes the first item of data. An empty list throws here and goes to
                            // showError.
                            QpBean.DataBean dataBean = GsonUtils.jsonToJavaBean(response, QpBean.class).getData().get(0);
                            tvTitle.setText(dataBean.getTitle());
                            tvTime.setText(dataBean.getTime());
                            tvDes.setText(dataBean.getContent());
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
