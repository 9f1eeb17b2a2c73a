/*
 * Exercises the app's main activity under Robolectric against local stub servers: the changelog on
 * upgrade, the daily update check, and each bottom-navigation tab. Most tests call open(), which
 * seeds preferences through returningUser before the activity is built, then reach the chosen
 * tab's fragment with tab() and drive dialogs with press() and text(). Background work is waited
 * for with await(), which sleeps and drains the main looper between checks so results posted to
 * the main thread take effect. The stub servers and static fields such as
 * CommonService.defaultWidgetType outlive a single test, and returningUser clears that field each
 * time.
 */
package com.example.raccoon.dialogwidget.app.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ClipboardManager;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.BuiltInWebActivity;
import com.example.raccoon.dialogwidget.app.activity.SettingsActivity;
import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.activity.WidgetPickAdapter;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.LoginInfo;
import com.example.raccoon.dialogwidget.app.db.SystemLog;
import com.example.raccoon.dialogwidget.app.service.AccountUpdateService;
import com.example.raccoon.dialogwidget.app.service.widget.CommonService;
import com.example.raccoon.dialogwidget.app.widgetbase.DialogActivity;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.shadows.ShadowToast;

import unnamed.HomeModule;
import unnamed.PreviewLoader;
import unnamed.WidgetType;

/** The main screen: changelog and update check, then the Home, Discover, Build and Profile tabs. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Value of the DNS property as it stands after startServers; dailyCheckOffersANewerVersion
     * writes it back so the property holds that value when the update check runs.
     */
    static String dns;

    @BeforeClass
    public static void startServers() throws Exception {
        // one set for the whole run: the backend URL is read once, when the app first asks for it
        if (System.getProperty("dialogwidget.backend.url") == null) {
            // By the property check above, this runs only when no backend URL was set before the
            // run, so an externally configured set is reused rather than started again.
            stubservers.Main.startAll(Paths.get("stubs/servers/data"), 0, 0, 0);
        }
        dns = System.getProperty("dialogwidget.dns.server");
    }

    /**
     * Runs every task queued on the main looper up to now, so posted callbacks and dialog clicks
     * take effect before the next assertion.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        // Default limit is 10 seconds.
        await(done, 10);
    }

    /**
     * Polls seconds * 40 times at 25 ms, so 10 gives 400 polls, about 10 s of sleep plus idle
     * time. It then checks once more and fails the test through assertTrue if the condition still
     * does not hold. It stops early as soon as the condition is true.
     */
    static void await(BooleanSupplier done, int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 40 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Terms accepted, current version stored; checkedToday leaves out the update check. */
    static void returningUser(int versionCode, boolean checkedToday) {
        // commit() writes synchronously, so the activity built next reads these values.
        app().getSharedPreferences("setting", 0).edit().putInt("privacy_policy", 3).commit();
        // With checkedToday the last check time is now; otherwise it is 2 * 86400000 ms, two days,
        // in the past, so the daily check sees a stale date and runs.
        app().getSharedPreferences("config", 0).edit().putInt("version_code", versionCode)
                .putLong("SP_KEY_VERSION_CHECK_DATE", ShadowSystem.currentTimeMillis() - (checkedToday ? 0 : 2 * 86400000L)).commit();
        // Keeps a kind pinned by an earlier test from satisfying a later assertion on this static
        // field.
        CommonService.defaultWidgetType = null;
    }

    /**
     * Version 147 is the code the upgrade test expects to find stored after its changelog, so here
     * no changelog is shown, and checkedToday skips the update check. The navigate_id extra picks
     * the starting tab.
     */
    static MainActivity open(int tab) {
        returningUser(147, true);
        MainActivity a = Robolectric.buildActivity(MainActivity.class,
                new Intent(app(), MainActivity.class).putExtra("navigate_id", tab)).setup().get();
        idle();
        return a;
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T tab(MainActivity a) {
        // The first child fragment of the navigation host is the visible tab. The cast is
        // unchecked, so asking for the wrong fragment type throws ClassCastException at the
        // caller's assignment.
        return (T) a.getSupportFragmentManager().findFragmentById(R.id.main_nav_host_fragment)
                .getChildFragmentManager().getFragments().get(0);
    }

    static Dialog dialog() {
        // The most recently shown dialog in this test, which may already be dismissed, or null if
        // none was shown.
        return ShadowDialog.getLatestDialog();
    }

    /** Presses a button of the latest dialog; the click reaches its listener through the looper. */
    static void press(int which) {
        // Screens use both the AndroidX and the platform AlertDialog, so both are handled. Any
        // other dialog type fails the cast.
        Dialog d = dialog();
        (d instanceof AlertDialog ? ((AlertDialog) d).getButton(which) : ((android.app.AlertDialog) d).getButton(which)).performClick();
        idle();
    }

    static String text(int id) {
        // Throws if the latest dialog has no view with this id or that view is not a TextView.
        return ((TextView) dialog().findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search that returns the first EditText in the tree, or null when there is none.
     */
    static EditText input(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                EditText e = input(g.getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }

    static int placed() {
        // Counts the FrameWorkWidget ids known to the shadow widget manager, which rises by one
        // for each successful pin.
        return FrameWorkWidget.getWidgetIds(app()).size();
    }

    /** A card holder bound to a built preview, then recycled onto a card whose preview is not built yet. */
    static RecyclerView.ViewHolder recycledOntoALoadingCard(RecyclerView list, PreviewLoader loader) throws InterruptedException {
        // Waits up to 30 seconds until the loader's next equals its count before its preview slots
        // are overwritten below.
        await(() -> loader.next == loader.count, 30);
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        // A plain FrameLayout in slot 0 gives the first bind a built preview to show.
        loader.previews[0] = new FrameLayout(app());
        list.getAdapter().bindViewHolder(holder, 0);
        // Clearing the last slot makes the second bind of the same holder land on a card without a
        // preview. Callers then check that the old preview was removed and that the button does
        // nothing.
        loader.previews[loader.count - 1] = null;
        list.getAdapter().bindViewHolder(holder, loader.count - 1);
        return holder;
    }

    // ---- changelog and update check

    @Test
    public void upgradeShowsTheChangelogOnceAndRefreshesEveryWidget() {
        // One below the current code 147, so the activity takes the upgrade path.
        returningUser(146, true);
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("当前版本：4.5.3_20221015", text(android.R.id.message));
        // Drains started services until the refresh-all intent appears. If it never started,
        // getNextStartedService returns null and the loop throws, failing the test.
        Intent refresh = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        while (!"UPGRADE_REFRESH_ALL_WIDGET".equals(refresh.getAction()))
            refresh = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        press(DialogInterface.BUTTON_POSITIVE);
        // Confirming the changelog stores the current version code.
        assertEquals(147, a.getSharedPreferences("config", 0).getInt("version_code", 0));
    }

    @Test
    public void dailyCheckOffersANewerVersion() throws Exception {
        // Restored before the activity is built so the update request resolves through the stub
        // DNS server.
        System.setProperty("dialogwidget.dns.server", dns);
        returningUser(147, false);
        Robolectric.buildActivity(MainActivity.class).setup();
        // The check runs in the background, so this waits up to 30 seconds for its dialog.
        await(() -> dialog() != null && dialog().isShowing(), 30);
        // The update offer is a platform AlertDialog, and its title carries the version the stub
        // reports.
        assertEquals("发现新版本 1.1", shadowOf((android.app.AlertDialog) dialog()).getTitle().toString());
    }

    // ---- Home

    /** An add-button click on a recommended kind, as WidgetAdapter wires it (previews need hidden values here). */
    static void pressAdd(MainActivity a, WidgetType type) {
        MainHomeFragment home = tab(a);
        WidgetAdapter adapter = (WidgetAdapter) home.cardList.getAdapter();
        // Builds the listener the adapter attaches, with the kind's index in the adapter's items
        // (-1 if the kind is not listed), and clicks it directly with the list as the view.
        new PinWidgetClickListener(adapter, adapter.previews.items.indexOf(type)).onClick(home.cardList);
        idle();
    }

    @Test
    public void homeRecommendsNineKindsAndPinsTheChosenOne() throws Exception {
        // Pinning is reported as supported, so the add flow reaches its confirmation dialog.
        shadowOf(AppWidgetManager.getInstance(app())).setRequestPinAppWidgetSupported(true);
        MainActivity a = open(R.id.nav_home);
        MainHomeFragment home = tab(a);
        assertEquals(9, home.cardList.getAdapter().getItemCount());
        WidgetAdapter.WidgetHolder loading = (WidgetAdapter.WidgetHolder)
                recycledOntoALoadingCard(home.cardList, ((WidgetAdapter) home.cardList.getAdapter()).previews);
        assertEquals(0, loading.container.getChildCount());
        // performClick returns false when no click listener is set, so a card without its preview
        // cannot start a pin.
        assertFalse(loading.addButton.performClick());
        pressAdd(a, WidgetType.TODO);
        assertEquals("将「" + WidgetType.TODO.label + "」添加到桌面？", text(2131296849));
        press(DialogInterface.BUTTON_POSITIVE);
        // Confirming stores the chosen kind as the default and places exactly one widget.
        assertEquals(WidgetType.TODO, CommonService.defaultWidgetType);
        assertEquals(1, placed());

        pressAdd(a, WidgetType.IMAGE);
        // The deprecated kind is refused with a toast and nothing new is placed.
        assertEquals("该功能已被弃用，不再建议使用，请使用新提供的功能。", ShadowToast.getTextOfLatestToast());
        assertEquals(1, placed());
    }

    @Test
    public void homeExplainsALauncherThatCannotPin() throws Exception {
        // Pinning support is not enabled here, so adding shows an explanatory dialog instead of
        // placing a widget.
        MainActivity a = open(R.id.nav_home);
        pressAdd(a, WidgetType.TEXT);
        assertTrue(dialog().isShowing());
        assertEquals(0, placed());
    }

    @Test
    public void homeCopiesTheOfficialAccountName() {
        MainActivity a = open(R.id.nav_home);
        a.findViewById(R.id.join_chat_group).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        ClipboardManager clip = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("会话微件", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制会话微件公众号的名称", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeSharesTheDownloadLink() {
        // A saved log row that the share action is expected to clear, checked by the count of 0
        // below.
        new SystemLog().save();
        MainActivity a = open(R.id.nav_home);
        a.findViewById(R.id.feedback).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        // The click starts a chooser that wraps the actual share intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://www.coolapk.com/apk/com.example.raccoon.dialogwidget"));
        assertEquals(0, LitePal.count(SystemLog.class));
    }

    @Test
    public void homeOpensTheQqGroupSettingsAndDocs() {
        MainActivity a = open(R.id.nav_home);
        a.findViewById(R.id.technical_support).performClick();
        // The first row opens a link whose data ends with the group number from string resources.
        assertTrue(shadowOf(a.getApplication()).getNextStartedActivity().getDataString()
                .endsWith(a.getString(R.string.qq_group)));
        a.findViewById(R.id.system_setting).performClick();
        assertEquals(SettingsActivity.class.getName(),
                shadowOf(a.getApplication()).getNextStartedActivity().getComponent().getClassName());
        a.findViewById(R.id.docs).performClick();
        assertEquals("https://mp.example/album/usage", shadowOf(a.getApplication()).getNextStartedActivity().getDataString());
    }

    // ---- Discover

    static MainDiscoverFragment discover(MainActivity a) throws Exception {
        MainDiscoverFragment d = tab(a);
        // pagerAdapter stays null until the categories are loaded, so tests wait for it.
        await(() -> d.pagerAdapter != null);
        return d;
    }

    @Test
    public void discoverShowsEveryKindByCategory() throws Exception {
        MainDiscoverFragment d = discover(open(R.id.nav_discover));
        int modules = 0;
        // Only modules with a typeId other than -1 get a tab.
        for (HomeModule m : HomeModule.values()) if (m.typeId != -1) modules++;
        assertEquals(modules, d.tabLayout.getTabCount());
        assertEquals(HomeModule.values()[2].title, d.tabLayout.getTabAt(0).getText().toString());
        RecyclerView grid = ((View) d.viewPager.getChildAt(0)).findViewById(2131297012);
        int kinds = 0;
        // The first page lists every kind whose category equals the typeId of the module at index
        // 2, the module named on the first tab.
        for (WidgetType t : WidgetType.values()) if (t.category == HomeModule.values()[2].typeId) kinds++;
        assertEquals(kinds, grid.getAdapter().getItemCount());
        PreviewAdapter.PreviewHolder loading = (PreviewAdapter.PreviewHolder)
                recycledOntoALoadingCard(grid, ((PreviewAdapter) grid.getAdapter()).previews);
        assertEquals(0, loading.container.getChildCount());
        assertFalse(loading.button.performClick());
    }

    @Test
    public void discoverSearchesByName() throws Exception {
        MainDiscoverFragment d = discover(open(R.id.nav_discover));
        d.searchButton.performClick();
        assertEquals(View.VISIBLE, d.searchBar.getVisibility());
        // Cleared so the wait below sees the adapter rebuilt by the search, not the original one.
        d.pagerAdapter = null;
        d.searchInput.setText("热搜");
        d.refreshButton.performClick();
        await(() -> d.pagerAdapter != null);
        RecyclerView grid = ((View) d.viewPager.getChildAt(0)).findViewById(2131297012);
        int hits = 0;
        // The expected hits are the selectable kinds whose label contains the query; search shows
        // them all on one page.
        for (WidgetType t : WidgetType.getSelectable()) if (t.label.contains("热搜")) hits++;
        assertTrue(hits > 0);
        assertEquals(1, d.pagerAdapter.getCount());
        assertEquals(hits, grid.getAdapter().getItemCount());
    }

    @Test
    public void discoverPinsAKindAndRefusesADeprecatedOne() throws Exception {
        shadowOf(AppWidgetManager.getInstance(app())).setRequestPinAppWidgetSupported(true);
        MainActivity a = open(R.id.nav_discover);
        MainDiscoverFragment d = discover(a);
        RecyclerView grid = ((View) d.viewPager.getChildAt(0)).findViewById(2131297012);
        WidgetType first = ((PreviewAdapter) grid.getAdapter()).previews.items.get(0);
        d.onItemClick(first);
        assertEquals("将「" + first.label + "」添加到桌面？", text(R.id.add_tips));
        // Declining the confirmation opens the built-in web page rather than just closing.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(BuiltInWebActivity.class.getName(), shadowOf(a.getApplication()).getNextStartedActivity().getComponent().getClassName());
        d.onItemClick(first);
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(first, CommonService.defaultWidgetType);
        assertEquals(1, placed());

        d.onItemClick(WidgetType.IMAGE);
        // The refusal toast is posted, so the looper is drained before reading it.
        idle();
        assertEquals("该功能已被弃用，不再建议使用，请使用新提供的功能。", ShadowToast.getTextOfLatestToast());
        assertEquals(1, placed());
    }

    // ---- Build

    static AppWidget stored(int appWidgetId, WidgetType type) {
        AppWidget w = new AppWidget();
        w.setAppWidgetId(appWidgetId);
        w.setAppWidgetType(type.id);
        // The saved row carries only a widget id and a kind id.
        w.save();
        return w;
    }

    @Test
    public void buildListsPlacedWidgetsAndOpensOneInTheDesigner() throws Exception {
        CommonService.defaultWidgetType = WidgetType.TODO;
        // The shadow manager creates one widget and returns its id. The activity finds this widget
        // without a stored row.
        int id = shadowOf(AppWidgetManager.getInstance(app())).createWidget(FrameWorkWidget.class, R.layout.widget_pick_item);
        // A stored row whose id no placed widget has; the list must leave it out, as the count of
        // 1 shows.
        stored(id + 100, WidgetType.TEXT);
        MainActivity a = open(R.id.nav_local_widgetics);
        assertEquals(WidgetType.TODO.id, LitePal.where("appWidgetId = ?", "" + id).findFirst(AppWidget.class).getAppWidgetType());
        MainBuildFragment build = tab(a);
        // The list fills in the background, so the test waits for both the adapter and a laid-out
        // first holder.
        await(() -> build.recyclerView.getAdapter() != null && build.recyclerView.findViewHolderForAdapterPosition(0) != null);
        assertEquals(1, build.recyclerView.getAdapter().getItemCount());
        View item = build.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(WidgetType.TODO.label, ((TextView) item.findViewById(R.id.widgetTitle)).getText().toString());
        item.findViewById(R.id.btn).performClick();
        Intent design = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(WidgetDesignActivity.class.getName(), design.getComponent().getClassName());
        // The designer receives the whole AppWidget as a parcelable extra.
        assertEquals(id, ((AppWidget) design.getParcelableExtra("AW_PROVIDER_WIDGET_DATA")).getAppWidgetId());
        WidgetPickAdapter.PreviewHolder loading = (WidgetPickAdapter.PreviewHolder) recycledOntoALoadingCard(
                build.recyclerView, ((WidgetPickAdapter) build.recyclerView.getAdapter()).source);
        assertEquals(0, loading.previewContainer.getChildCount());
    }

    @Test
    public void buildShowsTheEmptyViewWhenNothingIsPlaced() throws Exception {
        // A stored row with no placed widget behind it still counts as nothing placed.
        stored(7, WidgetType.TODO);
        MainBuildFragment build = tab(open(R.id.nav_local_widgetics));
        await(() -> build.emptyView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, build.recyclerView.getVisibility());
    }

    // ---- Profile

    static MainProfileFragment profile(MainActivity a) {
        return tab(a);
    }

    static void signedIn(String phone) throws Exception {
        // Signs in through the stub backend and stores the data object of the login response,
        // skipping the login UI.
        AccountUpdateService.store(AccountUpdateService.call("login", "phone", phone).getAsJsonObject("data"));
    }

    @Test
    public void loginShowsANonMemberAndThePlans() throws Exception {
        MainActivity a = open(R.id.nav_profile);
        MainProfileFragment p = profile(a);
        assertEquals(View.VISIBLE, p.notBoundCard.getVisibility());
        a.findViewById(2131296796).performClick();
        Intent request = shadowOf(a).getNextStartedActivityForResult().intent;
        // Robolectric does not launch started activities, so the requested dialog activity is
        // built here from the captured intent.
        DialogActivity host = Robolectric.buildActivity(DialogActivity.class, request).setup().get();
        Dialog login = dialog();
        input(login.getWindow().getDecorView()).setText("13800000009");
        press(DialogInterface.BUTTON_POSITIVE);
        await(() -> shadowOf(host).getResultCode() == Activity.RESULT_OK);
        // The host's result is handed back to the main activity by hand, as the real framework
        // would do.
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, null);
        idle();
        assertEquals(View.VISIBLE, p.mBoundCard.getVisibility());
        // The masked phone keeps the first three and last three digits: 13800000009 becomes
        // 138*****009.
        assertEquals("138*****009", p.mPhoneText.getText().toString());
        assertEquals("非会员", p.mVipExpiryText.getText().toString());
        assertTrue(p.vipHintRow.getChildCount() > 0);
        assertTrue(p.selectedText.getText().toString().startsWith("所选套餐："));
    }

    @Test
    public void payingCreatesAnOrderThatStaysUnpaid() throws Exception {
        signedIn("13900000001");
        MainActivity a = open(R.id.nav_profile);
        a.findViewById(2131296334).performClick();
        // The order round trip is slower, so the wait is 20 seconds.
        await(() -> ShadowToast.shownToastCount() > 0, 20);
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        // An expiry of 0 means no membership was granted, shown as a non-member below.
        assertEquals(0, LitePal.findFirst(LoginInfo.class).getVipExpiry());
        assertEquals("非会员", profile(a).mVipExpiryText.getText().toString());
    }

    @Test
    public void theServerRefusesAnActivationCode() throws Exception {
        signedIn("13900000002");
        MainActivity a = open(R.id.nav_profile);
        a.findViewById(2131297322).performClick();
        Dialog code = dialog();
        input(code.getWindow().getDecorView()).setText("ABCD-1234");
        press(DialogInterface.BUTTON_POSITIVE);
        await(() -> ShadowToast.shownToastCount() > 0);
        assertEquals("激活码无效", ShadowToast.getTextOfLatestToast());
        // The code dialog stays open after a refusal so the code can be corrected.
        assertTrue(code.isShowing());
    }

    @Test
    public void theWechatRowTriesWechatAndKeepsTheAccount() throws Exception {
        signedIn("13900000006");
        MainActivity a = open(R.id.nav_profile);
        a.findViewById(2131296973).performClick();
        DialogActivity host = Robolectric.buildActivity(DialogActivity.class, shadowOf(a).getNextStartedActivityForResult().intent).setup().get();
        await(() -> ShadowToast.shownToastCount() > 0);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("未能调起微信"));
        // The failed launch finishes the host activity without touching the stored account.
        assertTrue(host.isFinishing());
        assertEquals("13900000006", LitePal.findFirst(LoginInfo.class).getUserPhone());
        assertEquals("(点击绑定)", profile(a).mWxNameText.getText().toString());
    }

    @Test
    public void logoutShowsTheSignedOutCard() throws Exception {
        signedIn("13900000003");
        MainActivity a = open(R.id.nav_profile);
        MainProfileFragment p = profile(a);
        ((Toolbar) a.findViewById(2131297257)).getMenu().performIdentifierAction(2131296798, 0);
        assertEquals("是否退出当前账号?", text(android.R.id.message));
        press(DialogInterface.BUTTON_POSITIVE);
        // Confirming deletes the stored login row and shows the signed-out card again.
        assertNull(LitePal.findFirst(LoginInfo.class));
        assertEquals(View.VISIBLE, p.notBoundCard.getVisibility());
    }

    @Test
    public void accountIsDeletedOnTheFifthPress() throws Exception {
        signedIn("13900000005");
        MainActivity a = open(R.id.nav_profile);
        ((Toolbar) a.findViewById(2131297257)).getMenu().performIdentifierAction(2131296572, 0);
        idle();
        AlertDialog warn = (AlertDialog) dialog();
        Button ok = warn.getButton(DialogInterface.BUTTON_POSITIVE);
        // Four presses only count down, so the label shows one press left and the account still
        // exists.
        for (int i = 0; i < 4; i++) ok.performClick();
        assertEquals("💀确定注销（1）", ok.getText().toString());
        assertFalse(LitePal.findFirst(LoginInfo.class) == null);
        ok.performClick();
        // The fifth press deletes the account in the background, then the row is gone and the
        // warning closes.
        await(() -> LitePal.findFirst(LoginInfo.class) == null && !warn.isShowing());
        assertEquals(View.VISIBLE, profile(a).notBoundCard.getVisibility());
        assertNotNull(ShadowToast.getTextOfLatestToast());
    }
}
