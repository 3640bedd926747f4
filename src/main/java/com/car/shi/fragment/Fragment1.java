/*
 * Home screen with a four-column grid of twelve fixed categories and a vertical list of articles
 * read from a bundled JSON asset. initListener copies the category names into list1. initData then
 * builds both adapters. The grid opens HomeListActivity with a 1-based category number, and the
 * article list opens MyWebActivity with the entry's web URL.
 */
package com.car.shi.fragment;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.app.itssky.mylibrary.base.BaseFragment;
import com.bumptech.glide.Glide;
import com.car.shi.R;
import com.car.shi.activity.HomeListActivity;
import com.car.shi.activity.MyWebActivity;
import com.car.shi.bean.CarLifeBean;
import com.car.shi.utils.LocalJsonUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Fragment1 extends BaseFragment {
    @BindView(R.id.rv_list1)
    RecyclerView rvList1;
    @BindView(R.id.rv_list2)
    RecyclerView rvList2;

    /**
     * homeList and picList are parallel twelve-entry arrays. getData1 picks the icon by the same
     * position as the title, so both must keep the same order and length.
     */
    private String[] homeList = {"汽车技术", "选车技巧", "买车注意", "防骗秘籍", "驾考学堂", "安全驾驶", "汽车用品", "四季用车", "违章扣罚", "应急处理", "事故处理", "汽车保险"};
    private Integer[] picList = {R.drawable.ic_1, R.drawable.ic_2, R.drawable.ic_3, R.drawable.ic_4, R.drawable.ic_5, R.drawable.ic_6, R.drawable.ic_7, R.drawable.ic_8, R.drawable.ic_9,
            R.drawable.ic_10, R.drawable.ic_11, R.drawable.ic_12};
    private List<String> list1 = new ArrayList<>();
    private List<CarLifeBean.DataBean> list2 = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.fragment_1;
    }

    @Override
    protected void initView(View mRootView) {

        // Four columns put the twelve categories in three rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        rvList1.setLayoutManager(gridLayoutManager);
        rvList1.setNestedScrollingEnabled(false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList2.setLayoutManager(layoutManager);
        rvList2.setNestedScrollingEnabled(false);

    }


    @Override
    protected void initListener() {
        // getData1 creates its adapter without a notify call, so list1 must hold its entries
        // before initData runs.
        list1.addAll(Arrays.asList(homeList));
    }


    @Override
    protected void initData() {
        getData1();
        getData2();
    }

    private void getData2() {
        String jsonName = "汽车生活.json";
        // Loads the article data from the asset, not from the network, so this list needs no
        // loading indicator or error handling here.
        String json = LocalJsonUtils.getJson(getActivity(), jsonName);
        CarLifeBean carLifeBean = LocalJsonUtils.JsonToObject(json, CarLifeBean.class);
        List<CarLifeBean.DataBean> beanList = carLifeBean.getData();

        // newest entries first
        for (int i = beanList.size() - 1; i >= 0; i--) {
            list2.add(beanList.get(i));
        }
        CommonAdapter<CarLifeBean.DataBean> adapter = new CommonAdapter<CarLifeBean.DataBean>(getActivity(), R.layout.item_news5, list2) {
            @Override
            protected void convert(ViewHolder holder, CarLifeBean.DataBean dataBean, int position) {
                holder.setText(R.id.tv_title, dataBean.getTitle());
                holder.setText(R.id.tv_time, dataBean.getCreate_time());
                ImageView view = holder.getView(R.id.iv_logo);
                // Only the first title picture is shown. An entry whose title_pic list is empty
                // would throw when it is bound.
                Glide.with(getActivity()).load(dataBean.getTitle_pic().get(0).getPic_url()).into(view);
            }
        };
        rvList2.setAdapter(adapter);

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                // The click reads from list2, the reversed list, so the position matches the row
                // the user tapped.
                String url = list2.get(position).getWeburl();
                Intent intent = new Intent(getActivity(), MyWebActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });


    }

    private void getData1() {

        CommonAdapter<String> adapter = new CommonAdapter<String>(getActivity(), R.layout.item_pic, list1) {
            @Override
            protected void convert(ViewHolder holder, String s, int position) {
                holder.setText(R.id.tv_title, s);
                holder.setImageResource(R.id.iv_logo, picList[position]);
            }
        };
        rvList1.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                Intent intent = new Intent(getActivity(), HomeListActivity.class);
                intent.putExtra("titleName", homeList[position]);
                // The category number is 1-based: the first tile (position 0) sends 1 and the
                // twelfth sends 12. titleName uses the 0-based array index directly.
                intent.putExtra("category", position + 1);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

    }

}
