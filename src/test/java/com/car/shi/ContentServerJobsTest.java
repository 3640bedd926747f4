/*
 * Follows the screens that fetch lists and details over HTTP, starting from a MainActivity tab or
 * an intent and ending at the detail they open, with a new ContentServer for each test. Each step
 * selects a tab, waits for rows, taps a row to capture the intent it started, and starts the next
 * screen with that intent, checking extras and texts along the way. The last two tests stop the
 * server, or replace it with one that gives every request the same body, to reach the no-network,
 * error and empty states.
 */
package com.car.shi;

import static com.car.shi.Screens.rowText;
import static com.car.shi.Screens.rows;
import static com.car.shi.Screens.showTab;
import static com.car.shi.Screens.start;
import static com.car.shi.Screens.tapRow;
import static com.car.shi.Screens.text;
import static com.car.shi.Screens.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.car.shi.activity.ChanPingActivity;
import com.car.shi.activity.ChanPingDesActivity;
import com.car.shi.activity.GongQiuDesActivity;
import com.car.shi.activity.HomeListActivity;
import com.car.shi.activity.MainActivity;
import com.car.shi.activity.MyWebActivity;
import com.car.shi.activity.QpListActivity;
import com.car.shi.activity.QpdesActivity;
import com.car.shi.server.ContentServer;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The screens that load from the network, run against the content server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentServerJobsTest {

    private ContentServer server;
    /**
     * JUnit builds a new instance for each test, so this is null unless the running test called
     * answerEveryRequestWith; tearDown checks for that before stopping it.
     */
    private HttpServer fixedServer;

    @Before
    public void setUp() throws Exception {
        server = new ContentServer();
    }

    @After
    public void tearDown() {
        server.stop();
        if (fixedServer != null) {
            fixedServer.stop(0);
        }
    }

    @Test
    public void homeListOpensTheEntryDetail() throws Exception {
        MainActivity main = start(MainActivity.class, null);
        // rows waits until both rows are counted and laid out, so position 0 has a view holder to
        // read.
        RecyclerView list = rows(showTab(main, 0), R.id.rv_list1, 2);
        assertEquals("全国围棋锦标赛开幕", rowText(list, 0, R.id.tv_title));
        // The list sits in a fragment, so the intent it starts is recorded on MainActivity, which
        // is why tapRow is given main.
        Intent intent = tapRow(main, list, 0);
        assertEquals("701", intent.getStringExtra("id"));
        QpdesActivity detail = start(QpdesActivity.class, intent);
        // The detail fills its texts only after its request returns. waitFor runs the looper until
        // the description appears, and only then are title and time read.
        waitFor(() -> text(detail, R.id.tv_des).length() > 0);
        assertEquals("全国围棋锦标赛开幕", text(detail, R.id.tv_title));
        assertEquals("2018-05-10", text(detail, R.id.tv_time));
        assertEquals("本届锦标赛共有两百名棋手参赛。", text(detail, R.id.tv_des));
    }

    @Test
    public void homeTileListsItsClass() throws Exception {
        MainActivity main = start(MainActivity.class, null);
        Intent intent = tapRow(main, rows(showTab(main, 0), R.id.rv_list2, 6), 0);
        // Tiles pass the class as an int extra and the title as a string, unlike the rows' string
        // id.
        assertEquals(2, intent.getIntExtra("class_id", 0));
        assertEquals("中国围棋", intent.getStringExtra("titleName"));
        QpListActivity list = start(QpListActivity.class, intent);
        RecyclerView rows = rows(list.getWindow().getDecorView(), R.id.rv_list, 1);
        assertEquals("围棋入门：气与提子", rowText(rows, 0, R.id.tv_title));
        assertEquals("201", tapRow(list, rows, 0).getStringExtra("id"));
    }

    @Test
    public void carTopicTileListsItsScenes() throws Exception {
        MainActivity main = start(MainActivity.class, null);
        // Tab 1's first grid has twelve tiles, and the first asks for scene category 1.
        Intent intent = tapRow(main, rows(showTab(main, 1), R.id.rv_list1, 12), 0);
        assertEquals(1, intent.getIntExtra("category", 0));
        HomeListActivity list = start(HomeListActivity.class, intent);
        assertEquals("汽车技术", list.getSupportActionBar().getTitle());
        RecyclerView rows = rows(list.getWindow().getDecorView(), R.id.rv_list, 2);
        assertEquals("变速箱的种类", rowText(rows, 1, R.id.tv_title));
        intent = tapRow(list, rows, 1);
        // A scene row opens the web screen with the row's url rather than a detail screen of its
        // own.
        assertEquals(MyWebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://server.example/scene/2.html", intent.getStringExtra("url"));
    }

    @Test
    public void productChannelEntryDetail() throws Exception {
        MainActivity main = start(MainActivity.class, null);
        // Tab 5 lists product channels; the first carries id 1 as a string, and the channel screen
        // shows that channel's name as its title.
        Intent intent = tapRow(main, rows(showTab(main, 5), R.id.rv_list, 2), 0);
        assertEquals("1", intent.getStringExtra("id"));
        ChanPingActivity channel = start(ChanPingActivity.class, intent);
        assertEquals("整车", channel.getSupportActionBar().getTitle());
        RecyclerView rows = rows(channel.getWindow().getDecorView(), R.id.rv_list, 2);
        assertEquals("锐行A3 2018款", rowText(rows, 1, R.id.tv_title));
        ChanPingDesActivity detail = start(ChanPingDesActivity.class, tapRow(channel, rows, 1));
        waitFor(() -> text(detail, R.id.tv_des).length() > 0);
        assertEquals("锐行A3 2018款", text(detail, R.id.tv_title));
        assertEquals("锐行A3 油耗低，适合城市代步。", text(detail, R.id.tv_des));
    }

    @Test
    public void supplyAndDemandTabs() throws Exception {
        MainActivity main = start(MainActivity.class, null);
        View section = showTab(main, 6);
        assertEquals("供应二手轿车一辆", rowText(rows(section, R.id.rv_list, 2), 0, R.id.tv_title));
        ((TabLayout) section.findViewById(R.id.tab)).getTabAt(1).select();
        RecyclerView rows = rows(section, R.id.rv_list, 1);
        assertEquals("求购七座商务车", rowText(rows, 0, R.id.tv_title));
        GongQiuDesActivity detail = start(GongQiuDesActivity.class, tapRow(main, rows, 0));
        waitFor(() -> text(detail, R.id.tv_des).length() > 0);
        assertEquals("求购七座商务车", text(detail, R.id.tv_title));
        assertEquals("2018-05-08", text(detail, R.id.tv_time));
        assertEquals("预算十五万以内，车龄三年以内。", text(detail, R.id.tv_des));
    }

    @Test
    public void failuresShowTheirStates() throws Exception {
        // The server is stopped before any screen starts, so the first requests find nothing
        // listening.
        server.stop();
        Intent intent = new Intent().putExtra("id", "1");
        Activity detail = start(GongQiuDesActivity.class, intent);
        String noNetwork = detail.getString(R.string.xloading_no_network_text);
        // A detail shows the no-network text in its base_status view.
        waitFor(() -> text(detail, R.id.base_status).equals(noNetwork));
        MainActivity main = start(MainActivity.class, null);
        showTab(main, 5);
        // The product tab reports the same failure as a toast instead.
        waitFor(() -> noNetwork.equals(ShadowToast.getTextOfLatestToast()));

        // An unclosed html tag is neither valid JSON nor well-formed XML, so a screen reading
        // either format reaches its error state.
        answerEveryRequestWith("<html>");
        Activity broken = start(ChanPingDesActivity.class, intent);
        waitFor(() -> text(broken, R.id.base_status).equals(broken.getString(R.string.xloading_error_text)));
        Activity scenes = start(HomeListActivity.class, new Intent().putExtra("category", 1));
        waitFor(() -> text(scenes, R.id.base_status).equals(scenes.getString(R.string.xloading_error_text)));
    }

    @Test
    public void emptyAnswerClearsTheOtherTabsRows() throws Exception {
        MainActivity main = start(MainActivity.class, null);
        View section = showTab(main, 6);
        rows(section, R.id.rv_list, 2);
        // The supply rows are shown first, so an empty answer on the tab switch must remove them
        // rather than leave them in place.
        answerEveryRequestWith("[]");
        ((TabLayout) section.findViewById(R.id.tab)).getTabAt(1).select();
        // The latest dialog is the loading one opened by the tab switch. Its closing marks the
        // answer as handled, after which the count is checked once.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, ((RecyclerView) section.findViewById(R.id.rv_list)).getAdapter().getItemCount());
    }

    /**
     * Replaces the content server with one that answers every request with body.
     */
    private void answerEveryRequestWith(String body) throws Exception {
        server.stop();
        // Port 0 lets the system choose a free port on the loopback address, and a backlog of 0
        // takes the default.
        fixedServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        fixedServer.createContext("/", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The length is the UTF-8 byte count, which the header must state exactly.
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        fixedServer.start();
        // The app's requests reach this server through the proxy port setting, which now holds the
        // port actually bound.
        System.setProperty("http.proxyPort", String.valueOf(fixedServer.getAddress().getPort()));
    }
}
