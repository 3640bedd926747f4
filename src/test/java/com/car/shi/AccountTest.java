/*
 * Drives the login and register screens through their phone and password fields and buttons, then
 * checks the toast each press leaves, the config preferences, and which screens finish or start.
 * Before each login press that must be judged on its input, the clock moves five seconds; one
 * press is made without that step to reach the repeat guard. The second test registers an account
 * and logs in with it, so register must store what login checks.
 */
package com.car.shi;

import static com.car.shi.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.EditText;

import com.car.shi.activity.LoginActivity;
import com.car.shi.activity.RegisterActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/**
 * Instrumenting the screens puts their System.currentTimeMillis on Robolectric's clock, so the
 * tests step past login's four-second window without waiting.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.car.shi.activity")
public class AccountTest {

    /**
     * Types phone and password, presses the button and returns the toast that it gave.
     */
    private static String press(Activity screen, int buttonId, String phone, String pwd) {
        ((EditText) screen.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) screen.findViewById(R.id.et_password)).setText(pwd);
        // performClick runs the handler at once, so the toast is already recorded when it is read.
        screen.findViewById(buttonId).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void loginRefusesWhatItMustAndAcceptsTheTestAccount() {
        Activity login = start(LoginActivity.class, null);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        assertEquals("请输入账号", press(login, R.id.bt_login, "", "111111"));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        assertEquals("请输入密码", press(login, R.id.bt_login, "13000000000", ""));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        assertEquals("您输入的账号密码有误,请确认后重新输入", press(login, R.id.bt_login, "13000000000", "222222"));
        // There has been no clock step since the refused password, so this correct pair is turned
        // away as a repeat: a press that fails the password check still starts the window.
        assertEquals("请勿多次点击", press(login, R.id.bt_login, "13000000000", "111111"));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        assertEquals("登录成功", press(login, R.id.bt_login, "13000000000", "111111"));
        // Success leaves isLogin true and the account under name in the config preferences, and
        // the screen finishes itself.
        SharedPreferences prefs = login.getSharedPreferences("config", Context.MODE_PRIVATE);
        assertTrue(prefs.getBoolean("isLogin", false));
        assertEquals("13000000000", prefs.getString("name", null));
        assertTrue(login.isFinishing());

        // A new login screen is needed because the first is finishing; its register link must
        // start RegisterActivity.
        Activity again = start(LoginActivity.class, null);
        again.findViewById(R.id.tv_register).performClick();
        assertEquals(RegisterActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void registeredAccountLogsIn() {
        Activity register = start(RegisterActivity.class, null);
        assertEquals("请输入账号", press(register, R.id.bt_register, "", "abc"));
        assertEquals("请输入密码", press(register, R.id.bt_register, "13900000000", ""));
        press(register, R.id.bt_register, "13900000000", "abc");
        assertTrue(register.isFinishing());
        // Login is started with the intent that register launched, as the user would reach it.
        Activity login = start(LoginActivity.class, shadowOf(register).getNextStartedActivity());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        // A password that differs by one character is refused.
        assertEquals("您输入的账号密码有误,请确认后重新输入", press(login, R.id.bt_login, "13900000000", "abd"));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        assertEquals("登录成功", press(login, R.id.bt_login, "13900000000", "abc"));
        assertEquals("13900000000", login.getSharedPreferences("config", Context.MODE_PRIVATE).getString("name", null));
    }
}
