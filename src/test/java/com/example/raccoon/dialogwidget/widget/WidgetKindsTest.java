/*
 * Exercises the widget framework under Robolectric: placing widgets, waiting for their drawn
 * views, routing taps through CoreService, and building each kind's views.
 * CommonService.defaultWidgetType is set before each placement or findOrCreate and decides the
 * kind of the row made. place and awaitRedraw poll the shadow host's current view, idling the main
 * looper and sleeping, because views arrive from another thread. Many tests skip the host and call
 * FrameWorkWidget.findOrCreate and createWidget directly, then feed the resulting adapters and
 * click handlers hand-made intents.
 */
package com.example.raccoon.dialogwidget.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Process;
import android.view.View;

import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RemoteViewsService;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.activity.WidgetTypeActivity;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.ToDoItem;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;
import com.example.raccoon.dialogwidget.app.service.widget.CoreService;
import com.example.raccoon.dialogwidget.widget.calendar.CalendarCardService;
import com.example.raccoon.dialogwidget.widget.calendar.CalendarFactory;
import com.example.raccoon.dialogwidget.widget.carddouyinhot.CardDouyinHotItemView;
import com.example.raccoon.dialogwidget.widget.cardweibohot.datasource.WeiboHotDataService;
import com.example.raccoon.dialogwidget.widget.rss.datasource.RSSDataService;
import com.example.raccoon.dialogwidget.widget.todo.ToDoService;
import com.example.raccoon.dialogwidget.app.service.widget.CommonService;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import unnamed.BaseCollectionWidget;
import unnamed.WidgetTypeFragment;
import unnamed.WidgetType;

/** The widget framework: placing, drawing, kinds, taps, list rows and the editors' samples. */
@RunWith(RobolectricTestRunner.class)
public class WidgetKindsTest {

    private Application app;
    private ShadowAppWidgetManager widgets;

    @Before
    public void setUp() {
        // Set fresh before every test, so each test works on the current application and its
        // widget manager.
        app = RuntimeEnvironment.getApplication();
        widgets = shadowOf(AppWidgetManager.getInstance(app));
        // With this set, each update inflates a new view rather than reapplying onto the old one.
        // That is why awaitRedraw can detect a redraw by comparing view identity.
        widgets.setAlwaysRecreateViewsDuringUpdate(true);
    }

    /** Places a widget as the launcher does after a pin of the given kind; returns its id once drawn. */
    private int place(WidgetType kind) {
        // A null kind still produces a row, which the first test checks is typed WidgetType.NULL.
        CommonService.defaultWidgetType = kind;
        // simple_list_item_1 is the placeholder. Its text1 id tells awaitRedraw that the widget
        // has not drawn yet.
        int id = widgets.createWidget(FrameWorkWidget.class, android.R.layout.simple_list_item_1);
        awaitRedraw(id, null);
        return id;
    }

    /** Waits for a view other than before and the launcher's placeholder (its text1), drawn on the redraw thread. */
    private void awaitRedraw(int id, View before) {
        long end = System.currentTimeMillis() + 20000;
        // Keeps waiting while the view is still the old instance or still the placeholder. Passing
        // null as before means only the placeholder check matters.
        while (widgets.getViewFor(id) == before || widgets.getViewFor(id).getId() == android.R.id.text1) {
            // Fails after 20 s of wall time, naming the widget id.
            if (System.currentTimeMillis() > end) fail("widget " + id + " not redrawn");
            shadowOf(Looper.getMainLooper()).idle();
            sleep(20);
        }
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    private static AppWidget row(int appWidgetId) {
        // Eager, so the style and feature rows come with the widget.
        return LitePal.where("appWidgetId = ?", String.valueOf(appWidgetId)).findFirst(AppWidget.class, true);
    }

    @Test
    public void placedWidgetGetsARowIsDrawnAndAPinnedOneGetsItsKind() {
        int id = place(null);
        AppWidget stored = row(id);
        assertEquals(WidgetType.NULL.id, stored.getAppWidgetType());
        // Both linked rows must have been saved, so their ids are above 0.
        assertTrue(stored.getWidgetStyle().getId() > 0 && stored.getWidgetFeature().getId() > 0);
        assertNotNull(widgets.getViewFor(id).findViewById(R.id.widget_nav_bar));

        View before = widgets.getViewFor(id);
        // Calling the options change directly on the provider triggers a redraw. Waiting for a
        // view other than before proves a new draw happened.
        widgets.getAppWidgetProviderFor(id).onAppWidgetOptionsChanged(app, AppWidgetManager.getInstance(app), id, new Bundle());
        awaitRedraw(id, before);
        // Still exactly one row after the redraw: drawing reuses the existing row rather than
        // adding another.
        assertEquals(1, LitePal.where("appWidgetId = ?", String.valueOf(id)).count(AppWidget.class));

        CommonService.defaultWidgetType = WidgetType.TODO;
        int pinned = widgets.createWidget(FrameWorkWidget.class, android.R.layout.simple_list_item_1);
        assertEquals(WidgetType.TODO.id, row(pinned).getAppWidgetType());

        // a removed widget keeps its row for the restore screen
        widgets.getAppWidgetProviderFor(id).onDeleted(app, new int[]{id});
        // The row is still there after onDeleted.
        assertNotNull(row(id));
    }

    @Test
    public void webViewWidgetIsPlacedAndDrawn() {
        int id = place(WidgetType.WEB_VIEW);
        assertNotNull(widgets.getViewFor(id).findViewById(R.id.widget_web_image));
    }

    @Test
    public void doubleTapOnAWidgetOpensTheDesignScreen() throws Exception {
        CommonService.defaultWidgetType = WidgetType.TEXT;
        int id = widgets.createWidget(FrameWorkWidget.class, android.R.layout.simple_list_item_1);
        final AppWidget widget = row(id);
        Intent tap = new Intent();
        // the click intent as the TEXT view sets it on its bubble
        Executors.newSingleThreadExecutor().submit(new Callable<BaseCollectionWidget>() {
            @Override
            public BaseCollectionWidget call() {
                return FrameWorkWidget.createWidget(app, widget);
            }
        }).get(30, TimeUnit.SECONDS).setClickIntent(app, R.id.vBgPadding, tap);
        CoreService service = Robolectric.buildService(CoreService.class, tap).create().get();
        // Two starts with ids 1 and 2 deliver the same tap twice, the double tap.
        service.onStartCommand(tap, 0, 1);
        service.onStartCommand(tap, 0, 2);
        Intent design = null;
        long end = System.currentTimeMillis() + 20000;
        // Takes started activities until the design screen appears or 20 s pass, skipping any
        // others started on the way.
        while (System.currentTimeMillis() < end && (design == null || !design.getComponent().getClassName().equals(WidgetDesignActivity.class.getName()))) {
            shadowOf(Looper.getMainLooper()).idle();
            design = shadowOf(app).getNextStartedActivity();
            sleep(20);
        }
        assertEquals(WidgetDesignActivity.class.getName(), design.getComponent().getClassName());
    }

    @Test
    public void tapOnAnUnsetWidgetOpensThePickerAndThePickedKindIsStoredAndDesigned() {
        // Turns off the double-click requirement, so the single tap below acts.
        app.getSharedPreferences("setting", 0).edit().putBoolean("double_click", false).commit();
        int id = place(null);
        // Drains the services started while placing, so the next one taken is the tap's own.
        while (shadowOf(app).getNextStartedService() != null) { }
        // Tapping the nav bar in the host's view fires its pending intent, which the assertion
        // below shows is a start of CoreService.
        widgets.getViewFor(id).findViewById(R.id.widget_nav_bar).performClick();
        Intent tap = shadowOf(app).getNextStartedService();
        assertEquals(CoreService.class.getName(), tap.getComponent().getClassName());
        Robolectric.buildService(CoreService.class, tap).create().startCommand(0, 1);
        Intent picker = null;
        long end = System.currentTimeMillis() + 20000;
        while (picker == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            picker = shadowOf(app).getNextStartedActivity();
            sleep(20);
        }
        assertEquals(WidgetTypeActivity.class.getName(), picker.getComponent().getClassName());

        WidgetTypeActivity activity = Robolectric.buildActivity(WidgetTypeActivity.class, picker).setup().get();
        WidgetTypeFragment fragment = (WidgetTypeFragment) activity.getSupportFragmentManager().getFragments().get(0);
        View before = widgets.getViewFor(id);
        fragment.onItemClick(WidgetType.TODO);
        assertEquals(WidgetType.TODO.id, row(id).getAppWidgetType());
        Intent design = shadowOf(activity).getNextStartedActivity();
        assertEquals(WidgetDesignActivity.class.getName(), design.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void everyKindBuildsItsViewsOffTheMainThreadWithItsDefaultStyleAndFeature() throws Exception {
        // RemoteViews.apply is not asserted: most kinds set colours through hidden method names
        ExecutorService worker = Executors.newSingleThreadExecutor();
        List<String> broken = new ArrayList<>();
        // Ids start at 1000 and increase by one per kind, so each kind gets its own row.
        int appWidgetId = 1000;
        for (final WidgetType kind : WidgetType.values()) {
            CommonService.defaultWidgetType = kind;
            final AppWidget widget = FrameWorkWidget.findOrCreate(appWidgetId++);
            try {
                BaseCollectionWidget views = worker.submit(new Callable<BaseCollectionWidget>() {
                    @Override
                    public BaseCollectionWidget call() {
                        return FrameWorkWidget.createWidget(app, widget).register();
                    }
                }).get(30, TimeUnit.SECONDS);
                assertTrue(views.getLayoutId() != 0);
            } catch (Throwable e) {
                e.printStackTrace();
                broken.add(kind + ": " + e);
            }
        }
        worker.shutdown();
        // Comparing with "" makes the assertion message list every broken kind, one per line.
        assertEquals("", String.join("\n", broken));
    }

    @Test
    public void toDoListRowsComeFromTheWidgetsOwnToDos() {
        CommonService.defaultWidgetType = WidgetType.TODO;
        AppWidget widget = FrameWorkWidget.findOrCreate(77);
        ToDoItem item = new ToDoItem();
        item.setGuid(widget.getWidgetFeature().getTodoId());
        item.setTitle("milk");
        item.save();
        Intent adapter = new Intent(app, ToDoService.class);
        // The same intent object goes to the widget and then to the service, so whatever the
        // widget puts on it reaches the factory.
        FrameWorkWidget.createWidget(app, widget).setRemoteAdapter(R.id.widget_nav_bar, adapter);
        RemoteViewsService.RemoteViewsFactory factory = Robolectric.buildService(ToDoService.class, adapter)
                .create().get().onGetViewFactory(adapter);
        // onCreate and then onDataSetChanged, the order in which a host calls them before reading
        // rows.
        factory.onCreate();
        factory.onDataSetChanged();
        // Exactly one row, the single item saved for this widget.
        assertEquals(1, factory.getCount());
        assertNotNull(factory.getViewAt(0));
    }

    @Test
    public void usageBubbleShowsTodaysUsageWithTheDefaultFormat() {
        // Allows usage stats for this app's uid through app ops, so reading usage is permitted.
        shadowOf((AppOpsManager) app.getSystemService(Application.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // placed as the pin flow stores it; its view does not apply here (hidden method names)
        CommonService.defaultWidgetType = WidgetType.BUBBLE_USAGE_STATS;
        AppWidget widget = FrameWorkWidget.findOrCreate(78);
        WidgetFeature feature = widget.getWidgetFeature();
        feature.setPackageName("com.example.raccoon.dialogwidget.all_usage");
        feature.update(feature.getId());
        // An empty intent is enough to make the kind compute its text and store it in the row.
        FrameWorkWidget.getWidget(app, widget).onIntent(new Intent());
        // Read back from the database, the text is 0 in the default format.
        assertEquals("0分钟", row(78).getWidgetFeature().getChatContent());
    }

    @Test
    public void refreshTapsOnFreshListCardsStartTheirFetch() {
        // the all-in-one card's refresh while its stored tab is still 0 (shown as the first tab)
        CommonService.defaultWidgetType = WidgetType.CARD_ALLINONE_HOT;
        AppWidget hot = FrameWorkWidget.findOrCreate(81);
        // Drains earlier starts, so the next started service is the refresh's own.
        while (shadowOf(app).getNextStartedService() != null) { }
        FrameWorkWidget.getWidget(app, hot).onChildClickEvent(R.id.card_all_hot_refresh, new Intent());
        // With the stored tab still 0, the refresh starts the Weibo data service.
        assertEquals(WeiboHotDataService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // the RSS card's empty card, the view that carries the click
        CommonService.defaultWidgetType = WidgetType.RSS_CARD;
        AppWidget rss = FrameWorkWidget.findOrCreate(82);
        while (shadowOf(app).getNextStartedService() != null) { }
        // The tap is delivered through trigger_list_empty, the view that carries the click on an
        // empty card.
        FrameWorkWidget.getWidget(app, rss).onChildClickEvent(R.id.trigger_list_empty, new Intent());
        assertEquals(RSSDataService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void douyinRowTapCopiesItsKeyword() {
        CommonService.defaultWidgetType = WidgetType.CARD_DOUYIN_HOT;
        // The row's click extra "word" is what gets copied to the clipboard.
        new CardDouyinHotItemView(app, FrameWorkWidget.findOrCreate(83)).onItemChildClick(R.id.vgCard, new Intent().putExtra("word", "巨型雪人"));
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("巨型雪人", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void countdownShowsTheDaysToTheTargetDate() throws Exception {
        CommonService.defaultWidgetType = WidgetType.TIME;
        AppWidget widget = FrameWorkWidget.findOrCreate(78);
        WidgetFeature feature = widget.getWidgetFeature();
        Calendar target = Calendar.getInstance();
        // The target is three days from now, so "%d" in the format is filled with 3.
        target.add(Calendar.DATE, 3);
        feature.setTimeTargetDate(target.getTimeInMillis());
        feature.setTimeFormatText("距离考试还有%d天");
        feature.update(feature.getId());
        // register() on the worker builds the views and stores the countdown text in the row,
        // which is read back fresh below.
        Executors.newSingleThreadExecutor().submit(() -> FrameWorkWidget.createWidget(app, widget).register()).get(30, TimeUnit.SECONDS);
        assertEquals("距离考试还有3天", row(78).getWidgetFeature().getChatContent());
    }

    @Test
    public void newCalendarGridShowsTheCurrentMonth() {
        CommonService.defaultWidgetType = WidgetType.CALENDAR;
        Intent adapter = new Intent(app, CalendarCardService.class);
        // Passing the intent through setRemoteAdapter first prepares it the way the widget's own
        // grid adapter gets it.
        FrameWorkWidget.createWidget(app, FrameWorkWidget.findOrCreate(79)).setRemoteAdapter(R.id.widget_calendar_month_view, adapter);
        CalendarFactory factory = (CalendarFactory) Robolectric.buildService(CalendarCardService.class, adapter)
                .create().get().onGetViewFactory(adapter);
        // Only onDataSetChanged is called; that alone fills calendarItems.
        factory.onDataSetChanged();
        Calendar now = Calendar.getInstance();
        Calendar day = Calendar.getInstance();
        // Cell 10 is used as a day that falls inside the shown month rather than in the leading
        // days of the previous month.
        day.setTimeInMillis(factory.calendarItems.get(10).getTime());
        // year*12+month folds year and month into one number, so a wrong month and a wrong year at
        // a year boundary both fail.
        assertEquals(now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH), day.get(Calendar.YEAR) * 12 + day.get(Calendar.MONTH));
    }

    @Test
    public void checkInListTakesItsAdapterOnAHost() {
        CommonService.defaultWidgetType = WidgetType.CHECK_IN;
        BaseCollectionWidget views = FrameWorkWidget.createWidget(app, FrameWorkWidget.findOrCreate(80));
        // onLoadData runs before apply, so the views are applied with their data loaded.
        views.onLoadData();
        // Applied onto a plain FrameLayout parent, the list view inflates as a ListView here.
        assertTrue(views.apply(app, new FrameLayout(app)).findViewById(R.id.stackView) instanceof ListView);
    }
}
