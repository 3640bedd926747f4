/*
 * Shows one item's detail. It reads the id extra passed by the list screen, GETs that item's JSON
 * and fills the picture, title and content views from the parsed bean. A network failure shows the
 * no-network state, and any exception while parsing or binding shows the error state instead. The
 * toolbar title is fixed.
 */
package com.car.shi.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.app.itssky.mylibrary.base.BaseActivity;
import com.app.itssky.mylibrary.utils.GsonUtils;
import com.app.itssky.mylibrary.utils.ToolbarHelper;
import com.bumptech.glide.Glide;
import com.car.shi.R;
import com.car.shi.bean.ChanPingDesBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class ChanPingDesActivity extends BaseActivity {

    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_des)
    TextView tvDes;
    private String id;

    protected int setLayout() {
        return R.layout.activity_chanping_des;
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
                .url("http://appserver.example/MobiSoft/News_Json")
                .addParams("id", id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showNoNetwork();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Content is shown before the try, so an exception while parsing or
                        // binding switches the screen straight from content to the error state.
                        showContent();
                        try {
                            ChanPingDesBean chanPingDesBean = GsonUtils.jsonToJavaBean(response, ChanPingDesBean.class);
                            // Uses the same upload base URL as the list screen, with the bean's
                            // logo value appended.
                            Glide.with(ChanPingDesActivity.this).load("http://appserver.example/MobiSoftManage/upload/" + chanPingDesBean.getLogo()).into(ivPic);
                            tvTitle.setText(chanPingDesBean.getTitle());
                            tvDes.setText(chanPingDesBean.getContent());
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
