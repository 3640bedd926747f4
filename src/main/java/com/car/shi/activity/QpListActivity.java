/*
 * Shows a list of 棋牌 entries in a RecyclerView. initListener builds the adapter over mList, then
 * initData posts one request for the first page. A code-200 reply refills mList in place and
 * refreshes the adapter. A tap passes the entry's id to QpdesActivity.
 */
package com.car.shi.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.app.itssky.mylibrary.base.BaseActivity;
import com.app.itssky.mylibrary.utils.GsonUtils;
import com.app.itssky.mylibrary.utils.ToolbarHelper;
import com.app.itssky.mylibrary.views.XToast;
import com.bumptech.glide.Glide;
import com.car.shi.R;
import com.car.shi.bean.QpBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * Lists the 棋牌 entries of the int extra "class_id", as FirstFragment lists class 7. Tapping an
 * entry opens QpdesActivity with its id.
 */
public class QpListActivity extends BaseActivity {

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * The adapter gets this same list object, so updates must clear and refill it rather than
     * assign a new list.
     */
    private ArrayList<QpBean.DataBean> mList = new ArrayList<>();
    private CommonAdapter<QpBean.DataBean> adapter;

    protected int setLayout() {
        return R.layout.activity_base_list;
    }

    public void initView() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
    }

    protected void initListener() {
        // Built here, before initData runs, so the adapter exists when the response arrives.
        adapter = new CommonAdapter<QpBean.DataBean>(this, R.layout.item_news9, mList) {
            @Override
            protected void convert(ViewHolder holder, QpBean.DataBean dataBean, int position) {
                holder.setText(R.id.tv_title, dataBean.getTitle());
                holder.setText(R.id.tv_des, dataBean.getTime());
                ImageView view = holder.getView(R.id.iv_logo);
                Glide.with(QpListActivity.this).load(dataBean.getThumb()).into(view);
            }
        };
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(QpListActivity.this, QpdesActivity.class);
                // Positions index mList directly, because the adapter rows match the list one to
                // one.
                intent.putExtra("id", mList.get(position).getId());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        OkHttpUtils.post()
                .url("http://server.example/home/qipai/qipaiList")
                .addParams("class_id", "" + getIntent().getIntExtra("class_id", 7))
                .addParams("page", "1")
                .addParams("pageSize", "20")
                .addParams("userid", "YOUR_USER_ID")
                .addParams("appid", "YOUR_APP_ID")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The list keeps whatever it showed before.
                        XToast.error(getString(R.string.xloading_no_network_text));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            QpBean qpBean = GsonUtils.jsonToJavaBean(response, QpBean.class);
                            // Only code 200 replaces the list, as on the home screen.
                            if (qpBean.getCode() == 200) {
                                mList.clear();
                                mList.addAll(qpBean.getData());
                                adapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            XToast.error(getString(R.string.xloading_error_text));
                        }
                    }
                });
    }

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {
        toolbarHelper.setTitle(titleName);
    }
}
