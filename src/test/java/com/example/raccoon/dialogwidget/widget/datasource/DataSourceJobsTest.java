/*
 * Runs the widget data-source jobs end to end under Robolectric. Each test saves a login and
 * widget rows through LitePal, then starts an update the way the widget does, either with onIntent
 * or with a child click. runStarted then runs the DataSourceService that the update queued, and
 * waits until its worker thread, the REDRAW executor and the main looper have all finished. The
 * assertions read back what the job left behind: the rows it wrote, the reloaded AppWidget's
 * update time and the latest toast. The chat test also opens its own WebSocket to the backend,
 * acting as the second account.
 */
package com.example.raccoon.dialogwidget.widget.datasource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.CheckInItem;
import com.example.raccoon.dialogwidget.app.db.CheckInLog;
import com.example.raccoon.dialogwidget.app.db.Constellation;
import com.example.raccoon.dialogwidget.app.db.HorizontalTable;
import com.example.raccoon.dialogwidget.app.db.LeftChatData;
import com.example.raccoon.dialogwidget.app.db.LoginInfo;
import com.example.raccoon.dialogwidget.app.db.RSSItem;
import com.example.raccoon.dialogwidget.app.db.TodayOnHistory;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;
import com.example.raccoon.dialogwidget.app.service.DataSourceService;
import com.example.raccoon.dialogwidget.app.service.widget.CommonService;
import com.example.raccoon.dialogwidget.app.service.widget.RealTimeService;
import com.example.raccoon.dialogwidget.widget.cardbaiduhot.CardBaiduHotFactory;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;
import com.sun.net.httpserver.HttpServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import unnamed.WidgetType;

/** The data sources as the widgets start them, against the replacement servers on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class DataSourceJobsTest {

    @BeforeClass
    public static void servers() throws Exception {
        // one set for the whole run: the backend URL is read once, when the app first asks for it
        if (System.getProperty("dialogwidget.backend.url") == null) {
            // Later tests read the dialogwidget.backend.url property directly to reach the
            // backend, so it must be set once this method returns. When it is already set at
            // start, no servers are launched here.
            stubservers.Main.startAll(Paths.get("stubs/servers/data"), 0, 0, 0);
        }
    }

    /**
     * This is the Robolectric application for the current test. Its shadow is used to pull started
     * services off the queue, and the AppWidgetManager shadow is used to bind widget ids.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private static void login(String token) {
        // The user id is fixed at 10001, which the chat test uses as the message target. The token
        // decides what the backend does: tests pass "local-token-10001" to be accepted and
        // "expired-token" to be refused.
        LoginInfo info = new LoginInfo();
        info.setUserId("10001");
        info.setToken(token);
        info.save();
    }

    /** A widget pinned and placed on the launcher, as the pin flow stores it. */
    private AppWidget place(WidgetType type, int appWidgetId) {
        // The type reaches the widget only through this static, so it must be assigned before
        // findOrCreate runs. It is not reset afterwards, so it keeps the last type a test placed.
        CommonService.defaultWidgetType = type;
        AppWidget widget = FrameWorkWidget.findOrCreate(appWidgetId);
        // Binding the id to FrameWorkWidget in the shadow manager makes the widget count as placed
        // on the launcher.
        shadowOf(AppWidgetManager.getInstance(app)).bindAppWidgetId(appWidgetId, new ComponentName(app, FrameWorkWidget.class));
        return widget;
    }

    /** The user's update of the widget (onIntent), then the data source it started, to its end and redraw. */
    private AppWidget update(AppWidget widget) throws Exception {
        // An empty Intent stands for the user's update. The only thing relied on afterwards is
        // that it queued a service start.
        FrameWorkWidget.getWidget(app, widget).onIntent(new Intent());
        return runStarted();
    }

    /**
     * Drains three queues in order: the service's worker handler, then the REDRAW executor, then
     * the main looper. Each stage can hand work to the next one, so draining them in this order
     * lets everything the job triggered finish before the database is read back.
     */
    private AppWidget runStarted() throws Exception {
        Intent started;
        Class<?> cls;
        do { // the app's own start of CoreService comes first
            started = shadowOf(app).getNextStartedService();
            // This fails when the start queue runs empty before any DataSourceService appears, for
            // example when the update started nothing.
            assertNotNull("no data source started", started);
            cls = Class.forName(started.getComponent().getClassName());
        } while (!DataSourceService.class.isAssignableFrom(cls));
        // The service is created and given a single start command with flags 0 and start id 1.
        // get() returns the live instance, which is needed to reach its worker.
        DataSourceService service = (DataSourceService) Robolectric.buildService(cls.asSubclass(DataSourceService.class), started).create().startCommand(0, 1).get();
        CountDownLatch done = new CountDownLatch(1);
        // The worker handler runs posted work in order, so countDown fires only after everything
        // posted before it. The latch turns that moment into a wait of at most 60 seconds.
        service.worker.post(done::countDown);
        assertTrue(done.await(60, TimeUnit.SECONDS));
        // REDRAW is a private static field, so it is read by reflection. The empty task serves as
        // a barrier: get() blocks until the executor has run it, with a 60-second limit.
        Field redraw = FrameWorkWidget.class.getDeclaredField("REDRAW");
        redraw.setAccessible(true);
        ((ExecutorService) redraw.get(null)).submit(() -> { }).get(60, TimeUnit.SECONDS);
        // Idling the main looper runs what was posted to it, so toasts shown there are recorded
        // before ShadowToast is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The widget is reloaded by the id carried in the start intent, with associations loaded
        // eagerly, so callers see the job's writes rather than the stale object they passed in.
        return LitePal.find(AppWidget.class, widget(started).getId(), true);
    }

    private static AppWidget widget(Intent started) {
        return started.getParcelableExtra(DataSourceService.EXTRA_WIDGET);
    }

    /**
     * Returns null when no row exists. The no-login test relies on this to show that nothing was
     * stored.
     */
    private static HorizontalTable hotRow(String category) {
        return LitePal.where("category = ? and key = ?", category, "newlist").findFirst(HorizontalTable.class);
    }

    @Test
    public void baiduHotUpdateStoresTheListTheCardShows() throws Exception {
        login("local-token-10001");
        AppWidget widget = update(place(WidgetType.CARD_BAIBU_HOT, 11));

        // The whole Baidu list must end up in exactly one HorizontalTable row of this category.
        assertEquals(1, LitePal.where("category = ?", "baiduhot").count(HorizontalTable.class));
        // Widget id 11 matches the widget placed above. onDataSetChanged loads the stored list
        // into items, which is the list the card shows.
        CardBaiduHotFactory factory = new CardBaiduHotFactory(app, new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 11));
        factory.onDataSetChanged();
        assertTrue(factory.getCount() > 0);
        // The expected keyword and trend come from the stub server's data.
        assertEquals("冬至吃饺子还是汤圆", factory.items.get(0).getKeyword());
        assertEquals("热", factory.items.get(0).getTrend());
        // A positive update time marks a successful job; the failure tests expect it to stay 0.
        assertTrue(widget.getUpdateTime() > 0);
        assertEquals("百度热搜数据更新成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void weiboHotUpdateStoresTheList() throws Exception {
        login("local-token-10001");
        AppWidget widget = update(place(WidgetType.CARD_WEIBO_HOT, 12));

        assertTrue(hotRow("weibohot").getValue().contains("今晚一起看流星雨"));
        assertTrue(widget.getUpdateTime() > 0);
        assertEquals("微博热搜数据更新成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void douyinHotUpdateStoresTheList() throws Exception {
        login("local-token-10001");
        AppWidget widget = update(place(WidgetType.CARD_DOUYIN_HOT, 13));

        assertTrue(hotRow("douyinhot").getValue().contains("雪地里堆出巨型雪人"));
        assertTrue(widget.getUpdateTime() > 0);
        assertEquals("抖音热搜数据更新成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void hotListWithoutLoginAsksForLoginAndSendsNothing() throws Exception {
        // No login() call is made here, so no LoginInfo exists when the job runs.
        AppWidget widget = update(place(WidgetType.CARD_BAIBU_HOT, 14));

        assertEquals("请登录账户", ShadowToast.getTextOfLatestToast());
        assertNull(hotRow("baiduhot"));
        assertEquals(0, widget.getUpdateTime());
    }

    @Test
    public void hotListRefusedByTheServerShowsItsMessageAndKeepsTheOldList() throws Exception {
        login("expired-token");
        // A prior list "[]" is saved first, so the test can show that a refused request leaves it
        // untouched.
        new HorizontalTable().setCategory("weibohot").setKey("newlist").setValue("[]").setCreateTime(new Date()).save();
        AppWidget widget = update(place(WidgetType.CARD_WEIBO_HOT, 15));

        // The toast is expected to carry the server's refusal text in parentheses after the
        // failure message.
        assertEquals("获取微博热搜数据失败（未登录或登录已过期）", ShadowToast.getTextOfLatestToast());
        assertEquals("[]", hotRow("weibohot").getValue());
        assertEquals(0, widget.getUpdateTime());
    }

    @Test
    public void constellationFetchesOncePerDay() throws Exception {
        login("local-token-10001");
        AppWidget widget = place(WidgetType.CONSTELLATION, 16);
        WidgetFeature feature = widget.getWidgetFeature();
        feature.setConstellation("白羊座");
        // The chosen sign is written to the database before the update, because the job reads the
        // widget from there.
        feature.update(feature.getId());
        update(widget);

        Constellation row = LitePal.where("name = ?", "白羊座").findFirst(Constellation.class);
        // The stored datetime must match today in the pattern yyyy年MM月dd日 under the default
        // locale.
        String today = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault()).format(new Date());
        assertEquals(today, row.getDatetime());
        assertTrue(row.getAll().matches("\\d+"));
        assertEquals("星座数据更新成功", ShadowToast.getTextOfLatestToast());

        // A second update on the same day must not fetch again: the toast changes and there is
        // still only one Constellation row.
        update(widget);
        assertEquals("今天星座运势已更新", ShadowToast.getTextOfLatestToast());
        assertEquals(1, LitePal.count(Constellation.class));
    }

    @Test
    public void historyReplacesYesterdaysRowsWithTodays() throws Exception {
        TodayOnHistory old = new TodayOnHistory().seteId("old").setTitle("old").setDate("2000年1月1日");
        // The old row is stamped 2 × 86,400,000 ms, that is 48 hours, in the past, so it belongs
        // to an earlier day.
        old.setCreateTime(new Date(System.currentTimeMillis() - 2 * 86400000L));
        old.save();
        update(place(WidgetType.HISTORY, 17));

        assertEquals(0, LitePal.where("eId = ?", "old").count(TodayOnHistory.class));
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence the +1, and there is no zero padding: December 14
        // gives "12月14日".
        String day = (now.get(Calendar.MONTH) + 1) + "月" + now.get(Calendar.DAY_OF_MONTH) + "日";
        for (TodayOnHistory row : LitePal.findAll(TodayOnHistory.class)) {
            // The row's own date is the failure message, so a wrong day shows up in the test
            // report.
            assertTrue(row.getDate(), row.getDate().endsWith(day));
        }
        assertEquals("今日「历史上的今天」数据获取成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sentenceUpdateStoresTheSentenceOfTheChosenType() throws Exception {
        AppWidget widget = place(WidgetType.CARD_SENTENCE, 18);
        WidgetFeature feature = widget.getWidgetFeature();
        feature.setHitokotoType("a");
        // Hitokoto type "a" is persisted before the update. The sentence and source asserted below
        // come from the stub data for that type.
        feature.update(feature.getId());
        widget = update(widget);

        assertEquals("只要还在路上，就不算迟到。", widget.getWidgetFeature().getChatContent());
        assertEquals("本地示例", widget.getWidgetFeature().getHitokotoAnother());
        assertTrue(widget.getUpdateTime() > 0);
    }

    @Test
    public void sentenceOfAFreshWidgetWithNoTypeChosen() throws Exception {
        AppWidget widget = update(place(WidgetType.CARD_SENTENCE, 22));

        // With no type chosen, only a non-empty sentence is required, not a specific one.
        assertTrue(widget.getWidgetFeature().getChatContent().length() > 0);
        assertTrue(widget.getUpdateTime() > 0);
    }

    @Test
    public void checkInRefreshMarksTheServersCheckInInTheLog() throws Exception {
        login("local-token-10001");
        CheckInItem item = new CheckInItem();
        // nanoTime makes the uid unique within the run, so the lookup by guid below finds this
        // item's log.
        item.setUid("run-" + System.nanoTime());
        item.setTitle("跑步");
        item.save();
        long time = System.currentTimeMillis();
        // This records a check-in for the item on the backend directly at the current time, so the
        // refresh has one record to sync. Reading the body to the end completes the request.
        try (InputStream in = new URL(System.getProperty("dialogwidget.backend.url") + "dialogwidget/checkin/add?token=local-token-10001&uid="
                + item.getUid() + "&time=" + time).openStream()) {
            in.readAllBytes();
        }
        AppWidget widget = place(WidgetType.CHECK_IN, 19);
        // The check-in job is started by a click on the refresh image rather than by onIntent, so
        // runStarted is called directly.
        FrameWorkWidget.getWidget(app, widget).onChildClickEvent(R.id.refreshImageView, new Intent());
        runStarted();

        Calendar day = Calendar.getInstance();
        CheckInLog log = LitePal.where("guid = ?", item.getUid()).findFirst(CheckInLog.class);
        // The log is split on commas and the part for the zero-based month is taken. The character
        // at the day of month must then be CHECK_IN; on March 5, for example, that is part 2,
        // character 5.
        String month = log.getLog().split(",")[day.get(Calendar.MONTH)];
        assertEquals(CheckInLog.CHECK_IN, month.charAt(day.get(Calendar.DATE)));
        // The toast must report exactly one synced record.
        assertEquals("已同步1条打卡记录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rssUpdateStoresTheEntriesOfTheFeed() throws Exception {
        // The feed server binds to loopback on port 0, so the system picks a free port; the feed
        // link is built from the port it actually got.
        HttpServer feed = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // The second item has no pubDate, so the job must also store entries that lack a date. The
        // channel title is expected as each entry's rssTitle.
        byte[] xml = ("<?xml version=\"1.0\"?><rss version=\"2.0\"><channel><title>小站</title>"
                + "<item><title>第一篇</title><link>http://127.0.0.1/1</link><pubDate>Mon, 14 Dec 2026 08:00:00 +0000</pubDate></item>"
                + "<item><title>第二篇</title><link>http://127.0.0.1/2</link></item></channel></rss>").getBytes(StandardCharsets.UTF_8);
        feed.createContext("/feed", ex -> {
            ex.sendResponseHeaders(200, xml.length);
            ex.getResponseBody().write(xml);
            ex.close();
        });
        feed.start();
        try {
            AppWidget widget = place(WidgetType.RSS, 20);
            WidgetFeature feature = widget.getWidgetFeature();
            feature.setRssLink("http://127.0.0.1:" + feed.getAddress().getPort() + "/feed");
            feature.update(feature.getId());
            update(widget);
        } finally {
            // The server is stopped in finally. runStarted has already waited for the job, so the
            // feed has been read by the time the server stops.
            feed.stop(0);
        }
        List<RSSItem> items = LitePal.findAll(RSSItem.class);
        // Both entries must be stored, in feed order.
        assertEquals(2, items.size());
        assertEquals("第一篇", items.get(0).getTitle());
        assertEquals("小站", items.get(0).getRssTitle());
        assertEquals("RSS数据已更新", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rssFeedThatCannotBeReadKeepsTheOldEntries() throws Exception {
        RSSItem old = new RSSItem();
        old.setTitle("旧文章");
        old.save();
        // No context is registered on this server, so a request for /gone gets a 404 reply.
        HttpServer feed = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        feed.start();
        String url = "http://127.0.0.1:" + feed.getAddress().getPort() + "/gone";
        try {
            AppWidget widget = place(WidgetType.RSS, 21);
            WidgetFeature feature = widget.getWidgetFeature();
            feature.setRssLink(url);
            feature.update(feature.getId());
            update(widget);
        } finally {
            feed.stop(0);
        }
        // The earlier entry must survive as the only row, and the toast must name the URL that
        // failed.
        assertEquals("旧文章", LitePal.findFirst(RSSItem.class).getTitle());
        assertEquals(1, LitePal.count(RSSItem.class));
        assertEquals("RSS数据源读取失败：" + url, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void chatSendsToTheFriendAndShowsTheFriendsReply() throws Exception {
        login("local-token-10001");
        AppWidget widget = place(WidgetType.CHAT, 23);
        WidgetFeature feature = widget.getWidgetFeature();
        feature.setChatContent("今晚一起吃饭吗？");
        feature.update(feature.getId());
        // This is the other party's side of the chat, whose nick and content the reply updates.
        LeftChatData friend = feature.getOtherChatData();
        friend.setNick("小红");
        friend.update(friend.getId());
        BlockingQueue<String> inbox = new LinkedBlockingQueue<>();
        // The test's own client acts as the friend. Every text frame it receives is queued for the
        // polls below.
        WebSocket red = new OkHttpClient().newWebSocket(new Request.Builder()
                .url(System.getProperty("dialogwidget.backend.url") + "dialogwidget/ws").build(), new WebSocketListener() {
            @Override
            public void onMessage(WebSocket socket, String text) {
                inbox.add(text);
            }
        });
        // The first frame carries the second account's token. The test waits up to 30 seconds for
        // any reply, so the socket is answered before the widget sends.
        red.send("{\"action\":0,\"token\":\"local-token-10002\"}");
        assertNotNull(inbox.poll(30, TimeUnit.SECONDS));
        // RealTimeService gets the widget under the extra key its send action uses. The next frame
        // the friend receives must contain the widget's chat content.
        Intent send = new Intent(app, RealTimeService.class).setAction("ACTION_SEND_WEB_SOCKET_MESSAGE")
                .putExtra("AW_PROVIDER_WIDGET_DATA", widget);
        Robolectric.buildService(RealTimeService.class, send).create().startCommand(0, 1);
        assertTrue(String.valueOf(inbox.poll(30, TimeUnit.SECONDS)).contains("今晚一起吃饭吗？"));

        // The reply is addressed to "10001", the user id that login() saved.
        red.send("{\"action\":1,\"to\":\"10001\",\"content\":\"好啊\"}");
        // The reply reaches the app asynchronously, so the database is polled every 50 ms for up
        // to 30 seconds. After the loop, the assertion reports the failure if it never arrived.
        long end = System.currentTimeMillis() + 30000;
        while (!"好啊".equals(LitePal.find(LeftChatData.class, friend.getId()).getContent()) && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        // 1000 is the normal-closure code.
        red.close(1000, null);
        assertEquals("好啊", LitePal.find(LeftChatData.class, friend.getId()).getContent());
    }
}
