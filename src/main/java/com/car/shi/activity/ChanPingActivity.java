/*
 * Shows a list fetched from the server for the id passed in the launching intent, and opens the
 * detail screen for a tapped row. initView reads the id and sets up a vertical layout. initData
 * sends one GET request, and initAdapter builds the adapter from the returned list only after the
 * parse succeeds. A network failure shows the no-network state; a body that cannot be parsed shows
 * the error state. The toolbar title comes from the intent's titleName extra.
 */
package com.car.shi.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.app.itssky.mylibrary.base.BaseActivity;
import com.app.itssky.mylibrary.utils.LocalJsonResolutionUtils;
import com.app.itssky.mylibrary.utils.ToolbarHelper;
import com.bumptech.glide.Glide;
import com.car.shi.R;
import com.car.shi.bean.ChanPingListBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

public class ChanPingActivity extends BaseActivity {


    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Read from the id extra in initView and sent by initData as the id query parameter, so
     * initData depends on it having been read already.
     */
    private String id;

    protected int setLayout() {
        return R.layout.activity_base_list;
    }

    public void initView() {
        id = getIntent().getStringExtra("id");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(layoutManager);
    }

    protected void initListener() {

    }

    @Override
    protected void initData() {
        showLoading();
        // Asks only for page 1 with a size of 15; nothing here requests further pages.
        OkHttpUtils.get().url("http://appserver.example/MobiSoft/News_List").addParams("id", id).addParams("size", "15").addParams("page", "1").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showNoNetwork();
            }

            @Override
            public void onResponse(String response, int id) {
                // The content state is shown before parsing, so a parse failure switches it from
                // content to the error state.
                showContent();
                try {
                    // Any exception from parsing or from building the adapter is caught below and
                    // shows the error state.
                    ArrayList<ChanPingListBean> chanPingListBeans = LocalJsonResolutionUtils.parseNoHeaderJArray(response, ChanPingListBean.class);
                    initAdapter(chanPingListBeans);
                } catch (Exception e) {
                    showError();
                }
            }
        });
    }

    /**
     * Builds a new adapter over the given list each time it is called. The list is final so the
     * click listener can index into it by position.
     */
    private void initAdapter(final ArrayList<ChanPingListBean> chanPingListBeans) {
        CommonAdapter<ChanPingListBean> adapter = new CommonAdapter<ChanPingListBean>(this, R.layout.item_cp_list, chanPingListBeans) {
            @Override
            protected void convert(ViewHolder holder, ChanPingListBean chanPingListBean, int position) {
                holder.setText(R.id.tv_title, chanPingListBean.getTitle());
                holder.setText(R.id.tv_time, chanPingListBean.getDes());
                ImageView view = holder.getView(R.id.iv_logo);
                // The server's logo value is appended to the upload base URL to form the image
                // address.
                Glide.with(ChanPingActivity.this).load("http://appserver.example/MobiSoftManage/upload/" + chanPingListBean.getLogo()).into(view);
            }
        };
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(ChanPingActivity.this, ChanPingDesActivity.class);
                // The iid is turned into a String because ChanPingDesActivity reads the id extra
                // with getStringExtra.
                intent.putExtra("id",""+chanPingListBeans.get(position).getIid());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });

    }

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {
        toolbarHelper.setTitle(getIntent().getStringExtra("titleName"));
    }

}
