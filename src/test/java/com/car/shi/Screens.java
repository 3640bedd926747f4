package com.car.shi;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.app.itssky.mylibrary.base.BaseFragment;
import com.car.shi.activity.MainActivity;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;

/**
 * What the tests do on the screens as a user would: start, wait, read, tap.
 */
final class Screens {

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Runs the main looper until condition holds, for five seconds at the most.
     */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 250 && !condition.call(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(condition.call());
    }

    /**
     * Waits until the list shows count rows.
     */
    static RecyclerView rows(View parent, int listId, int count) throws Exception {
        RecyclerView list = parent.findViewById(listId);
        waitFor(() -> list.getAdapter().getItemCount() == count && list.findViewHolderForAdapterPosition(count - 1) != null);
        return list;
    }

    static String rowText(RecyclerView list, int position, int textId) {
        return text(list.findViewHolderForAdapterPosition(position).itemView, textId);
    }

    static String text(View parent, int textId) {
        return ((TextView) parent.findViewById(textId)).getText().toString();
    }

    static String text(Activity activity, int textId) {
        return text(activity.getWindow().getDecorView(), textId);
    }

    /**
     * Taps the row and returns the intent of the screen that it started.
     */
    static Intent tapRow(Activity activity, RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Selects the bottom tab and returns the view of the section that it shows.
     */
    static View showTab(MainActivity main, int position) {
        ((TabLayout) main.findViewById(R.id.tab_main)).getTabAt(position).select();
        return shownSection(main).getView();
    }

    /**
     * The one section that is not hidden.
     */
    static Fragment shownSection(MainActivity main) {
        Fragment shown = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BaseFragment && !fragment.isHidden()) {
                assertNull(shown);
                shown = fragment;
            }
        }
        return shown;
    }
}
