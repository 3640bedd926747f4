/*
 * Shows a price-drop ranking read from one bundled JSON file. initView sets up a vertical list
 * with a divider decoration. initListener creates the adapter over mList. initData fills mList
 * from the file and refreshes the adapter, so the adapter must already exist. Each row shows
 * current, cut and guide prices, and a tap opens a detail screen with the whole row bean.
 */
package com.car.shi.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.app.itssky.mylibrary.base.BaseFragment;
import com.app.itssky.mylibrary.views.MyItemDecoration;
import com.bumptech.glide.Glide;
import com.car.shi.R;
import com.car.shi.activity.LowDesActivity;
import com.car.shi.bean.LowBean;
import com.car.shi.utils.LocalJsonUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 降价排行
 */
public class Fragment4 extends BaseFragment {


    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.as_title)
    TextView asTitle;

    /**
     * Shared by the adapter and the click handler, so a click position always maps to the row that
     * was drawn.
     */
    private List<LowBean.DataBean.ListBean> mList = new ArrayList<>();

    private CommonAdapter<LowBean.DataBean.ListBean> adapter;

    @Override
    public int getLayout() {
        return R.layout.fragment_base_list;
    }


    @Override
    protected void initView(View mRootView) {
        asTitle.setText("降价排行");
        LinearLayoutManager layout = new LinearLayoutManager(getActivity());
        layout.setOrientation(RecyclerView.VERTICAL);//设置为垂直布局，这也是默认的
        rvList.setLayoutManager(layout);
        // Adds a divider between rows, drawn for the vertical orientation set just above.
        rvList.addItemDecoration(new MyItemDecoration(getActivity(), MyItemDecoration.VERTICAL));
    }

    @Override
    protected void initListener() {
        initAdapter();
    }


    private void initAdapter() {
        adapter = new CommonAdapter<LowBean.DataBean.ListBean>(getActivity(), R.layout.item_low, mList) {
            @Override
            protected void convert(ViewHolder holder, LowBean.DataBean.ListBean dataBean, int position) {
                // Series name, year and model name are joined with no separator, forming one title
                // line.
                holder.setText(R.id.tv_title, dataBean.getSeriesName()+dataBean.getCarYear()+dataBean.getCarName());
                ImageView iv_logo = holder.getView(R.id.iv_logo);
                Glide.with(getActivity())
                        .load(dataBean.getColorImage())
                        .into(iv_logo);
                holder.setText(R.id.tv_subTitle, dataBean.getCurrentPrice());
                holder.setText(R.id.tag2, dataBean.getCutPrice());
                TextView view = holder.getView(R.id.tag1);
                // The guide price is set on the TextView directly because its paint flags are
                // changed next, which holder.setText alone would not do.
                view.setText(dataBean.getGuidePrice());
                //添加删除线
                view.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                // Every row sets the strike-through flag, so recycled row views keep showing the
                // guide price struck through.
                holder.setText(R.id.tv_time, dataBean.getFullName());
            }
        };
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                LowBean.DataBean.ListBean dataBean = mList.get(position);
                Intent intent = new Intent(getActivity(), LowDesActivity.class);
                // The whole bean is handed to the detail screen, and the series name is passed
                // separately as its title.
                intent.putExtra("bean", dataBean);
                intent.putExtra("titleName", dataBean.getSeriesName());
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
        String jsonName = "降价.json";
        String json = LocalJsonUtils.getJson(getActivity(), jsonName);
        LowBean lowBean = LocalJsonUtils.JsonToObject(json, LowBean.class);
        // Only the list under data is kept; the rest of the parsed object is dropped.
        List<LowBean.DataBean.ListBean> data = lowBean.getData().getList();
        mList.clear();
        mList.addAll(data);
        adapter.notifyDataSetChanged();
    }
}
