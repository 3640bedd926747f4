/*
 * Placeholder screen whose title and message both depend on the type extra. initToolbar reads the
 * extra into mType and picks the title. initData later switches on the same mType to pick the
 * message, so initToolbar has to run before initData.
 */
package com.car.shi.activity;

import android.widget.TextView;

import com.app.itssky.mylibrary.base.BaseActivity;
import com.app.itssky.mylibrary.utils.ToolbarHelper;
import com.car.shi.R;

public class EmptyActivity extends BaseActivity {


    /**
     * Set only in initToolbar. A Java switch on a null String throws NullPointerException, so both
     * switches need the type extra to be present.
     */
    private String mType;
    private TextView mTv_name;

    protected int setLayout() {
        return R.layout.activity_empty;
    }

    public void initView() {
        mTv_name = findViewById(R.id.tv_name);

    }

    protected void initListener() {

    }

    @Override
    protected void initData() {
        // Types 1 and 6 give the same text. Any other value sets no text, leaving whatever the
        // layout defines.
        switch (mType) {
            case "1":
                mTv_name.setText("您还没有任何收藏哦");
                break;
            case "2":
                mTv_name.setText("您还没有发布任何动态哦");
                break;
            case "3":
                mTv_name.setText("目前没有任何消息哦");
                break;
            case "4":
                mTv_name.setText("您还没有加入任何圈子哦");
                break;
            case "5":
                mTv_name.setText("暂时没有访客来看你");
                break;
            case "6":
                mTv_name.setText("您还没有任何收藏哦");
                break;
        }
    }

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {
        //根据标识 判断标题名称
        mType = getIntent().getStringExtra("type");
        switch (mType) {
            case "1":
                toolbarHelper.setTitle("我的收藏");
                break;
            case "2":
                toolbarHelper.setTitle("我的动态");
                break;
            case "3":
                toolbarHelper.setTitle("消息中心");
                break;
            case "4":
                toolbarHelper.setTitle("我的加入");
                break;
            case "5":
                toolbarHelper.setTitle("我的访客");
                break;
            case "6":
                toolbarHelper.setTitle("我的收藏");
                break;
        }

    }

}
