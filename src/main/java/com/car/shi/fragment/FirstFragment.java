/*
 * Home screen with an image banner, a news list loaded from a remote endpoint, and a three-column
 * grid of six fixed categories. initView sets up both RecyclerViews, starts the banner with three
 * drawables and fills mList2 from picName. initListener builds both adapters. initData posts the
 * list request, and its callback fills mList1. Tapping a news item opens QpdesActivity with its
 * id. Tapping a category opens QpListActivity with a class id derived from the grid position.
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
import com.app.itssky.mylibrary.utils.GsonUtils;
import com.app.itssky.mylibrary.views.XToast;
import com.bumptech.glide.Glide;
import com.car.shi.R;
import com.car.shi.activity.QpListActivity;
import com.car.shi.activity.QpdesActivity;
import com.car.shi.bean.QpBean;
import com.car.shi.loader.GlideImageLoader;
import com.youth.banner.Banner;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

public class FirstFragment extends BaseFragment {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.rv_list1)
    RecyclerView rvList1;
    @BindView(R.id.rv_list2)
    RecyclerView rvList2;

    private String class_id = "2";
    private CommonAdapter<QpBean.DataBean> adapter1;
    private CommonAdapter<String> adapter2;

    private ArrayList<Integer> bannerList = new ArrayList<>();
    private ArrayList<QpBean.DataBean> mList1 = new ArrayList<>();
    /**
     * picList and picName are parallel arrays, so index i of each describes the same grid cell.
     * They must keep the same length and order, because adapter2 indexes picList by the position
     * of an entry taken from picName.
     */
    private Integer[] picList = {R.drawable.zgwq, R.drawable.zgxq, R.drawable.gjxq, R.drawable.gjwq, R.drawable.qpjq, R.drawable.qpzx};
    private String[] picName = {"中国围棋", "中国象棋", "国际象棋", "国际围棋", "棋牌技巧", "棋牌资讯"};
    private ArrayList<String> mList2 = new ArrayList<String>();

    @Override
    public int getLayout() {
        return R.layout.fragment_first;
    }

    @Override
    protected void initView(View mRootView) {
        LinearLayoutManager layout = new LinearLayoutManager(getActivity());
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        rvList1.setLayoutManager(layout);
        rvList1.setNestedScrollingEnabled(false);

        // Three columns put the six category names in two rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        rvList2.setLayoutManager(gridLayoutManager);
        rvList2.setNestedScrollingEnabled(false);

        bannerList.add(R.drawable.banner1);
        bannerList.add(R.drawable.banner2);
        bannerList.add(R.drawable.banner3);
        // The banner receives drawable resource ids, and GlideImageLoader turns each one into an
        // image.
        banner.setImages(bannerList)
                .setImageLoader(new GlideImageLoader()) //设置图片加载器
                .start();

        // If initListener runs after initView, adapter2 wraps mList2 with all six entries already
        // present and needs no notify call.
        mList2.addAll(Arrays.asList(picName));

    }


    @Override
    protected void initListener() {
        initAdapter1();
        initAdapter2();
    }

    private void initAdapter1() {
        adapter1 = new CommonAdapter<QpBean.DataBean>(getActivity(), R.layout.item_news9, mList1) {
            @Override
            protected void convert(ViewHolder holder, QpBean.DataBean dataBean, int position) {
                holder.setText(R.id.tv_title, dataBean.getTitle());
                holder.setText(R.id.tv_des, dataBean.getTime());

                ImageView view = holder.getView(R.id.iv_logo);
                Glide.with(getActivity()).load(dataBean.getThumb()).into(view);
            }
        };
        rvList1.setAdapter(adapter1);

        adapter1.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(getActivity(), QpdesActivity.class);
                // The id extra keeps whatever type getId returns, so QpdesActivity must read it
                // with the matching getter.
                intent.putExtra("id", mList1.get(position).getId());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    private void initAdapter2() {
        adapter2 = new CommonAdapter<String>(getActivity(), R.layout.item_pic, mList2) {
            @Override
            protected void convert(ViewHolder holder, String s, int position) {
                // Looks up the icon by the same position as the title, relying on picList and
                // picName staying aligned.
                holder.setImageResource(R.id.iv_logo, picList[position]);
                holder.setText(R.id.tv_title, s);
            }
        };
        rvList2.setAdapter(adapter2);

        adapter2.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                Intent intent = new Intent(getActivity(), QpListActivity.class);
                // The class id is position + 2 and is put as an int extra. The first tile
                // (position 0) sends 2, and the sixth (position 5) sends 7.
                intent.putExtra("class_id", position + 2);
                intent.putExtra("titleName", mList2.get(position));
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
        // Loads class 7, the same id the sixth category tile sends (5 + 2).
        getNewData1("7");
    }


    private void getNewData1(String id) {
        // Posts form parameters for page 1 with pageSize 20. No later page is ever requested from
        // this screen.
        OkHttpUtils.post()
                .url("http://server.example/home/qipai/qipaiList")
                .addParams("class_id", id)
                .addParams("page", "1")
                .addParams("pageSize", "20")
                .addParams("userid", "YOUR_USER_ID")
                .addParams("appid", "YOUR_APP_ID")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        XToast.error(getString(R.string.xloading_no_network_text));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            QpBean qpBean = GsonUtils.jsonToJavaBean(response, QpBean.class);
                            int code = qpBean.getCode();
                            // Only code 200 replaces the list. Other codes keep the current items,
                            // and exceptions show the error toast.
                            if (code == 200) {
                                // A null data list would make addAll throw after clear. That lands
                                // in the catch with the error toast and an emptied list.
                                List<QpBean.DataBean> data = qpBean.getData();
                                mList1.clear();
                                mList1.addAll(data);
                                adapter1.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            XToast.error(getString(R.string.xloading_error_text));
                        }
                    }
                });
    }
}
