/*
 * Gives each tab a fixed lifecycle: inflate getLayout(), bind the views, then run the three hooks.
 * Waiting-dialog calls go to the hosting BaseActivity, so all tabs share its single dialog.
 */
package com.app.itssky.mylibrary.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Base of every tab: inflates getLayout(), binds it, then runs initView, initListener and
 * initData in that order.
 */
public abstract class BaseFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayout(), container, false);
        // Binding targets the inflated view, so @BindView fields are ready in initView.
        ButterKnife.bind(this, view);
        initView(view);
        initListener();
        initData();
        return view;
    }

    public abstract int getLayout();

    protected abstract void initView(View mRootView);

    protected abstract void initListener();

    protected abstract void initData();

    /**
     * The host must be a BaseActivity, or this cast throws ClassCastException.
     */
    protected void baseShowWaiting() {
        ((BaseActivity) getActivity()).baseShowWaiting();
    }

    protected void baseDismissWaiting() {
        ((BaseActivity) getActivity()).baseDismissWaiting();
    }
}
