/*
 * Loads a page into a WebView with JavaScript on and hides the loading view when the page
 * finishes.
 */
package com.car.shi.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.app.itssky.mylibrary.base.BaseActivity;
import com.app.itssky.mylibrary.utils.ToolbarHelper;
import com.car.shi.R;

/**
 * Shows the web page of the "url" extra, with a loading view until the page has finished.
 */
public class MyWebActivity extends BaseActivity {

    @BindView(R.id.ll_load)
    LinearLayout llLoad;
    private WebView mWebView;

    protected int setLayout() {
        return R.layout.activity_web;
    }

    public void initView() {
        mWebView = findViewById(R.id.web_view);
        // Without JavaScript, pages that build their content with scripts would show incomplete.
        mWebView.getSettings().setJavaScriptEnabled(true);
    }

    protected void initListener() {
        // Set in initListener, which runs before initData, so the client is in place before
        // loading starts.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Hides the loading view, which is never shown again on this screen.
                llLoad.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void initData() {
        // Takes the address only from the "url" extra of the opening intent.
        mWebView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {
        toolbarHelper.setTitle("详细信息");
    }
}
