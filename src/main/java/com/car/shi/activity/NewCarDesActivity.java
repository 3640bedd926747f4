/*
 * Fills a detail screen from a car series object passed in the intent, without any network
 * request. Level, price range and picture come from that object, and the title comes from
 * titleName.
 */
package com.car.shi.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.app.itssky.mylibrary.base.BaseActivity;
import com.app.itssky.mylibrary.utils.ToolbarHelper;
import com.bumptech.glide.Glide;
import com.car.shi.R;
import com.car.shi.bean.NewCarBean;

/**
 * Shows the car series passed whole as the Serializable extra "serial", named by "titleName".
 */
public class NewCarDesActivity extends BaseActivity {

    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_subTitle)
    TextView tvSubTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;

    protected int setLayout() {
        return R.layout.activity_new_car_des;
    }

    public void initView() {
        NewCarBean.DataBean.ItemListBean.ListBean.SerialBean serial =
                (NewCarBean.DataBean.ItemListBean.ListBean.SerialBean) getIntent().getSerializableExtra("serial");
        // titleName was set by BaseActivity before initView ran.
        tvTitle.setText(titleName);
        tvSubTitle.setText(serial.getLevel());
        // The same 万元 range as the list row shows.
        tvTime.setText(serial.getMinPrice() / 10000 + "-" + serial.getMaxPrice() / 10000 + "万元");
        // Glide loads the picture in the background and puts it into ivPic when ready.
        Glide.with(this).load(serial.getImageUrl()).into(ivPic);
    }

    /**
     * Both hooks stay empty because initView already filled the screen.
     */
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {
        toolbarHelper.setTitle(titleName);
    }
}
