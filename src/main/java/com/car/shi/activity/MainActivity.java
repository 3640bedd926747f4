package com.car.shi.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;

import com.app.itssky.mylibrary.base.BaseActivity;
import com.app.itssky.mylibrary.utils.ToolbarHelper;
import com.car.shi.R;
import com.car.shi.fragment.ChanPingFragment;
import com.car.shi.fragment.FirstFragment;
import com.car.shi.fragment.Fragment1;
import com.car.shi.fragment.Fragment2;
import com.car.shi.fragment.Fragment3;
import com.car.shi.fragment.Fragment4;
import com.car.shi.fragment.GongQiuFragment;

/**
 * The start: the seven sections as bottom tabs, and a menu for login, the placeholder pages and
 * the plant lists.
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.tab_main)
    TabLayout mTabLayout;

    /**
     * tabList and fragments are parallel: tab i shows fragments[i].
     */
    private String[] tabList = {"首页", "汽车生活", "新车上市", "汽车视频", "降价排行", "产品", "供求"};
    private Fragment[] fragments = {new FirstFragment(), new Fragment1(), new Fragment2(), new Fragment3(),
            new Fragment4(), new ChanPingFragment(), new GongQiuFragment()};
    private Fragment mCurrent;

    protected int setLayout() {
        return R.layout.activity_main;
    }

    public void initView() {
        for (String tab : tabList) {
            mTabLayout.addTab(mTabLayout.newTab().setText(tab));
        }
    }

    protected void initListener() {
        // Tabs are added before this listener is set, so initData shows the first one itself.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showFragment(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    protected void initData() {
        showFragment(0);
    }

    /**
     * Each fragment is added the first time its tab is chosen and only shown or hidden after
     * that, so it builds its view and loads its data once.
     */
    private void showFragment(int position) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mCurrent != null) {
            transaction.hide(mCurrent);
        }
        mCurrent = fragments[position];
        if (mCurrent.isAdded()) {
            transaction.show(mCurrent);
        } else {
            transaction.add(R.id.fl_content, mCurrent);
        }
        transaction.commitNow();
    }

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {
        toolbarHelper.setTitle(getString(R.string.app_name));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent;
        switch (item.getItemId()) {
            case R.id.menu_login:
                intent = new Intent(this, LoginActivity.class);
                break;
            case R.id.menu_fruit:
            case R.id.menu_flower:
                // The title names the list's asset: 水果 opens 水果.json.
                intent = new Intent(this, ZhiWuListActivity.class);
                intent.putExtra("titleName", item.getTitle().toString());
                break;
            default:
                // The placeholder pages: the menu's orderInCategory is EmptyActivity's type.
                intent = new Intent(this, EmptyActivity.class);
                intent.putExtra("type", "" + item.getOrder());
                break;
        }
        startActivity(intent);
        return true;
    }
}
