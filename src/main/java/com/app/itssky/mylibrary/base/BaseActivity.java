/*
 * Builds each screen from the shared base layout: the subclass's layout goes into the base content
 * area, the toolbar becomes the action bar, and the subclass hooks then run in a fixed order. The
 * status methods switch between that layout and a single text view. One waiting dialog is created
 * on first use and reused after that. Permission results are handed to XPermission, which answers
 * its stored listener.
 */
package com.app.itssky.mylibrary.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.itssky.mylibrary.R;
import com.app.itssky.mylibrary.utils.ToolbarHelper;
import com.app.itssky.mylibrary.utils.XPermission;
import com.app.itssky.mylibrary.views.XToast;

/**
 * Base of every screen: a Toolbar as the action bar above the screen's own layout, which a status
 * text can cover while loading or after a failure.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * The "titleName" extra that the opening screen passed, or null.
     */
    protected String titleName;
    /**
     * The subclass's inflated layout, hidden or shown by the status methods.
     */
    private View mContentView;
    private TextView mStatusView;
    /**
     * Created on the first baseShowWaiting call, then reused.
     */
    private ProgressDialog mWaitingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any hook so that subclasses can call XToast from initView on.
        XToast.init(getApplicationContext());
        setContentView(R.layout.activity_base);
        ViewGroup content = findViewById(R.id.base_content);
        // Passing content with false takes layout params from the container without attaching, so
        // the next line controls where the view goes.
        mContentView = getLayoutInflater().inflate(setLayout(), content, false);
        // Index 0 puts the layout before any children base_content already holds, so those
        // children draw above it.
        content.addView(mContentView, 0);
        mStatusView = findViewById(R.id.base_status);
        Toolbar toolbar = findViewById(R.id.base_toolbar);
        setSupportActionBar(toolbar);
        // Binding must come after the subclass layout is added, or its @BindView fields would not
        // be found.
        ButterKnife.bind(this);
        titleName = getIntent().getStringExtra("titleName");
        // titleName is read first, so initToolbar can use it. Subclasses rely on this order: views
        // exist in initView, listeners and adapters exist before initData starts loading.
        initToolbar(new ToolbarHelper(this));
        initView();
        initListener();
        initData();
    }

    /**
     * Returns the layout resource that is placed inside the base content area.
     */
    protected abstract int setLayout();

    protected abstract void initView();

    protected abstract void initListener();

    protected abstract void initData();

    protected abstract void initToolbar(ToolbarHelper toolbarHelper);

    public void showLoading() {
        showStatus(getString(R.string.xloading_loading_text));
    }

    public void showError() {
        showStatus(getString(R.string.xloading_error_text));
    }

    public void showNoNetwork() {
        showStatus(getString(R.string.xloading_no_network_text));
    }

    public void showContent() {
        mStatusView.setVisibility(View.GONE);
        mContentView.setVisibility(View.VISIBLE);
    }

    private void showStatus(String text) {
        mStatusView.setText(text);
        mStatusView.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the content's space in the layout while the status text
        // shows.
        mContentView.setVisibility(View.INVISIBLE);
    }

    /**
     * The dialog cannot be cancelled, so it stays until baseDismissWaiting is called.
     */
    public void baseShowWaiting() {
        if (mWaitingDialog == null) {
            mWaitingDialog = new ProgressDialog(this);
            mWaitingDialog.setMessage(getString(R.string.xloading_loading_text));
            mWaitingDialog.setCancelable(false);
        }
        mWaitingDialog.show();
    }

    /**
     * Does nothing if the dialog was never shown.
     */
    public void baseDismissWaiting() {
        if (mWaitingDialog != null) {
            mWaitingDialog.dismiss();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // XPermission ignores codes other than the one it last requested.
        XPermission.onRequestPermissionsResult(requestCode, grantResults);
    }
}
