package com.car.shi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.app.itssky.mylibrary.base.BaseFragment;
import com.car.shi.activity.EmptyActivity;
import com.car.shi.activity.LoginActivity;
import com.car.shi.activity.MainActivity;
import com.car.shi.activity.ZhiWuListActivity;
import com.car.shi.fragment.ChanPingFragment;
import com.car.shi.fragment.FirstFragment;
import com.car.shi.fragment.Fragment1;
import com.car.shi.fragment.Fragment2;
import com.car.shi.fragment.Fragment3;
import com.car.shi.fragment.Fragment4;
import com.car.shi.fragment.GongQiuFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachTabShowsItsFragmentOnly() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tab_main);
        Class<?>[] expected = {FirstFragment.class, Fragment1.class, Fragment2.class, Fragment3.class,
                Fragment4.class, ChanPingFragment.class, GongQiuFragment.class};
        assertEquals(expected.length, tabs.getTabCount());
        for (int i = expected.length - 1; i >= 0; i--) {
            tabs.getTabAt(i).select();
            int shown = 0;
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof BaseFragment && !fragment.isHidden()) {
                    shown++;
                    assertEquals(expected[i], fragment.getClass());
                }
            }
            assertEquals(1, shown);
        }
        // Going back to a tab shows the fragment added before instead of adding another.
        int added = activity.getSupportFragmentManager().getFragments().size();
        tabs.getTabAt(1).select();
        assertEquals(added, activity.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void menuItemsStartTheirScreens() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertStarts(activity, R.id.menu_login, LoginActivity.class, null, null);
        int[] placeholders = {R.id.menu_collect, R.id.menu_dynamic, R.id.menu_message, R.id.menu_join, R.id.menu_visitor};
        String[] titles = {"我的收藏", "我的动态", "消息中心", "我的加入", "我的访客"};
        for (int i = 0; i < placeholders.length; i++) {
            AppCompatActivity empty = assertStarts(activity, placeholders[i], EmptyActivity.class, "type", "" + (i + 1));
            assertEquals(titles[i], empty.getSupportActionBar().getTitle());
        }
        assertStarts(activity, R.id.menu_fruit, ZhiWuListActivity.class, "titleName", "水果");
        assertStarts(activity, R.id.menu_flower, ZhiWuListActivity.class, "titleName", "花卉");
    }

    /**
     * Clicks the menu item, checks the screen and extra it asks for, and starts that screen.
     */
    private static AppCompatActivity assertStarts(MainActivity activity, int itemId, Class<? extends AppCompatActivity> screen,
                                                  String extra, String value) {
        Toolbar toolbar = activity.findViewById(R.id.base_toolbar);
        assertTrue(toolbar.getMenu().performIdentifierAction(itemId, 0));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        if (extra != null) {
            assertEquals(value, intent.getStringExtra(extra));
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
