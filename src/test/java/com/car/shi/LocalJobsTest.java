/*
 * Walks the screens that show bundled data, with no content server started: the car-life tiles and
 * articles, the monthly new cars, the video grid, the price cuts and the plant lists. Each test
 * taps a row to capture the started intent, starts the next screen with it, and checks what that
 * screen shows or launches. Page loads, video preparation and permission answers are delivered by
 * hand through the shadows, which record these requests but do not complete them.
 */
package com.car.shi;

import static com.car.shi.Screens.rowText;
import static com.car.shi.Screens.rows;
import static com.car.shi.Screens.showTab;
import static com.car.shi.Screens.start;
import static com.car.shi.Screens.tapRow;
import static com.car.shi.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.VideoView;

import com.car.shi.activity.LowDesActivity;
import com.car.shi.activity.MainActivity;
import com.car.shi.activity.MyWebActivity;
import com.car.shi.activity.NewCarDesActivity;
import com.car.shi.activity.VideoPlayerActivity;
import com.car.shi.activity.ZhiWuDesActivity;
import com.car.shi.activity.ZhiWuListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The screens that show the data bundled in assets.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalJobsTest {

    @Test
    public void carLifeArticleOpensItsPage() throws Exception {
        MainActivity main = start(MainActivity.class, null);
        View section = showTab(main, 1);
        // Position 11 is the last of twelve tiles, so rows must lay out all twelve before it can
        // be read.
        assertEquals("汽车保险", rowText(rows(section, R.id.rv_list1, 12), 11, R.id.tv_title));
        RecyclerView articles = rows(section, R.id.rv_list2, 3);
        assertEquals("夏季空调保养小窍门", rowText(articles, 0, R.id.tv_title));
        Activity web = start(MyWebActivity.class, tapRow(main, articles, 0));
        WebView webView = web.findViewById(R.id.web_view);
        // The shadow records the URL the screen loaded without fetching it.
        assertEquals("http://server.example/article/3.html", shadowOf(webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, web.findViewById(R.id.ll_load).getVisibility());
        // The load view stays up until onPageFinished, which is called here through the client the
        // screen installed.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, shadowOf(webView).getLastLoadedUrl());
        assertEquals(View.GONE, web.findViewById(R.id.ll_load).getVisibility());
    }

    @Test
    public void newCarMonthsAndSeriesDetail() throws Exception {
        MainActivity main = start(MainActivity.class, null);
        View section = showTab(main, 2);
        assertEquals("远航S5", rowText(rows(section, R.id.rv_list, 2), 0, R.id.tv_title));
        ((TabLayout) section.findViewById(R.id.tab)).getTabAt(2).select();
        RecyclerView rows = rows(section, R.id.rv_list, 2);
        assertEquals("蓝湾E3", rowText(rows, 0, R.id.tv_title));
        Activity detail = start(NewCarDesActivity.class, tapRow(main, rows, 0));
        assertEquals("蓝湾E3", text(detail, R.id.tv_title));
        assertEquals("小型车", text(detail, R.id.tv_subTitle));
        assertEquals("5.98-7.98万元", text(detail, R.id.tv_time));
    }

    @Test
    public void videoGridPlaysTheVideo() throws Exception {
        MainActivity main = start(MainActivity.class, null);
        // Tab 3 is a grid of three videos, and tapping the first starts the player.
        RecyclerView grid = rows(showTab(main, 3), R.id.rv_list, 3);
        assertEquals("高速行车安全须知", rowText(grid, 0, R.id.tv_title));
        Activity player = start(VideoPlayerActivity.class, tapRow(main, grid, 0));
        VideoView video = player.findViewById(R.id.video_view);
        assertEquals("http://server.example/video/3.mp4", shadowOf(video).getVideoURIString());
        // The shadow never prepares the video, so the stored listener is run by hand; it must then
        // start playback and hide the cover image.
        shadowOf(video).getOnPreparedListener().onPrepared(null);
        assertTrue(video.isPlaying());
        assertEquals(View.GONE, player.findViewById(R.id.iv_pic).getVisibility());
    }

    @Test
    public void priceCutCallsTheDealer() throws Exception {
        MainActivity main = start(MainActivity.class, null);
        Intent intent = tapRow(main, rows(showTab(main, 4), R.id.rv_list, 2), 0);
        // The permission is granted before the screen starts, so the tel icon goes straight to the
        // confirm dialog.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        LowDesActivity detail = start(LowDesActivity.class, intent);
        assertEquals("2018款 1.5T 自动豪华型", text(detail, R.id.tv_title));
        detail.findViewById(R.id.iv_tel).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs any work the button posted before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4008001234", call.getDataString());

        // With the permission denied, the click asks for it. The denial is then delivered by hand
        // with request code 100, and the screen answers with a tips dialog whose positive button
        // opens this app's settings page.
        shadowOf(main.getApplication()).denyPermissions(Manifest.permission.CALL_PHONE);
        detail.findViewById(R.id.iv_tel).performClick();
        detail.onRequestPermissionsResult(100, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_DENIED});
        AlertDialog tips = (AlertDialog) ShadowDialog.getLatestDialog();
        tips.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(detail).getNextStartedActivity().getAction());
    }

    @Test
    public void plantListsAndDetail() throws Exception {
        ZhiWuListActivity fruit = start(ZhiWuListActivity.class, new Intent().putExtra("titleName", "水果"));
        RecyclerView list = rows(fruit.getWindow().getDecorView(), R.id.rv_list, 2);
        // The fruit list uses one column and the flower list two, chosen from the titleName extra.
        assertEquals(1, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        ZhiWuListActivity flower = start(ZhiWuListActivity.class, new Intent().putExtra("titleName", "花卉"));
        list = rows(flower.getWindow().getDecorView(), R.id.rv_list, 2);
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        Intent intent = tapRow(flower, list, 1);
        // The row passes its picUrl as the pic extra.
        assertEquals("http://server.example/img/orchid.png", intent.getStringExtra("pic"));
        Activity detail = start(ZhiWuDesActivity.class, intent);
        assertEquals("兰花", text(detail, R.id.tv_title));
        assertEquals("喜阴植物", text(detail, R.id.tv_note));
        assertEquals("兰花忌强光直射，浇水宜少不宜多。", text(detail, R.id.tv_des));
        // The creation time is shown after a fixed prefix.
        assertEquals("发表于2018-07-03", text(detail, R.id.tv_time));
    }
}
