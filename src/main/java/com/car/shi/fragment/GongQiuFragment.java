/*
 * Lists supply and demand posts fetched from a remote endpoint, switched by two tabs. initListener
 * adds the tabs and creates the adapter over mList. initData loads the first tab's posts. Each tab
 * selection maps its position to a type code and calls getNewData, which shows a waiting dialog,
 * fetches page 1 and, on a parsed result, replaces mList and refreshes the adapter. A tap opens
 * the post's detail screen by id.
 */
package com.car.shi.fragment;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.app.itssky.mylibrary.base.BaseFragment;
import com.app.itssky.mylibrary.utils.LocalJsonResolutionUtils;
import com.app.itssky.mylibrary.views.XToast;
import com.car.shi.R;
import com.car.shi.activity.GongQiuDesActivity;
import com.car.shi.bean.GongQiuBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 供求列表
 */
public class GongQiuFragment extends BaseFragment {


    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tab)
    TabLayout mTabLayout;
    @BindView(R.id.as_title)
    TextView asTitle;

    private CommonAdapter<GongQiuBean> adapter;

    private List<GongQiuBean> mList = new ArrayList<>();
    /**
     * Type codes are one-based tab positions: "1" for the first tab, "2" for the second. The
     * initial "1" matches the tab that is selected first.
     */
    private String type="1";

    @Override
    public int getLayout() {
        return R.layout.fragment_base_list;
    }

    @Override
    protected void initView(View mRootView) {
        asTitle.setText("供求");
        LinearLayoutManager layout = new LinearLayoutManager(getActivity());
        layout.setOrientation(RecyclerView.VERTICAL);//设置为垂直布局，这也是默认的
        rvList.setLayoutManager(layout);

    }

    @Override
    protected void initListener() {
        mTabLayout.setVisibility(View.VISIBLE);
        mTabLayout.addTab(mTabLayout.newTab().setText("供应"));
        mTabLayout.addTab(mTabLayout.newTab().setText("求购"));
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // E.g. tab position 1 gives "2", so the request asks for the second category.
                type=(position+1)+"";
                getNewData(type);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        initAdapter();
    }

    private void initAdapter() {
        adapter = new CommonAdapter<GongQiuBean>(getActivity(), R.layout.item_rc, mList) {
            @Override
            protected void convert(ViewHolder holder, GongQiuBean gongQiuBean, int position) {
                holder.setText(R.id.tv_title, gongQiuBean.getTitle());
                holder.setText(R.id.tv_time, gongQiuBean.getRegtime());
                // Every row shows the same bundled image; only title and time differ.
                holder.setImageResource(R.id.iv_logo,R.drawable.gongqiu_img);
            }
        };
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(getActivity(), GongQiuDesActivity.class);
                // The id is turned into a String before it is put in the extra.
                intent.putExtra("id", mList.get(position).getId()+"");
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {

                return false;
            }
        });

    }

    private void getNewData(String type) {
        // Both the error and the response callback dismiss this dialog first, so it closes whether
        // or not the request succeeds.
        baseShowWaiting();
        // Always asks for page 1 with 15 entries, so at most one page of posts is shown per tab.
        OkHttpUtils
                .get()
                .url("http://server.example/api/Needs_List")
                .addParams("id", "YOUR_APP_ID")
                .addParams("type",type)
                .addParams("size", "15")
                .addParams("page", "1")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        baseDismissWaiting();
                        // Request failures show the no-network message, while parse failures below
                        // show a different error text.
                        XToast.error(getString(R.string.xloading_no_network_text));
                    }

                    @Override
                    public void onResponse(final String response, int id) {
                        baseDismissWaiting();
                        try {
                            // The response is parsed as a bare JSON array of posts.
                            ArrayList<GongQiuBean> gongQiuBeans = LocalJsonResolutionUtils.parseNoHeaderJArray(response, GongQiuBean.class);
                            // An empty result clears the list, so no rows of the other tab stay.
                            if (gongQiuBeans != null) {
                                mList.clear();
                                mList.addAll(gongQiuBeans);
                                adapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            // A parse exception leaves mList and the adapter as they were.
                            XToast.error(getString(R.string.xloading_error_text));
                        }
                    }

                });
    }

    @Override
    protected void initData() {
            // Loads the default type when the fragment starts, before any tab is selected.
            getNewData(type);
    }
}
