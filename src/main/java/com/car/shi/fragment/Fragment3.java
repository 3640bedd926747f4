/*
 * Shows a two-column grid of car videos read from one bundled JSON file. initListener creates the
 * adapter over mList, and initData fills mList and refreshes it, so the adapter must exist before
 * initData runs. Each cell shows a title and a thumbnail. Tapping one opens the video player with
 * that video's URL and image.
 */
package com.car.shi.fragment;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.app.itssky.mylibrary.base.BaseFragment;
import com.bumptech.glide.Glide;
import com.car.shi.R;
import com.car.shi.activity.VideoPlayerActivity;
import com.car.shi.bean.VRBean;
import com.car.shi.utils.LocalJsonUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 汽车视频
 */
public class Fragment3 extends BaseFragment {


	@BindView(R.id.rv_list)
	RecyclerView rvList;
	@BindView(R.id.as_title)
	TextView asTitle;

	/**
	 * Filled in reverse file order; click positions index this list, so they match the displayed
	 * order.
	 */
	private List<VRBean.DataBean> mList = new ArrayList<>();

	private CommonAdapter<VRBean.DataBean> adapter;

	@Override
	public int getLayout() {
		return R.layout.fragment_base_list;
	}


	@Override
	protected void initView(View mRootView) {
		asTitle.setText("汽车视频");
		// The span count of 2 gives two cells per row.
		GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
		rvList.setLayoutManager(gridLayoutManager);
	}

	@Override
	protected void initListener() {
		initAdapter();
	}


	private void initAdapter() {
		adapter = new CommonAdapter<VRBean.DataBean>(getActivity(), R.layout.item_vr, mList) {
			@Override
			protected void convert(ViewHolder holder, VRBean.DataBean dataBean, int position) {
				holder.setText(R.id.tv_title, dataBean.getTitle());
				ImageView iv_logo = holder.getView(R.id.iv_logo);
				Glide.with(getActivity())
						.load(dataBean.getImg())
						.into(iv_logo);
			}
		};
		rvList.setAdapter(adapter);
		adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
				VRBean.DataBean dataBean = mList.get(position);
				Intent intent = new Intent(getActivity(), VideoPlayerActivity.class);
				// The video URL and thumbnail are passed separately, so the player gets the image
				// without needing the whole bean.
				intent.putExtra("url", dataBean.getVideourl());
				intent.putExtra("image", dataBean.getImg());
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
		String jsonName = "汽车视频.json";
		String json = LocalJsonUtils.getJson(getActivity(), jsonName);
		VRBean vrBean = LocalJsonUtils.JsonToObject(json, VRBean.class);
		List<VRBean.DataBean> data = vrBean.getData();
		mList.clear();
		// 倒序加入列表
		for (int i = data.size()-1; i >= 0; i--) {
			// Walking from the last index down, e.g. file entries [A, B, C] become rows C, B, A.
			mList.add(data.get(i));
		}
		// Without this refresh the adapter would keep showing its empty state even though mList
		// now holds data.
		adapter.notifyDataSetChanged();
	}
}
