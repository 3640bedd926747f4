/*
 * Checks MainActivity's two ways out: its bottom tabs and its toolbar menu. Every tab must leave
 * exactly one unhidden section of the class for its position, and revisiting a tab must reuse its
 * fragment. Every menu item must start its screen with the expected extra, and each of the five
 * placeholder items opens EmptyActivity with a type whose title and text the test checks.
 */
package com.car.shi;

import static com.car.shi.Screens.showTab;
import static com.car.shi.Screens.shownSection;
import static com.car.shi.Screens.start;
import static com.car.shi.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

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
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachTabShowsItsSectionOnly() {
        MainActivity main = start(MainActivity.class, null);
        Class<?>[] sections = {FirstFragment.class, Fragment1.class, Fragment2.class, Fragment3.class,
                Fragment4.class, ChanPingFragment.class, GongQiuFragment.class};
        // Going from the last tab to the first creates every section, and each selection after
        // that hides sections that are already added, not just the first one.
        for (int i = sections.length - 1; i >= 0; i--) {
            showTab(main, i);
            assertEquals(sections[i], shownSection(main).getClass());
        }
        // All seven sections exist by now, so showing tab 1 again must not change the fragment
        // count.
        int added = main.getSupportFragmentManager().getFragments().size();
        showTab(main, 1);
        assertEquals(added, main.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void menuItemsStartTheirScreens() {
        MainActivity main = start(MainActivity.class, null);
        assertStarts(main, R.id.menu_login, LoginActivity.class, null, null);
        int[] placeholders = {R.id.menu_collect, R.id.menu_dynamic, R.id.menu_message, R.id.menu_join, R.id.menu_visitor};
        String[] titles = {"我的收藏", "我的动态", "消息中心", "我的加入", "我的访客"};
        String[] texts = {"您还没有任何收藏哦", "您还没有发布任何动态哦", "目前没有任何消息哦", "您还没有加入任何圈子哦", "暂时没有访客来看你"};
        for (int i = 0; i < placeholders.length; i++) {
            // The type extra is the item's position plus one, as a string: collect gets 1 and
            // visitor gets 5.
            AppCompatActivity empty = assertStarts(main, placeholders[i], EmptyActivity.class, "type", "" + (i + 1));
            assertEquals(titles[i], empty.getSupportActionBar().getTitle());
            assertEquals(texts[i], text(empty, R.id.tv_name));
        }
        assertStarts(main, R.id.menu_fruit, ZhiWuListActivity.class, "titleName", "水果");
        assertStarts(main, R.id.menu_flower, ZhiWuListActivity.class, "titleName", "花卉");
    }

    /**
     * Chooses the menu item, checks the screen and the extra that it asks for, and starts that
     * screen.
     */
    private static AppCompatActivity assertStarts(MainActivity main, int itemId, Class<? extends AppCompatActivity> screen,
                                                  String extra, String value) {
        // performIdentifierAction is true when an action was found and run for the item.
        assertTrue(((Toolbar) main.findViewById(R.id.base_toolbar)).getMenu().performIdentifierAction(itemId, 0));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // With no extra named, null is compared with null, so only the started class is checked.
        assertEquals(value, extra == null ? null : intent.getStringExtra(extra));
        // The screen is started so the caller can read its title and text.
        return start(screen, intent);
    }
}
