/*
 * Registers one account by storing the entered phone and password in preferences, then opens
 * LoginActivity and closes itself.
 */
package com.car.shi.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.app.itssky.mylibrary.base.BaseActivity;
import com.app.itssky.mylibrary.utils.PrefUtils;
import com.app.itssky.mylibrary.utils.ToolbarHelper;
import com.car.shi.R;

/**
 * Saves a phone and password as the account that LoginActivity accepts, then opens login.
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener {

    private EditText mEtPhoneNum;
    private EditText mEtPassword;
    private Button mBtRegister;

    protected int setLayout() {
        return R.layout.activity_register;
    }

    public void initView() {
        mEtPhoneNum = findViewById(R.id.et_phone);
        mEtPassword = findViewById(R.id.et_password);
        mBtRegister = findViewById(R.id.bt_register);
        // The click listener is set here, so initListener and initData stay empty.
        mBtRegister.setOnClickListener(this);
    }

    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {
        toolbarHelper.setTitle("注册");
    }

    @Override
    public void onClick(View view) {
        String phone = mEtPhoneNum.getText().toString();
        String pwd = mEtPassword.getText().toString();
        // Phone is checked before password, so each tap shows at most one prompt.
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this, "请输入账号", Toast.LENGTH_LONG).show();
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            Toast.makeText(this, "请输入密码", Toast.LENGTH_LONG).show();
            return;
        }
        // Fixed keys mean a new registration overwrites the stored account, and only one account
        // exists.
        PrefUtils.putString(this, "phone", phone);
        PrefUtils.putString(this, "pwd", pwd);
        Toast.makeText(this, "注册成功", Toast.LENGTH_LONG).show();
        startActivity(new Intent(this, LoginActivity.class));
        // finish removes this screen, so pressing back from login does not return here.
        finish();
    }
}
