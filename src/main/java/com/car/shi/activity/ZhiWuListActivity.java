/*
 * Lists items read from a bundled asset JSON file and opens ZhiWuDesActivity for a tapped item.
 * The file name is the incoming titleName extra plus ".json". initView derives that name and picks
 * the grid width. initListener builds the adapter over mList. initData loads the asset into mList
 * and refreshes the adapter. getNewData uses both jsonName and adapter, so initView and
 * initListener must run before initData.
 */
package com.car.shi.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.app.itssky.mylibrary.base.BaseActivity;
import com.app.itssky.mylibrary.utils.ConvertUtils;
import com.app.itssky.mylibrary.utils.GsonUtils;
import com.app.itssky.mylibrary.utils.ToolbarHelper;
import com.bumptech.glide.Glide;
import com.car.shi.R;
import com.car.shi.bean.ZhiWuBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ZhiWuListActivity extends BaseActivity {

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * The adapter and the click handler share this list. It is refilled in place, so the adapter
     * keeps the same reference.
     */
    private List<ZhiWuBean.ItemBean> mList = new ArrayList<>();
    private CommonAdapter<ZhiWuBean.ItemBean> adapter;
    private String jsonName;

    @Override
    protected int setLayout() {
        return R.layout.activity_base_list;
    }

    @Override
    public void initView() {
        // Example: a titleName of 水果 gives the asset name 水果.json. A missing extra gives
        // "null.json".
        jsonName = getIntent().getStringExtra("titleName") + ".json";
        GridLayoutManager gridLayoutManager;
        // Titles containing 水果 get a single-column list. Every other title gets two columns.
        if (jsonName.contains("水果")) {
            gridLayoutManager = new GridLayoutManager(this, 1);
        } else {
            gridLayoutManager = new GridLayoutManager(this, 2);
        }
        rvList.setLayoutManager(gridLayoutManager);
    }

    @Override
    protected void initListener() {
        initAdapter();
    }

    private void initAdapter() {
        adapter = new CommonAdapter<ZhiWuBean.ItemBean>(this, R.layout.item_pp, mList) {
            @Override
            protected void convert(ViewHolder holder, ZhiWuBean.ItemBean itemBean, int position) {
                holder.setText(R.id.tv_title, itemBean.getTitle());

                ImageView view = holder.getView(R.id.iv_logo);
                Glide.with(ZhiWuListActivity.this).load(itemBean.getPicUrl()).into(view);
            }
        };
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                Intent intent = new Intent(ZhiWuListActivity.this, ZhiWuDesActivity.class);
                // These keys must match the ones ZhiWuDesActivity.initView reads. Renaming one
                // side leaves that detail field empty.
                intent.putExtra("titleName", mList.get(position).getTitle());
                intent.putExtra("pic", mList.get(position).getPicUrl());
                intent.putExtra("note", mList.get(position).getNote());
                intent.putExtra("time", mList.get(position).getCreateTime());
                intent.putExtra("des", mList.get(position).getContent());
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
        getNewData();
    }

    private void getNewData() {
        try {
            // Reads the whole asset as one string. A missing asset throws IOException, which is
            // only logged, so the list stays empty.
            String json = ConvertUtils.toString(getAssets().open(jsonName));
            ZhiWuBean zhiWuBean = GsonUtils.jsonToJavaBean(json, ZhiWuBean.class);
            List<ZhiWuBean.ItemBean> item = zhiWuBean.getItem();
            // Clearing first replaces earlier entries instead of appending duplicates if the data
            // is loaded again.
            mList.clear();
            mList.addAll(item);
            // The adapter is not told about direct changes to mList, so this call is needed to
            // redraw the list.
            adapter.notifyDataSetChanged();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {
        toolbarHelper.setTitle(titleName);
    }
}
