/*
 * Shows one item's details passed in by the launching screen: title, note, body text, a time line
 * and an image loaded with Glide, all read from intent extras in initView. The listener and data
 * hooks do nothing here.
 */
package com.car.shi.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.app.itssky.mylibrary.base.BaseActivity;
import com.app.itssky.mylibrary.utils.ToolbarHelper;
import com.bumptech.glide.Glide;
import com.car.shi.R;

public class ZhiWuDesActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_time)
    TextView tvTime;

    @Override
    protected int setLayout() {
        return R.layout.activity_zhi_wu_des;
    }

    @Override
    public void initView() {
        tvTitle.setText(getIntent().getStringExtra("titleName"));
        tvNote.setText(getIntent().getStringExtra("note"));
        tvDes.setText(getIntent().getStringExtra("des"));
        // The time extra gets a fixed text prefix. If the extra is absent, string concatenation
        // shows the prefix followed by "null".
        tvTime.setText("发表于" + getIntent().getStringExtra("time"));
        Glide.with(this).load(getIntent().getStringExtra("pic")).into(ivPic);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {
        // titleName is not declared in this class, so it comes from the base activity.
        toolbarHelper.setTitle(titleName);
    }
}
