/*
 * Drives each secondary screen through Robolectric against the stub servers and the LitePal
 * database. Fake launcher apps are installed into the shadow package manager. Widgets are either
 * bound in the shadow AppWidgetManager or only stored as rows, and screens are opened with the
 * widget in the W extra. Background loads are waited for by await, which keeps idling the main
 * looper, and RecyclerViews are laid out by hand before their rows are read. Results are checked
 * through result intents, started activities and services, toasts, the clipboard and stored rows.
 */
package com.example.raccoon.dialogwidget.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.TwoStatePreference;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.main.CategoryPagerAdapter;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.ColorCapture;
import com.example.raccoon.dialogwidget.app.db.PickApps;
import com.example.raccoon.dialogwidget.app.db.RSSItem;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;
import com.example.raccoon.dialogwidget.app.service.widget.CoreService;
import com.example.raccoon.dialogwidget.app.service.widget.WeChatQRService;
import com.example.raccoon.dialogwidget.app.utils.MD5Utils;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import java.io.File;
import java.nio.file.Paths;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.plugins.RxJavaPlugins;

import unnamed.PictureConfigs;
import unnamed.QuickStartItem;
import unnamed.SortDragCallback;

/** The app's other screens: app pickers, sorting, restore, type choice, trampoline, web, colours, settings. */
@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {
    /**
     * The extra key every widget screen reads its AppWidget from; WidgetTypeFragment passes the
     * widget on under the same key.
     */
    private static final String W = "AW_PROVIDER_WIDGET_DATA";

    @BeforeClass
    public static void servers() throws Exception {
        // one set for the whole run: the backend URL is read once, when the app first asks for it
        if (System.getProperty("dialogwidget.backend.url") == null) {
            // Skipped when dialogwidget.backend.url is already set, so no stub servers start in
            // that case.
            stubservers.Main.startAll(Paths.get("stubs/servers/data"), 0, 0, 0);
        }
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls for up to 15 seconds. Each round first idles the main looper so results posted back
     * from background threads are delivered, then checks the condition, then sleeps 20 ms so those
     * threads can progress. Past the deadline it fails with timed out.
     */
    private static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            idle();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** A fake launcher app as a user has it installed. */
    private static void install(String pkg, String label) {
        // Registers the package, a pkg.Main activity and a MAIN/LAUNCHER filter for it, so
        // launcher queries find the app. The label is set as nonLocalizedLabel, which loadLabel
        // returns without any resources.
        ShadowPackageManager pm = shadowOf(app().getPackageManager());
        ApplicationInfo ai = new ApplicationInfo();
        ai.packageName = pkg;
        ai.nonLocalizedLabel = label;
        PackageInfo pi = new PackageInfo();
        pi.packageName = pkg;
        pi.applicationInfo = ai;
        pm.installPackage(pi);
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        pm.addActivityIfNotPresent(main).applicationInfo = ai;
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, filter);
    }

    /** A widget placed on the home screen, with its stored row. */
    private static AppWidget placed(int appWidgetId, int type) {
        // Binds the id to a FrameWorkWidget provider, so screens that look for the widget on the
        // home screen find it. stored alone leaves the widget unbound, as the removed-widget and
        // invalid-widget cases need.
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = new ComponentName(app(), FrameWorkWidget.class);
        shadowOf(AppWidgetManager.getInstance(app())).addBoundWidget(appWidgetId, info);
        return stored(appWidgetId, type);
    }

    private static AppWidget stored(int appWidgetId, int type) {
        AppWidget widget = new AppWidget();
        widget.setAppWidgetId(appWidgetId);
        widget.setAppWidgetType(type);
        // save gives the row its database id, which later lookups by getId rely on.
        widget.save();
        return widget;
    }

    private static Intent with(Class<?> screen, AppWidget widget) {
        return new Intent(app(), screen).putExtra(W, widget);
    }

    private static void layout(RecyclerView list) {
        // An exact 1080 by 4000 px size lays out every row of these short lists; a row past 4000
        // px would get no child view and be missing from rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    /** Lays out a list and gives the text of every row's TextView with the id. */
    private static String rows(RecyclerView list, int textId) {
        layout(list);
        StringBuilder out = new StringBuilder();
        // Each row's text is followed by '|', so rows Alpha and Bravo give Alpha|Bravo|, and
        // contains("Zebra Notes|") matches a whole label.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(textId);
            out.append(text.getText()).append('|');
        }
        return out.toString();
    }

    private static View rowWith(RecyclerView list, int textId, String text) {
        // Searches only the children already laid out, so callers run rows or layout first; when
        // nothing matches it fails and lists the rows found.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (text.contentEquals(((TextView) row.findViewById(textId)).getText())) return row;
        }
        throw new AssertionError("no row " + text + " in " + rows(list, textId));
    }

    private static AlertDialog dialog() {
        // Idles first so a dialog posted to the main looper has been shown before the latest one
        // is taken.
        idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Taps a dialog button; the dialog hands the tap to its listener through the main looper. */
    private static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        idle();
    }

    private static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private static String clip() {
        ClipboardManager cm = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        // Throws NullPointerException if nothing was copied yet, since getPrimaryClip is then
        // null.
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    private static Intent nextActivity() {
        // Consumes the next activity started through the application, so each call moves on to a
        // later one.
        return shadowOf(app()).getNextStartedActivity();
    }

    // ---- J1: pick one app ----

    @Test
    public void appListAnswersThePickedPackage() {
        install("com.test.zebra", "Zebra Notes");
        install("com.test.apple", "Apple Music");
        AppListActivity activity = Robolectric.buildActivity(AppListActivity.class).setup().get();
        // The list loads in the background, so the test waits for the last label before reading
        // the rows.
        await(() -> rows(activity.recyclerView, R.id.text_app_label).contains("Zebra Notes|"));
        String all = rows(activity.recyclerView, R.id.text_app_label);
        // The expected order is by label, not by install order, and it includes this app itself,
        // Dialog Widget, as it is a launcher app too.
        assertEquals("Apple Music|Dialog Widget|Zebra Notes|", all);

        activity.onQueryTextChange("z");
        // The subscription for z is kept so the test can check that typing zeb disposes it.
        unnamed.Disposable older = activity.disposable;
        activity.onQueryTextChange("zeb");
        assertTrue(older.isDisposed()); // the older scan cannot land after the newer one
        await(() -> rows(activity.recyclerView, R.id.text_app_label).equals("Zebra Notes|"));

        // A tap on the row container asks for confirmation; only the positive button sets the
        // result and finishes.
        rowWith(activity.recyclerView, R.id.text_app_label, "Zebra Notes").findViewById(R.id.container).performClick();
        AlertDialog confirm = dialog();
        assertEquals("确定选取该应用？", message(confirm));
        press(confirm, DialogInterface.BUTTON_POSITIVE);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("com.test.zebra", shadowOf(activity).getResultIntent().getStringExtra("packageName"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void appListRowStillLoadingKeepsNoEarlierApp() {
        // Forty apps overflow a list only 300 px tall, so only the first positions get row views.
        for (int i = 0; i < 40; i++) install("com.test.app" + i, "App " + i);
        AppListActivity activity = Robolectric.buildActivity(AppListActivity.class).setup().get();
        RecyclerView list = activity.recyclerView;
        await(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 300);
            RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
            return first != null && "App 0".contentEquals(((TextView) first.itemView.findViewById(R.id.text_app_label)).getText());
        });
        AppListAdapter.AppViewHolder row = (AppListAdapter.AppViewHolder) list.findViewHolderForAdapterPosition(0);
        // The holder that shows App 0 is rebound to the last position, which is expected to be
        // still loading. The row must then show the loading label and drop App 0's icon. It must
        // also have no click listener, because performClick returns false only when there is none.
        list.getAdapter().onBindViewHolder(row, list.getAdapter().getItemCount() - 1);
        assertEquals("加载中", row.labelView.getText().toString());
        assertNull(row.iconView.getDrawable());
        assertFalse(row.container.performClick());
    }

    // ---- J3: pick several apps ----

    @Test
    public void multipleAppSavesTheCheckedAppsInTheOrderTapped() {
        install("com.test.a", "Alpha");
        install("com.test.b", "Bravo");
        install("com.test.c", "Charlie");
        // Placed widget 31 with type 52; its choice is saved to the PickApps row with the same
        // appWidgetId.
        AppWidget widget = placed(31, 52);
        MultipleAppActivity activity = Robolectric.buildActivity(MultipleAppActivity.class,
                with(MultipleAppActivity.class, widget)).setup().get();
        await(() -> rows(activity.appRecyclerView, R.id.appLabel).contains("Charlie|"));

        // Charlie is checked through its row and Alpha through its sub-menu button. The stored
        // list follows this tap order, joined by &: com.test.c&com.test.a.
        rowWith(activity.appRecyclerView, R.id.appLabel, "Charlie").findViewById(R.id.rowContainer).performClick();
        rowWith(activity.appRecyclerView, R.id.appLabel, "Alpha").findViewById(R.id.subMenu).performClick();
        activity.toolbar.getMenu().performIdentifierAction(R.id.action_done, 0);

        PickApps saved = LitePal.where("appWidgetId = ?", "31").findFirst(PickApps.class);
        assertEquals("com.test.c&com.test.a", saved.getAppList());
        assertTrue(activity.isFinishing());

        // Reopening the screen for the same widget lists the saved apps first, in saved order.
        MultipleAppActivity again = Robolectric.buildActivity(MultipleAppActivity.class,
                with(MultipleAppActivity.class, widget)).setup().get();
        await(() -> rows(again.appRecyclerView, R.id.appLabel).startsWith("Charlie|Alpha|"));
    }

    @Test
    public void multipleAppWaitsForItsListAndListsAroundABrokenApp() {
        install("com.test.a", "Alpha");
        ResolveInfo broken = new ResolveInfo();
        broken.activityInfo = new ActivityInfo();
        broken.activityInfo.applicationInfo = new ApplicationInfo(); // no label to load
        // The broken entry is returned for the launcher query next to the installed app.
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), broken);
        CountDownLatch loading = new CountDownLatch(1);
        // Every scheduled task is wrapped, and one run off the main looper blocks on the latch.
        // This holds the list load while reset and done are pressed, and done must not finish the
        // activity meanwhile.
        RxJavaPlugins.setScheduleHandler(run -> () -> {
            try {
                if (Looper.myLooper() != Looper.getMainLooper()) loading.await(); // the load, not the main thread
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            run.run();
        });
        MultipleAppActivity activity;
        try {
            activity = Robolectric.buildActivity(MultipleAppActivity.class,
                    with(MultipleAppActivity.class, placed(33, 52))).setup().get();
            // reset and done while the list still loads
            activity.toolbar.getMenu().performIdentifierAction(R.id.action_reset, 0);
            activity.toolbar.getMenu().performIdentifierAction(R.id.action_done, 0);
            assertFalse(activity.isFinishing());
        } finally {
            // Released in finally, so a failed assertion cannot leave the loader blocked or the
            // handler installed for later tests.
            loading.countDown();
            RxJavaPlugins.setScheduleHandler(null);
        }
        // Once released, the load completes and Alpha is listed despite the broken entry, still
        // without finishing the activity.
        await(() -> rows(activity.appRecyclerView, R.id.appLabel).contains("Alpha|"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void notificationBoxListIsSharedByEveryNotificationBox() {
        install("com.test.a", "Alpha");
        // Widget 40 of type 28 is only stored, yet it has its own PickApps row of the same type.
        AppWidget other = stored(40, 28);
        PickApps otherApps = new PickApps();
        otherApps.setAppWidgetId(40);
        otherApps.setWidgetType(28);
        otherApps.save();
        AppWidget widget = placed(41, 28);
        MultipleAppActivity activity = Robolectric.buildActivity(MultipleAppActivity.class,
                with(MultipleAppActivity.class, widget)).setup().get();
        await(() -> rows(activity.appRecyclerView, R.id.appLabel).contains("Alpha|"));
        rowWith(activity.appRecyclerView, R.id.appLabel, "Alpha").findViewById(R.id.rowContainer).performClick();
        activity.toolbar.getMenu().performIdentifierAction(R.id.action_done, 0);

        // Saving for widget 41 wrote the same list to widget 40's row, so every row of type 28
        // holds it.
        assertEquals("com.test.a", LitePal.where("appWidgetId = ?", "40").findFirst(PickApps.class).getAppList());
        assertEquals("com.test.a", LitePal.where("appWidgetId = ?", "41").findFirst(PickApps.class).getAppList());
    }

    @Test
    public void multipleAppWithoutWidgetShowsTheErrorAndCloses() {
        MultipleAppActivity activity = Robolectric.buildActivity(MultipleAppActivity.class).setup().get();
        // Without the widget extra the activity finishes and shows its error toast; both are
        // awaited, as they may arrive after setup.
        await(activity::isFinishing);
        await(() -> "参数错误".equals(ShadowToast.getTextOfLatestToast()));
    }

    // ---- J6: sort ----

    @Test
    public void sortMultipleAppSavesTheDraggedOrder() {
        install("com.test.a", "Alpha");
        install("com.test.b", "Bravo");
        AppWidget widget = placed(32, 52);
        PickApps apps = new PickApps();
        apps.setAppWidgetId(32);
        apps.setWidgetType(52);
        // com.test.gone is not installed, so its row shows the package name instead of a label.
        apps.setAppList("com.test.a&com.test.b&com.test.gone");
        apps.save();
        SortMultipleAppActivity activity = Robolectric.buildActivity(SortMultipleAppActivity.class,
                with(SortMultipleAppActivity.class, widget)).setup().get();
        await(() -> activity.recyclerView != null && activity.recyclerView.getAdapter() != null);
        RecyclerView list = activity.recyclerView;
        assertEquals("Alpha|Bravo|com.test.gone|", rows(list, R.id.sort_item_text));

        SortDragCallback drag = new SortDragCallback(activity, (unnamed.BaseListAdapter) list.getAdapter());
        // Trace: [Alpha, Bravo, gone] becomes [Alpha, gone, Bravo] after moving 2 to 1, then
        // [gone, Alpha, Bravo] after moving 1 to 0. That is the order saved below.
        drag.onMove(list, list.findViewHolderForAdapterPosition(2), list.findViewHolderForAdapterPosition(1));
        drag.onMove(list, list.findViewHolderForAdapterPosition(1), list.findViewHolderForAdapterPosition(0));
        // The first toolbar menu item saves the order; it is looked up by position, not by id.
        activity.toolbar.getMenu().performIdentifierAction(activity.toolbar.getMenu().getItem(0).getItemId(), 0);

        assertEquals("com.test.gone&com.test.a&com.test.b",
                LitePal.where("appWidgetId = ?", "32").findFirst(PickApps.class).getAppList());
        assertTrue(activity.isFinishing());
    }

    // ---- J10: restore or delete a saved config ----

    @Test
    public void resumeWidgetRestoresAStoredConfigOntoTheWidget() {
        // Widget 50 of type 0 is placed; rows 90 of type 0 and 91 of type 52 belong to no placed
        // widget.
        AppWidget widget = placed(50, 0);
        stored(90, 0);
        AppWidget orphan = stored(91, 52);
        ResumeWidgetActivity activity = Robolectric.buildActivity(ResumeWidgetActivity.class,
                with(ResumeWidgetActivity.class, widget)).setup().get();
        await(() -> activity.recyclerView.getAdapter() != null);
        // Row 90 is gone once the list loads, and only one config is listed, row 91.
        assertNull(LitePal.where("appWidgetId = ?", "90").findFirst(AppWidget.class));
        assertEquals(1, activity.recyclerView.getAdapter().getItemCount());

        layout(activity.recyclerView);
        activity.recyclerView.getChildAt(0).findViewById(R.id.btn).performClick();
        AlertDialog ask = dialog();
        assertEquals("确认恢复该配置？", message(ask));
        press(ask, DialogInterface.BUTTON_POSITIVE);
        idle();

        // After restoring, row 91 itself carries appWidgetId 50 with its type 52, and the widget's
        // own earlier row is deleted.
        AppWidget now = LitePal.where("appWidgetId = ?", "50").findFirst(AppWidget.class);
        assertEquals(orphan.getId(), now.getId());
        assertEquals(52, now.getAppWidgetType());
        assertNull(LitePal.find(AppWidget.class, widget.getId()));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void resumeWidgetDeletesAStoredConfig() {
        AppWidget widget = placed(51, 0);
        AppWidget orphan = stored(92, 52);
        ResumeWidgetActivity activity = Robolectric.buildActivity(ResumeWidgetActivity.class,
                with(ResumeWidgetActivity.class, widget)).setup().get();
        await(() -> activity.recyclerView.getAdapter() != null);
        layout(activity.recyclerView);
        activity.recyclerView.getChildAt(0).findViewById(R.id.btn).performClick();
        // The neutral button deletes the config; the list is awaited until empty, and the row must
        // be gone from the database.
        press(dialog(), DialogInterface.BUTTON_NEUTRAL);
        await(() -> activity.recyclerView.getAdapter().getItemCount() == 0);
        assertNull(LitePal.find(AppWidget.class, orphan.getId()));
    }

    @Test
    public void resumeWidgetForARemovedWidgetSaysSoAndCloses() {
        // The widget is only stored, never bound, so the screen reports it missing and finishes on
        // the positive button.
        ResumeWidgetActivity activity = Robolectric.buildActivity(ResumeWidgetActivity.class,
                with(ResumeWidgetActivity.class, stored(52, 52))).setup().get();
        AlertDialog gone = dialog();
        assertEquals("该小部件已不存在", message(gone));
        press(gone, DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    // ---- J9: choose what a widget shows ----

    @Test
    public void widgetTypeStoresTheChosenTypeAndOpensTheDesign() {
        AppWidget widget = placed(60, 0);
        WidgetTypeActivity activity = Robolectric.buildActivity(WidgetTypeActivity.class,
                with(WidgetTypeActivity.class, widget)).setup().get();
        idle();
        // The listener held by the pager adapter is the WidgetTypeFragment, so calling it with
        // APP_BOX acts as a tap on that type.
        ViewPager pager = activity.findViewById(R.id.type_pager);
        ((CategoryPagerAdapter) pager.getAdapter()).listener.onItemClick(unnamed.WidgetType.APP_BOX);

        // APP_BOX is expected to store type id 52; the design screen receives the same widget,
        // still with appWidgetId 60.
        assertEquals(52, LitePal.find(AppWidget.class, widget.getId()).getAppWidgetType());
        Intent design = nextActivity();
        assertEquals(WidgetDesignActivity.class.getName(), design.getComponent().getClassName());
        assertEquals(60, ((AppWidget) design.getParcelableExtra(W)).getAppWidgetId());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void widgetTypeForAnInvalidWidgetRefusesAndCloses() {
        // A widget that is stored but unbound is refused with a message dialog, and the positive
        // button closes the screen.
        WidgetTypeActivity activity = Robolectric.buildActivity(WidgetTypeActivity.class,
                with(WidgetTypeActivity.class, stored(61, 0))).setup().get();
        AlertDialog refused = dialog();
        assertEquals("该微件无效，无法进行编辑！", message(refused));
        press(refused, DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    // ---- J4: the tap trampoline ----

    private static DrawboardActivity trampoline() {
        // Every start method is expected to go through DrawboardActivity and a CHECK_OPEN_ACTIVITY
        // service start. Other service starts in between are skipped, and finding none fails. The
        // activity is then built from the same intent and must finish during setup; it is returned
        // so callers can read what it started.
        Intent started = nextActivity();
        assertEquals(DrawboardActivity.class.getName(), started.getComponent().getClassName());
        Intent service = shadowOf(app()).getNextStartedService();
        while (service != null && !"CHECK_OPEN_ACTIVITY".equals(service.getAction())) {
            service = shadowOf(app()).getNextStartedService();
        }
        assertNotNull(service);
        DrawboardActivity activity = Robolectric.buildActivity(DrawboardActivity.class, started).setup().get();
        assertTrue(activity.isFinishing());
        return activity;
    }

    @Test
    public void drawboardOpensAnInstalledApp() {
        install("com.test.open", "Opener");
        DrawboardActivity.startWithPackage(app(), "com.test.open");
        // The launch intent names a component of the installed package.
        Intent launch = shadowOf(trampoline()).getNextStartedActivity();
        assertEquals("com.test.open", launch.getComponent().getPackageName());
    }

    @Test
    public void drawboardToastsForAMissingApp() {
        DrawboardActivity.startWithPackage(app(), "com.test.absent");
        // For a package that is not installed nothing is started, and the toast appears after the
        // main looper is idled.
        assertNull(shadowOf(trampoline()).getNextStartedActivity());
        idle();
        assertEquals("无法启动，可能未安装相关APP", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void drawboardOpensUrlsAndSettingsPages() {
        DrawboardActivity.startWithUrl(app(), "https://docs.example/v2/a.html");
        Intent view = shadowOf(trampoline()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://docs.example/v2/a.html", view.getDataString());
        // A null url must still pass through the trampoline and finish.
        DrawboardActivity.startWithUrl(app(), null);
        trampoline();

        DrawboardActivity.startWithFlag(app(), 1);
        Intent settings = shadowOf(trampoline()).getNextStartedActivity();
        // The settings intent may be recorded on the application instead of the activity, so both
        // are tried.
        if (settings == null) settings = nextActivity();
        // Flag 1 is expected to open the Bluetooth settings action.
        assertEquals("android.settings.BLUETOOTH_SETTINGS", settings.getAction());
    }

    @Test
    public void drawboardQuickStartScannerStartsTheScanService() {
        // Item 21 is expected to end in WeChatQRService being started with OPEN_QQ_SCAN_ACTION,
        // after the trampoline's own starts.
        QuickStartItem item = new QuickStartItem(21);
        DrawboardActivity.startWithItem(app(), item);
        trampoline();
        Intent scan = shadowOf(app()).getNextStartedService();
        assertEquals(WeChatQRService.class.getName(), scan.getComponent().getClassName());
        assertEquals("OPEN_QQ_SCAN_ACTION", scan.getAction());
    }

    // ---- J7: Material colours ----

    @Test
    public void mdColorAppliesOrCopiesThePickedShade() {
        // dialogMode is static, so it is set before the activity is built and put back to 0 at the
        // end.
        MDColorActivity.dialogMode = 1;
        MDColorActivity activity = Robolectric.buildActivity(MDColorActivity.class).setup().get();
        idle();
        ListView shades = activity.colorListView;
        String first = ((unnamed.MDColorRegistry.groups.get("red").mdColors.get(0))).getValue();
        // getView builds a fresh row for position 0, the first red shade, outside the ListView,
        // and the test taps its label container.
        shades.getAdapter().getView(0, null, shades).findViewById(R.id.labelContainer).performClick();
        AlertDialog ask = dialog();
        // Both buttons are pressed on the one dialog: neutral copies the code, and positive
        // answers with result code 41 and the code in COLOR_CODE_INTENT_KEY.
        press(ask, DialogInterface.BUTTON_NEUTRAL);
        assertEquals(first, clip());
        press(ask, DialogInterface.BUTTON_POSITIVE);
        assertEquals(41, shadowOf(activity).getResultCode());
        assertEquals(first, shadowOf(activity).getResultIntent().getStringExtra("COLOR_CODE_INTENT_KEY"));
        assertTrue(activity.isFinishing());
        MDColorActivity.dialogMode = 0;
    }

    @Test
    public void mdColorGroupCardShowsItsShades() {
        MDColorActivity.dialogMode = 0;
        MDColorActivity activity = Robolectric.buildActivity(MDColorActivity.class).setup().get();
        RecyclerView grid = activity.colorGridView;
        layout(grid);
        // Adapter positions are taken to follow the key order of MDColorRegistry.groups, so blue's
        // index there is its card's position.
        int blue = new java.util.ArrayList<>(unnamed.MDColorRegistry.groups.keySet()).indexOf("blue");
        grid.findViewHolderForAdapterPosition(blue).itemView.findViewById(R.id.colorCard).performClick();
        idle();
        ListView shades = activity.colorListView;
        String code = unnamed.MDColorRegistry.groups.get("blue").mdColors.get(0).getValue();
        TextView label = shades.getAdapter().getView(0, null, shades).findViewById(R.id.lb);
        // The shade label ends with the shade's code, and tapping the label's parent row copies
        // that code.
        assertTrue(label.getText().toString().endsWith(code));
        ((View) label.getParent()).performClick();
        assertEquals(code, clip());
    }

    // ---- J15, J16: colour captures, time zones ----

    @Test
    public void colorCaptureCopiesOnTapAndDeletesOnSwipe() {
        ColorCapture red = new ColorCapture();
        red.setColor("#FF0000");
        red.save();
        ColorCapture green = new ColorCapture();
        green.setColor("#00FF00");
        green.save();
        ColorCaptureActivity activity = Robolectric.buildActivity(ColorCaptureActivity.class).setup().get();
        RecyclerView list = activity.recyclerView;
        // Captures are listed in saved order.
        assertEquals("#FF0000|#00FF00|", rows(list, R.id.tv_color));
        list.getChildAt(1).performClick();
        assertEquals("#00FF00", clip());

        // A START swipe on position 0 removes red from both the database and the adapter, leaving
        // green.
        new SwipeDeleteCallback(activity, (ColorCaptureActivity.ColorAdapter) list.getAdapter())
                .onSwiped(list.findViewHolderForAdapterPosition(0), androidx.recyclerview.widget.ItemTouchHelper.START);
        assertNull(LitePal.find(ColorCapture.class, red.getId()));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("#00FF00", LitePal.findFirst(ColorCapture.class).getColor());
    }

    @Test
    public void timeZoneAnswersTheConfirmedZone() {
        TimeZoneListActivity activity = Robolectric.buildActivity(TimeZoneListActivity.class).setup().get();
        RecyclerView list = activity.recyclerView;
        // The list is expected to start with the first ID that TimeZone reports.
        String first = java.util.TimeZone.getAvailableIDs()[0];
        await(() -> rows(list, R.id.titleText).startsWith(first + "|"));
        // A holder bound to the last position shows loading, and tapping it opens no dialog. The
        // check relies on no dialog having been shown earlier in this test.
        RecyclerView.ViewHolder loading = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(loading, list.getAdapter().getItemCount() - 1);
        assertEquals("loading", ((TextView) loading.itemView.findViewById(R.id.titleText)).getText().toString());
        loading.itemView.performClick();
        assertNull(ShadowDialog.getLatestDialog());
        list.getChildAt(0).performClick();
        AlertDialog ask = dialog();
        // The confirm message names the zone, and the positive button answers RESULT_OK with it in
        // the timeZone extra.
        assertEquals("选择 " + first + " ?", message(ask));
        press(ask, DialogInterface.BUTTON_POSITIVE);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(first, shadowOf(activity).getResultIntent().getStringExtra("timeZone"));
    }

    // ---- J11-J14: settings, web view, credits ----

    private static PreferenceFragmentCompat settings() {
        // Idling lets the settings fragment be attached before it is looked up in
        // fl_setting_container.
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        idle();
        return (PreferenceFragmentCompat) activity.getSupportFragmentManager().findFragmentById(R.id.fl_setting_container);
    }

    @Test
    public void settingsSwitchesAreSaved() {
        PreferenceFragmentCompat fragment = settings();
        for (String key : new String[]{"double_click", "enable_dark_mode", "enable_oppo_wgt", "enable_vibrator"}) {
            TwoStatePreference sw = fragment.findPreference(key);
            boolean before = sw.isChecked();
            sw.performClick();
            // Each click must flip the stored value; using the old value as the default makes a
            // key that was never written fail.
            assertEquals(key, !before, app().getSharedPreferences("setting", 0).getBoolean(key, before));
        }
    }

    @Test
    public void settingsRefreshAllWidgetsAsksThenTellsTheCoreService() {
        PreferenceFragmentCompat fragment = settings();
        // Drains earlier service starts, so the first start after the dialog is the refresh.
        while (shadowOf(app()).getNextStartedService() != null) { }
        fragment.findPreference("refresh_all_widget").performClick();
        press(dialog(), DialogInterface.BUTTON_POSITIVE);
        Intent refresh = shadowOf(app()).getNextStartedService();
        assertEquals(CoreService.class.getName(), refresh.getComponent().getClassName());
        assertEquals("UPGRADE_REFRESH_ALL_WIDGET", refresh.getAction());
    }

    @Test
    public void settingsClearCacheKeepsTheFilesWidgetsUse() throws Exception {
        // Three files are created. used is named by a WidgetStyle background, preview by the MD5
        // of an RSSItem's image address, and stale by nothing. createNewFile must succeed, so none
        // of them may exist beforehand.
        File used = new File(PictureConfigs.firstDir, "bg.png");
        File stale = new File(PictureConfigs.fifthDir, "old.png");
        String feedImage = "http://127.0.0.1/rss/cover.png";
        File preview = new File(PictureConfigs.thirdDir, MD5Utils.encryptionMD5(feedImage.getBytes()));
        for (File f : new File[]{used, stale, preview}) {
            f.getParentFile().mkdirs();
            assertTrue(f.createNewFile());
        }
        WidgetStyle style = new WidgetStyle();
        style.setImgBgPath(used.getAbsolutePath());
        style.save();
        RSSItem item = new RSSItem();
        item.setPreviewImg(feedImage);
        item.save();

        PreferenceFragmentCompat fragment = settings();
        fragment.findPreference("clear_cache").performClick();
        // Clearing runs in the background behind a dialog. It is done when the stale file is gone
        // and the dialog is closed, and only unreferenced files may go.
        await(() -> !stale.exists() && !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(used.exists());
        assertTrue(preview.exists());
    }

    @Test
    public void settingsCheckForUpdatesShowsTheNewVersion() {
        PreferenceFragmentCompat fragment = settings();
        fragment.findPreference("check_version").performClick();
        // The toast comes at once; the dialog waits for the stub server's answer, and its title
        // names the version that answer gives.
        assertEquals("正在检查最新版本...", ShadowToast.getTextOfLatestToast());
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("发现新版本 1.1", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void settingsPrivacyPolicyOpensTheBuiltInWebView() {
        PreferenceFragmentCompat fragment = settings();
        fragment.findPreference("privacy_policy").performClick();
        Intent web = nextActivity();
        assertEquals(BuiltInWebActivity.class.getName(), web.getComponent().getClassName());
        // The privacy page must be loaded with a Referer header naming the site.
        BuiltInWebActivity page = Robolectric.buildActivity(BuiltInWebActivity.class, web).setup().get();
        assertEquals("http://widget.example/privacy-policy.html", shadowOf(page.mWebView).getLastLoadedUrl());
        assertEquals("https://widget.example", shadowOf(page.mWebView).getLastAdditionalHttpHeaders().get("Referer"));
    }

    @Test
    public void settingsOpenSourceListsTheCreditsAndOpensARepo() {
        PreferenceFragmentCompat fragment = settings();
        fragment.findPreference("open_source").performClick();
        Intent credits = nextActivity();
        assertEquals(OpenSourceActivity.class.getName(), credits.getComponent().getClassName());
        OpenSourceActivity screen = Robolectric.buildActivity(OpenSourceActivity.class, credits).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_repo_list);
        assertTrue(rows(list, R.id.tv_title).contains("guolindev/LitePal|"));
        rowWith(list, R.id.tv_title, "guolindev/LitePal").performClick();
        Intent repo = shadowOf(screen).getNextStartedActivity();
        // The repository intent may be recorded on the application rather than on the screen, so
        // both are checked.
        if (repo == null) repo = nextActivity();
        assertEquals("https://github.com/guolindev/LitePal", repo.getDataString());
    }
}
