/*
 * Wraps an activity so hooks can set its action bar title.
 */
package com.app.itssky.mylibrary.utils;

import android.support.v7.app.AppCompatActivity;

/**
 * Sets what the activity's toolbar shows.
 */
public class ToolbarHelper {

    private AppCompatActivity mActivity;

    public ToolbarHelper(AppCompatActivity activity) {
        mActivity = activity;
    }

    public void setTitle(String title) {
        // Needs setSupportActionBar to have run, which BaseActivity does before initToolbar.
        mActivity.getSupportActionBar().setTitle(title);
    }
}
