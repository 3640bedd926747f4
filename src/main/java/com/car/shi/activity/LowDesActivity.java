/*
 * Shows one price-cut listing passed in as a serialized bean and lets the user phone its contact.
 * initView reads the bean from the bean extra, fills the price, name, address, title and picture
 * views, and keeps the telephone number. Tapping the phone icon asks for the CALL_PHONE
 * permission. If it is granted, a confirmation dialog places the call; if it is denied, a tips
 * dialog is shown. The toolbar title is the inherited titleName.
 */
package com.car.shi.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.itssky.mylibrary.base.BaseActivity;
import com.app.itssky.mylibrary.utils.ToolbarHelper;
import com.app.itssky.mylibrary.utils.XPermission;
import com.bumptech.glide.Glide;
import com.car.shi.R;
import com.car.shi.bean.LowBean;

public class LowDesActivity extends BaseActivity {
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_low1)
    TextView tvLow1;
    @BindView(R.id.tv_low2)
    TextView tvLow2;
    @BindView(R.id.tv_price1)
    TextView tvPrice1;
    @BindView(R.id.tv_price2)
    TextView tvPrice2;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Copied from the bean in initView and used both in the dialog message and in the tel: URI.
     */
    private String telephone;

    protected int setLayout() {
        return R.layout.activity_low_des;
    }

    public void initView() {
        Intent intent = getIntent();
        // The cast needs the extra to be a LowBean.DataBean.ListBean. getSerializableExtra returns
        // null when the extra is absent, and the getter on the next line then throws.
        LowBean.DataBean.ListBean bean = (LowBean.DataBean.ListBean) intent.getSerializableExtra("bean");
        telephone = bean.getTelephone();
        tvLow1.setText(bean.getPercentage());
        tvLow2.setText("降" + bean.getCutPrice());
        tvPrice1.setText(bean.getCurrentPrice());
        tvPrice2.setText(bean.getGuidePrice());
        tvPrice2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvName.setText(bean.getFullName());
        tvDes.setText(bean.getAddress());
        // Year and name are joined with no separator between them.
        tvTitle.setText(bean.getCarYear() + bean.getCarName());
        Glide.with(this).load(bean.getColorImage()).into(ivPic);

    }

    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {
        toolbarHelper.setTitle(titleName);
    }


    @OnClick(R.id.iv_tel)
    public void onViewClicked() {

        XPermission.requestPermissions(this, 100, new String[]{Manifest.permission.CALL_PHONE},
                new XPermission.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {

                        //如果同意拨打电话权限 就弹出对话框 并且点击取消 与确定实现功能
                        AlertDialog.Builder builder = new AlertDialog.Builder(LowDesActivity.this);
                        builder.setTitle("拨打电话");
                        builder.setMessage("是否确认拨打" + telephone);
                        // Not cancelable, so the dialog closes only through one of its two
                        // buttons.
                        builder.setCancelable(false);
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // ACTION_CALL places the call without opening the dialer first,
                                // which is why CALL_PHONE is requested before this dialog appears.
                                Intent intent = new Intent(Intent.ACTION_CALL);
                                Uri data = Uri.parse("tel:" + telephone);
                                intent.setData(data);
                                startActivity(intent);
                            }
                        });
                        builder.show();
                    }

                    @Override
                    public void onPermissionDenied() {
                        //如果不同意拨打电话权限 就提示用户开启
                        XPermission.showTipsDialog(LowDesActivity.this);
                    }
                });
    }
}
