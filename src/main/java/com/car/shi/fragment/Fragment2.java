/*
 * Shows newly launched car models month by month, read from local JSON files bundled with the app.
 * initView sets up a vertical list and shows the tab bar. initListener adds one tab per month
 * label, wires tab selection to getNewData, and creates the adapter over mList. getNewData swaps
 * the whole contents of mList and refreshes the adapter, so the adapter must exist before any data
 * load. Tapping a row opens a detail screen with that row's series data.
 */
package com.car.shi.fragment;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.app.itssky.mylibrary.base.BaseFragment;
import com.bumptech.glide.Glide;
import com.car.shi.R;
import com.car.shi.activity.NewCarDesActivity;
import com.car.shi.bean.NewCarBean;
import com.car.shi.utils.LocalJsonUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 新车上市
 */
public class Fragment2 extends BaseFragment {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tab)
    TabLayout mTabLayout;
    @BindView(R.id.as_title)
    TextView asTitle;

    /**
     * Each label is both the tab text and the base name of its data file, so the tab order here is
     * also the order of getNewData lookups.
     */
    private String[] tabList = new String[]{"5月", "4月", "3月", "2月", "1月"};
    private CommonAdapter<NewCarBean.DataBean.ItemListBean> adapter;
    /**
     * The adapter renders this list directly and the click handler indexes into it, so list
     * contents and row positions always match.
     */
    private List<NewCarBean.DataBean.ItemListBean> mList = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.fragment_base_list;
    }

    @Override
    protected void initView(View mRootView) {
        asTitle.setText("新车上市");
        mTabLayout.setVisibility(View.VISIBLE);
        LinearLayoutManager layout = new LinearLayoutManager(getActivity());
        layout.setOrientation(RecyclerView.VERTICAL);//设置为垂直布局，这也是默认的
        rvList.setLayoutManager(layout);
    }

    @Override
    protected void initListener() {
        for (int i = 0; i < tabList.length; i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(tabList[i]));
        }
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // The tab position indexes tabList, e.g. position 1 loads the file for "4月".
                getNewData(tabList[position]);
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
        adapter = new CommonAdapter<NewCarBean.DataBean.ItemListBean>(getActivity(), R.layout.item_new_car, mList) {
            @Override
            protected void convert(ViewHolder holder, NewCarBean.DataBean.ItemListBean itemListBean, int position) {
                // Only the first ListBean of each item is displayed; the other entries of an
                // item's inner list are ignored.
                NewCarBean.DataBean.ItemListBean.ListBean listBean = itemListBean.getList().get(0);
                NewCarBean.DataBean.ItemListBean.ListBean.SerialBean serial = listBean.getSerial();
                ImageView imageView = holder.getView(R.id.iv_logo);
                holder.setText(R.id.tv_title, listBean.getSerialName());
                holder.setText(R.id.tv_subTitle, serial.getLevel());
                holder.setText(R.id.tag1, listBean.getUpgradeType());
                double minPrice = serial.getMinPrice();
                double maxPrice = serial.getMaxPrice();
                // Prices are divided by 10000 to show them in 万, e.g. min 100000 and max 158000
                // give "10.0-15.8万元".
                holder.setText(R.id.tv_time, minPrice / 10000 + "-" + maxPrice / 10000+"万元");
                Glide.with(getActivity())
                        .load(serial.getImageUrl())
                        .into(imageView);
            }
        };
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Rebuilds the same first ListBean that convert displayed, so the detail screen
                // gets the series shown in the tapped row.
                NewCarBean.DataBean.ItemListBean itemListBean = mList.get(position);
                NewCarBean.DataBean.ItemListBean.ListBean listBean = itemListBean.getList().get(0);
                final NewCarBean.DataBean.ItemListBean.ListBean.SerialBean serial = listBean.getSerial();
                Intent intent = new Intent(getActivity(), NewCarDesActivity.class);
                intent.putExtra("titleName", listBean.getSerialName());
                intent.putExtra("serial", serial);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {

                return false;
            }
        });
    }


    private void getNewData(String tab) {
        // The file name comes straight from the tab label, e.g. "5月" reads "5月.json".
        String jsonName = tab + ".json";
        String json = LocalJsonUtils.getJson(getActivity(), jsonName);
        NewCarBean newCarBean = LocalJsonUtils.JsonToObject(json, NewCarBean.class);
        NewCarBean.DataBean data = newCarBean.getData();
        List<NewCarBean.DataBean.ItemListBean> itemList = data.getItemList();
        // The list is cleared before adding, so switching tabs replaces rows instead of appending
        // them.
        mList.clear();
        mList.addAll(itemList);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initData() {
        // The first tab's selection fires no callback, so its month is loaded here.
        getNewData(tabList[0]);
    }
}
