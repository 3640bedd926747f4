/*
 * Logs a user in against either a built-in test account or the phone and password saved in
 * preferences. initData loads the saved credentials once. onClick handles the login button, the
 * close icon and the register link. Login clicks are limited to one every four seconds. A
 * successful login writes isLogin and name to preferences and then finishes the screen.
 */
package com.car.shi.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.app.itssky.mylibrary.base.BaseActivity;
import com.app.itssky.mylibrary.utils.PrefUtils;
import com.app.itssky.mylibrary.utils.ToolbarHelper;
import com.car.shi.R;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

    private EditText mEtPhoneNum;
    private EditText mEtPassword;
    /**
     * Loaded from the phone preference in initData, or an empty string when nothing is saved;
     * checked together with mSavedPwd.
     */
    private String mSavedPhone;
    private TextView mTv_register;
    private Button mBtLogin;
    private ImageView mClose;
    private boolean mIsLogin;
    private String mSavedPwd;

    protected int setLayout() {
        return R.layout.activity_login;
    }

    public void initView() {
        mClose = findViewById(R.id.iv_close);
        mEtPhoneNum = findViewById(R.id.et_phone);
        mEtPassword = findViewById(R.id.et_password);
        mTv_register = findViewById(R.id.tv_register);
        mBtLogin = findViewById(R.id.bt_login);
        mBtLogin.setOnClickListener(this);
        mTv_register.setOnClickListener(this);
        mClose.setOnClickListener(this);
    }

    protected void initListener() {

    }


    @Override
    protected void initData() {
        mSavedPhone = PrefUtils.getString(this, "phone", "");
        mSavedPwd = PrefUtils.getString(this, "pwd", "");

    }

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {

    }

    /**
     * Time of the last accepted login click. Zero lets the very first click through.
     */
    private long lastClickTime = 0;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_login:
                long time = System.currentTimeMillis();
                // The gap must be strictly more than 4000 ms. If the last accepted click was at
                // 10000, a click at 13000 gives 3000 and is rejected, while one at 14001 passes.
                // The time is recorded before the fields are checked, so a click rejected for an
                // empty field still starts a new window.
                if (((time - lastClickTime) > 4 * 1000)) {
                    lastClickTime = time;
                    String phone = mEtPhoneNum.getText().toString();
                    String pwd = mEtPassword.getText().toString();
                    if (TextUtils.isEmpty(phone)) {
                        Toast.makeText(this, "请输入账号", Toast.LENGTH_LONG).show();
                        return;
                    }
                    if (TextUtils.isEmpty(pwd)) {
                        Toast.makeText(this, "请输入密码", Toast.LENGTH_LONG).show();
                        return;
                    }
                    //判断是否是测试账号
                    if (phone.equals("13000000000") && pwd.equals("111111")) {
                        PrefUtils.putBoolean(this, "isLogin", true);
                        PrefUtils.putString(this, "name", "13000000000");
                        Toast.makeText(this, "登录成功", Toast.LENGTH_LONG).show();
                        finish();
                        return;
                    }
                    //判断用户名和密码
                    if (phone.equals(mSavedPhone) && pwd.equals(mSavedPwd)) {
                        PrefUtils.putBoolean(this, "isLogin", true);
                        PrefUtils.putString(this, "name", mSavedPhone);
                        Toast.makeText(this, "登录成功", Toast.LENGTH_LONG).show();
                        finish();
                    } else {
                        Toast.makeText(this, "您输入的账号密码有误,请确认后重新输入", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(this, "请勿多次点击", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_register:
                //跳转到注册页面
                Intent intent = new Intent(this, RegisterActivity.class);
                startActivity(intent);
                // Finishing here removes this screen, so leaving registration does not return to
                // this login screen.
                finish();
                break;
        }
    }
}
