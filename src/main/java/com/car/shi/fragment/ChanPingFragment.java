/*
 * Shows a vertical list of products fetched from a remote channel endpoint and opens
 * ChanPingActivity for the tapped one. initView sets the header text and layout manager.
 * initListener creates the adapter over mList. initData starts the GET request, and its callback
 * fills mList. A loading indicator is shown before the request and dismissed at the start of both
 * the error and response callbacks.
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
import com.app.itssky.mylibrary.utils.LocalJsonResolutionUtils;
import com.app.itssky.mylibrary.views.XToast;
import com.bumptech.glide.Glide;
import com.car.shi.R;
import com.car.shi.activity.ChanPingActivity;
import com.car.shi.bean.ChanPingBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ChanPingFragment extends BaseFragment {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tab)
    TabLayout mTabLayout;
    @BindView(R.id.as_title)
    TextView asTitle;

    /**
     * The adapter and the click handler share this list. The response callback refills it in place
     * so the adapter's reference stays valid.
     */
    private List<ChanPingBean> mList = new ArrayList<>();
    private CommonAdapter<ChanPingBean> adapter;

    @Override
    public int getLayout() {
        return R.layout.fragment_base_list;
    }

    @Override
    protected void initView(View mRootView) {
        asTitle.setText("产品");

        LinearLayoutManager layout = new LinearLayoutManager(getActivity());
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(layout);
    }

    @Override
    protected void initListener() {
        initAdapter();
    }

    private void initAdapter() {
        adapter = new CommonAdapter<ChanPingBean>(getActivity(), R.layout.item_cp, mList) {
            @Override
            protected void convert(ViewHolder holder, ChanPingBean chanPingBean, int position) {
                holder.setText(R.id.tv_title, chanPingBean.getTitle());
                ImageView view = holder.getView(R.id.iv_logo);
                // The logo value is appended to a fixed upload path to form the full image URL.
                Glide.with(getActivity()).load("http://api.example/MobiSoftManage/upload/" + chanPingBean.getLogo()).into(view);
            }
        };
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(getActivity(), ChanPingActivity.class);
                // Prefixing an empty string turns whatever getChid returns into a String extra, so
                // the receiver must read "id" as a string.
                intent.putExtra("id", "" + mList.get(position).getChid());
                intent.putExtra("titleName", mList.get(position).getTitle());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }


    private void getNewData() {
        // Paired with baseDismissWaiting at the start of each callback, so the indicator is
        // removed whether the request fails or succeeds.
        baseShowWaiting();
        OkHttpUtils.get()
                .url("http://api.example/MobiSoft/Channel_List?id=19358")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Network failures only show a toast and leave any items already shown in
                        // place.
                        baseDismissWaiting();
                        XToast.error(getString(R.string.xloading_no_network_text));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        baseDismissWaiting();
                        try {
                            ArrayList<ChanPingBean> chanPingBeans = LocalJsonResolutionUtils.parseNoHeaderJArray(response, ChanPingBean.class);
                            // A null or empty parse result leaves the current items untouched
                            // instead of clearing the list.
                            if (chanPingBeans != null && chanPingBeans.size() > 0) {
                                mList.clear();
                                mList.addAll(chanPingBeans);
                                adapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            // Any exception in the parse-and-update block, not only malformed
                            // JSON, ends here with the generic error toast.
                            XToast.error(getString(R.string.xloading_error_text));
                        }
                    }
                });
    }

    @Override
    protected void initData() {
        getNewData();
    }
}
