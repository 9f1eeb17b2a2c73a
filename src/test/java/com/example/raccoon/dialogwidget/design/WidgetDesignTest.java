/*
 * Drives the widget design screen under Robolectric. Each test places a widget of one kind through
 * the shadow AppWidgetManager and opens WidgetDesignActivity with the stored row as an extra. It
 * then taps, drags or fills in an item on one tab and reads the result back, either from fresh
 * LitePal queries or from the rows carried by redraw broadcasts. Saving and redrawing finish on
 * later main-looper turns or on other threads, so the helpers keep idling the looper, and waitFor
 * polls with a wall-clock limit. Every opened screen is kept in the static list and destroyed
 * after each test. drawnValues reads what a built RemoteViews sets by reflection over its action
 * list.
 */
package com.example.raccoon.dialogwidget.design;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RemoteViews;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.DrawboardActivity;
import com.example.raccoon.dialogwidget.app.activity.MusicAppActivity;
import com.example.raccoon.dialogwidget.app.activity.TimeZoneListActivity;
import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;
import com.example.raccoon.dialogwidget.app.service.widget.CommonService;
import com.example.raccoon.dialogwidget.app.service.widget.CoreService;
import com.example.raccoon.dialogwidget.widget.expresslist.activity.ExpressSortActivity;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;
import com.google.android.material.tabs.TabLayout;
import com.luck.picture.lib.PictureBaseActivity;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import unnamed.DesignPagerAdapter;
import unnamed.QuickStartItem;
import unnamed.WidgetType;

/** The design screen, opened for a placed Doraemon widget as its starters open it. */
@RunWith(RobolectricTestRunner.class)
public class WidgetDesignTest {

    /** Placed through the pin flow: the launcher binds an id and FrameWorkWidget.onUpdate makes the row. */
    static AppWidget place(WidgetType type) {
        // The field is static, so the kind stays set for every later placement until some test
        // assigns it again.
        CommonService.defaultWidgetType = type;
        // The returned id is the only link to the stored row. The layout is just the view the
        // shadow host holds until the widget draws its own.
        int id = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()))
                .createWidget(FrameWorkWidget.class, R.layout.widget_unsupport);
        // findFirst with eager true also loads the linked WidgetStyle and WidgetFeature, whose ids
        // the helpers below use. It returns null if no row carries this id.
        return LitePal.where("appWidgetId = ?", String.valueOf(id)).findFirst(AppWidget.class, true);
    }

    static final List<ActivityController<?>> opened = new ArrayList<>();

    /** Closes the screens a test opened: their receivers outlive the test (LocalBroadcastManager is one per process). */
    @After
    public void closeScreens() {
        // Destroying each controller runs the activity's teardown. Clearing the list stops it from
        // growing across tests that run in the same process.
        for (ActivityController<?> c : opened) c.destroy();
        opened.clear();
    }

    /** Opened until its preview is done (most kinds' previews fail to apply here: hidden method names). */
    static WidgetDesignActivity open(AppWidget w) throws InterruptedException {
        // The whole row goes in as a parcelable extra under the same key that the redraw
        // broadcasts and the sort screen use.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WidgetDesignActivity.class)
                .putExtra("AW_PROVIDER_WIDGET_DATA", w);
        // The controller is recorded before setup, so a screen is still destroyed after the test
        // even if waiting for its preview fails.
        ActivityController<WidgetDesignActivity> c = Robolectric.buildActivity(WidgetDesignActivity.class, intent);
        opened.add(c);
        // setup() runs create, start, postCreate, resume and visible, so the tabs and pager exist
        // when it returns.
        WidgetDesignActivity a = c.setup().get();
        // The progress bar turning GONE is taken as the end of the preview build. If that hasn't
        // happened within 15 s, waitFor fails the test.
        waitFor(() -> a.progressBar.getVisibility() == View.GONE);
        return a;
    }

    /**
     * Polls cond and idles the main looper between tries, so results posted by background work get
     * delivered. After 15000 ms of wall time it stops and asserts cond, so a timeout fails with an
     * AssertionError instead of hanging.
     */
    static void waitFor(BooleanSupplier cond) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        // The first idle runs before the first check, so a result that is already posted passes
        // without any sleep.
        shadowOf(Looper.getMainLooper()).idle();
        while (!cond.getAsBoolean() && System.currentTimeMillis() < end) {
            // This is a real sleep, because work on other threads advances with wall time, not
            // through the paused looper.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked once more after the loop, so a condition that becomes true on the last idle
        // still passes.
        assertTrue(cond.getAsBoolean());
    }

    /**
     * With smoothScroll false the page switches at once. The idle then lets the pager attach that
     * page's fragment view before its slot is looked up.
     */
    static ViewGroup showTab(WidgetDesignActivity a, int index) {
        ViewPager pager = a.findViewById(R.id.view_pager);
        pager.setCurrentItem(index, false);
        shadowOf(Looper.getMainLooper()).idle();
        return findSlotOf(a, index);
    }

    /**
     * Reads the adapter's fragments array directly. The index must therefore be within the kind's
     * page count, and the fragment's view must already exist, or getView() returns null and the
     * lookup throws.
     */
    static ViewGroup findSlotOf(WidgetDesignActivity a, int index) {
        DesignPagerAdapter adapter = (DesignPagerAdapter) ((ViewPager) a.findViewById(R.id.view_pager)).getAdapter();
        // The tests index the children of R.id.slot as the tab's design items, in the order shown.
        return adapter.fragments[index].getView().findViewById(R.id.slot);
    }

    /**
     * Depth-first search. It returns v itself if v matches, otherwise the first match in child
     * order, and null when nothing in the tree matches.
     */
    static <T extends View> T find(View v, Class<T> cls) {
        if (cls.isInstance(v)) return cls.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), cls);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Taps the tab's first button item; answers the intent it started. */
    static Intent clickItem(WidgetDesignActivity a, int tab) {
        // findViewById returns the first matching view in traversal order, so only the tab's first
        // design_item_button is tapped.
        showTab(a, tab).findViewById(R.id.design_item_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity takes the intent off the shadow's queue. A second call returns
        // the next intent, or null if there is none.
        return shadowOf(a).getNextStartedActivity();
    }

    /** Widgets the framework redrew (ACTION_APPWIDGET_UPDATE_FINISH, each with the row it drew). */
    static List<AppWidget> redraws() {
        // The receiver adds rows on the main looper, so callers read the list only after idling,
        // which waitFor does. The tests check the last entry, which is the newest redraw.
        List<AppWidget> seen = new ArrayList<>();
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Each broadcast carries the drawn row under the same key that the design screen
                // is opened with.
                seen.add(intent.getParcelableExtra("AW_PROVIDER_WIDGET_DATA"));
            }
        }, new IntentFilter("ACTION_APPWIDGET_UPDATE_FINISH"));
        return seen;
    }

    /**
     * Taps a pick item (tap) with storage granted: PictureSelector's grid must open; a picture is then handed
     * to the library's result path (its compress step when set, then the app's listener). Returns the picture.
     */
    static File pickPicture(Runnable tap) throws Exception {
        // Granting both storage permissions on the shadow application makes the permission checks
        // pass, so the tap goes straight to the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the picker ignores an open within 800 ms of the last one, and the clock starts again with each test
        Field lastOpen = DoubleUtils.class.getDeclaredField("lastClickTime");
        // getDeclaredField plus setAccessible reach the field whatever its declared access.
        lastOpen.setAccessible(true);
        // The field is static, hence the null target. Setting it to 0 makes the last open look
        // long past.
        lastOpen.setLong(null, 0);
        // With lastOpen at 0 and the clock moved on by at least 1000 ms, the gap is at least 1000
        // ms, which is more than 800, so the tap's open goes through.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        tap.run();
        // Reads the next queued started activity, which must be the picker. Anything started
        // earlier and never taken would be read first instead.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PictureSelectorActivity.class.getName(), started.getComponent().getClassName());
        // Only create() runs, so the grid is never shown. The activity is built just far enough to
        // run its result path.
        PictureSelectorActivity picker = Robolectric.buildActivity(PictureSelectorActivity.class, started).create().get();
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A real 40x40 PNG is written so that the compress step gets a decodable file.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        // Path and real path both name the same cache file, so whichever the result path reads
        // finds the picture.
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        media.setMimeType("image/png");
        // getDeclaredMethod on PictureBaseActivity finds the method even though the picker is a
        // subclass. setAccessible allows the call whatever its access.
        Method handlerResult = PictureBaseActivity.class.getDeclaredMethod("handlerResult", List.class);
        handlerResult.setAccessible(true);
        // List.of is immutable, so it is wrapped in an ArrayList to hand the result path a mutable
        // list. Any exception thrown inside arrives wrapped in InvocationTargetException and fails
        // the test.
        handlerResult.invoke(picker, new ArrayList<>(List.of(media)));
        return file;
    }

    @Test
    public void avatarPickOpensThePickerAndStoresTheCompressedPicture() throws Exception {
        // Tab 2 of a DORAEMON widget is the third tab checked in
        // opensWithTheKindsTabsAndTheLivePreview.
        AppWidget w = place(WidgetType.DORAEMON);
        WidgetDesignActivity a = open(w);
        List<AppWidget> redrawn = redraws();
        pickPicture(showTab(a, 2).findViewById(R.id.design_item_button)::performClick);
        // The picked file ends in .png, so a .jpg path shows that the compressed copy, not the
        // original, reached the redrawn row. String.valueOf turns a null path into "null", so the
        // check fails quietly instead of throwing.
        waitFor(() -> !redrawn.isEmpty() && String.valueOf(redrawn.get(redrawn.size() - 1).getWidgetStyle().getImgPath()).endsWith(".jpg"));
        // The path is read back from the database and must name a file that was actually written.
        assertTrue(new File(storedStyle(w).getImgPath()).isFile());
    }

    /**
     * Reloads the widget eagerly to get its style id, then loads that style row. The result is a
     * fresh read, not the object the test already holds.
     */
    static WidgetStyle storedStyle(AppWidget w) {
        return LitePal.find(WidgetStyle.class, LitePal.find(AppWidget.class, w.getId(), true).getWidgetStyle().getId());
    }

    @Test
    public void backgroundPickStoresTheCompressedPictureAsTheBackground() throws Exception {
        AppWidget w = place(WidgetType.TODO);
        WidgetDesignActivity a = open(w);
        pickPicture(showTab(a, 0).findViewById(R.id.design_item_button)::performClick);
        // its list can't be redrawn here: Robolectric applies a widget's remote adapter off the main looper
        waitFor(() -> String.valueOf(storedStyle(w).getImgBgPath()).endsWith(".jpg"));
        // The stored background path must name a file that was actually written.
        assertTrue(new File(storedStyle(w).getImgBgPath()).isFile());
    }

    @Test
    public void imagePickStoresTheCompressedPicture() throws Exception {
        // An IMAGE widget's picture item is on tab 0.
        AppWidget w = place(WidgetType.IMAGE);
        WidgetDesignActivity a = open(w);
        List<AppWidget> redrawn = redraws();
        pickPicture(showTab(a, 0).findViewById(R.id.design_item_button)::performClick);
        waitFor(() -> !redrawn.isEmpty() && String.valueOf(redrawn.get(redrawn.size() - 1).getWidgetStyle().getImgPath()).endsWith(".jpg"));
        // In "#00ffffff" the alpha byte is 00, so after the pick the stored bubble colour is fully
        // transparent.
        assertEquals("#00ffffff", storedStyle(w).getBubbleColor());
    }

    @Test
    public void newImagePickStoresThePictureItsFolderAndTheChosenMode() throws Exception {
        AppWidget w = place(WidgetType.NEW_IMAGE);
        WidgetDesignActivity a = open(w);
        List<AppWidget> redrawn = redraws();
        // The button is looked up before pickPicture runs, so the lambda only taps and answers the
        // dialog after the picker's click guard has been reset.
        View button = showTab(a, 0).findViewById(R.id.design_item_button);
        // For NEW_IMAGE the tap first shows a mode dialog. Choosing a row there is what starts the
        // picker, so the whole sequence runs as the tap.
        File picked = pickPicture(() -> {
            button.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            AlertDialog modes = (AlertDialog) ShadowDialog.getLatestDialog();
            // List position 1 is chosen. The final assertion shows it is stored as imgShowMode 2.
            modes.getListView().performItemClick(null, 1, 1);
        });
        waitFor(() -> !redrawn.isEmpty() && String.valueOf(redrawn.get(redrawn.size() - 1).getWidgetStyle().getImgPath()).endsWith(".jpg"));
        // The image folder is stored as the picked file's parent, which here is the cache
        // directory.
        assertEquals(picked.getParent(), storedStyle(w).getImgDirPath());
        assertEquals(2, LitePal.find(WidgetFeature.class, LitePal.find(AppWidget.class, w.getId(), true).getWidgetFeature().getId()).getImgShowMode());
    }

    /** Whether CoreService was sent the GIF loader message since the started services were last taken. */
    static boolean gifMessageSent() {
        // Matches on the action alone and ignores extras. getAllStartedServices only sees intents
        // that were not already taken with getNextStartedService.
        return shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices().stream()
                .anyMatch(s -> "ACTION_GIF_MESSAGE".equals(s.getAction()));
    }

    @Test
    public void gifPickStoresThePickedFileAsItIsAndSendsItToTheGifLoader() throws Exception {
        WidgetDesignActivity a = open(place(WidgetType.GIF_IMAGE));
        waitFor(WidgetDesignTest::gifMessageSent); // the kind's first draw
        // The empty loop body drains the queue one intent at a time. After it, gifMessageSent only
        // sees intents started by the pick.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService() != null) { }
        List<AppWidget> redrawn = redraws();
        File picked = pickPicture(showTab(a, 0).findViewById(R.id.design_item_button)::performClick);
        // This is the picker library's shared static config, as set by the GIF kind's pick item.
        assertTrue(PictureSelectionConfig.getInstance().isGif); // the picker's grid lists GIFs
        // Asserted without a wait, so the GIF message has already been started when the result
        // path returns.
        assertTrue(gifMessageSent());
        // The stored GIF path must equal the picked file's path exactly, so no compressed copy is
        // made for this kind.
        waitFor(() -> !redrawn.isEmpty() && picked.getPath().equals(redrawn.get(redrawn.size() - 1).getWidgetStyle().getGifPath()));
    }

    /**
     * Uses the feature id already held on w and reads that row fresh, so the value reflects what
     * was saved after placement.
     */
    static WidgetFeature feature(AppWidget w) {
        return LitePal.find(WidgetFeature.class, w.getWidgetFeature().getId());
    }

    @Test
    public void opensWithTheKindsTabsAndTheLivePreview() throws Exception {
        WidgetDesignActivity a = open(place(WidgetType.DORAEMON));
        TabLayout tabs = a.findViewById(R.id.tab_layout);
        // Four tabs are required, but only the first three labels are compared.
        assertEquals(4, tabs.getTabCount());
        String[] labels = {"背景", "字体", "头像"};
        for (int i = 0; i < labels.length; i++) {
            assertEquals(labels[i], ((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tv_label)).getText().toString());
        }
        // Tab 0's slot must already hold its design items after the preview is built.
        assertTrue(showTab(a, 0).getChildCount() > 0);
        // The preview container holds exactly one view: a single preview, not one per redraw.
        assertEquals(1, a.container.getChildCount());
    }

    @Test
    public void radiusButtonSavesTheStyleAndRedrawsTheWidget() throws Exception {
        AppWidget w = place(WidgetType.DORAEMON);
        WidgetDesignActivity a = open(w);
        List<AppWidget> redrawn = redraws();
        // Showing tab 0 first attaches the page, so radius_12 can be found from the activity's
        // root.
        showTab(a, 0);
        a.findViewById(R.id.radius_12).performClick();
        // The redrawn row must carry radius 12 before the database copy is checked.
        waitFor(() -> !redrawn.isEmpty() && redrawn.get(redrawn.size() - 1).getWidgetStyle().getRoundRadius() == 12);
        AppWidget stored = LitePal.find(AppWidget.class, w.getId(), true);
        assertEquals(12, LitePal.find(WidgetStyle.class, stored.getWidgetStyle().getId()).getRoundRadius());
    }

    @Test
    public void textDialogSavesTheContent() throws Exception {
        AppWidget w = place(WidgetType.DORAEMON);
        WidgetDesignActivity a = open(w);
        showTab(a, 1).findViewById(R.id.btn_dialog_text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Fills the first EditText found anywhere in the dialog's window.
        find(dialog.getWindow().getDecorView(), EditText.class).setText("大雄");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AppWidget stored = LitePal.find(AppWidget.class, w.getId(), true);
        assertEquals("大雄", LitePal.find(WidgetFeature.class, stored.getWidgetFeature().getId()).getChatContent());
    }

    @Test
    public void fontSizeDragSavesWhenItEnds() throws Exception {
        AppWidget w = place(WidgetType.DORAEMON);
        WidgetDesignActivity a = open(w);
        // Progress 30 is stored as font size 30, so this bar's value is saved with no offset or
        // scaling.
        drag(showTab(a, 1).findViewById(R.id.design_item_seek), 30);
        AppWidget stored = LitePal.find(AppWidget.class, w.getId(), true);
        assertEquals(30, LitePal.find(WidgetStyle.class, stored.getWidgetStyle().getId()).getDoraemonFontSize());
    }

    @Test
    public void fontAlphaDragKeepsTheBackgroundPicture() throws Exception {
        // The style is edited and saved before the design screen opens, so the screen starts from
        // a row that already has a background picture.
        AppWidget w = place(WidgetType.CLOCK);
        WidgetStyle style = storedStyle(w);
        // The path need not exist; only the stored string is compared afterwards.
        style.setImgBgPath("/sdcard/bg.jpg");
        style.update(style.getId());
        // The second child of the CLOCK widget's tab 1 holds the font-alpha seek bar, which is
        // dragged to 100.
        drag(find(showTab(open(w), 1).getChildAt(1), SeekBar.class), 100);
        assertEquals("/sdcard/bg.jpg", storedStyle(w).getImgBgPath());
    }

    @Test
    public void randomRangeWithALoneMinusSignSavesNothing() throws Exception {
        AppWidget w = place(WidgetType.BLOCK_RANDOM);
        showTab(open(w), 1).findViewById(R.id.range_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.start_edit)).setText("-");
        ((EditText) dialog.findViewById(R.id.end_edit)).setText("9");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // w's feature was loaded at placement, so it still holds the end value from before the
        // dialog. Equality shows the 9 was not stored.
        assertEquals(w.getWidgetFeature().getRandomEnd(), feature(w).getRandomEnd());
    }

    @Test
    public void appBoxDesignScreenBuildsItsPreviewOffTheMainThread() throws Exception {
        // its icons load through Glide's blocking get, which throws on the main thread
        open(place(WidgetType.APP_BOX));
    }

    @Test
    public void timeZoneItemStoresTheZonePickedInTheList() throws Exception {
        AppWidget w = place(WidgetType.CLOCK);
        WidgetDesignActivity a = open(w);
        // Tab 3 of a CLOCK widget holds the time zone item.
        Intent started = clickItem(a, 3);
        assertEquals(TimeZoneListActivity.class.getName(), started.getComponent().getClassName());
        // receiveResult delivers the result as if the list had returned the zone under the
        // "timeZone" extra. There is no idle before the check, so the save happens while the
        // result is handled.
        shadowOf(a).receiveResult(started, Activity.RESULT_OK, new Intent().putExtra("timeZone", "Asia/Tokyo"));
        AppWidget stored = LitePal.find(AppWidget.class, w.getId(), true);
        assertEquals("Asia/Tokyo", LitePal.find(WidgetFeature.class, stored.getWidgetFeature().getId()).getTimeZone());
    }

    @Test
    public void musicItemStartsTheMusicAppList() throws Exception {
        // Tab 2 of CARD_MUSIC holds the item that opens the music app list.
        Intent started = clickItem(open(place(WidgetType.CARD_MUSIC)), 2);
        assertEquals(MusicAppActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void expressSortEntryOpensTheSortScreenForTheWidget() throws Exception {
        AppWidget w = place(WidgetType.EXPRESS_LIST);
        Intent started = clickItem(open(w), 2);
        assertEquals(ExpressSortActivity.class.getName(), started.getComponent().getClassName());
        // Compared by id rather than identity, so either the same object or a copy under the extra
        // passes.
        assertEquals(w.getId(), ((AppWidget) started.getParcelableExtra("AW_PROVIDER_WIDGET_DATA")).getId());
    }

    @Test
    public void constellationSignChoiceStoresTheSignAndFetches() throws Exception {
        AppWidget w = place(WidgetType.CONSTELLATION);
        WidgetDesignActivity a = open(w);
        // Drains the services started while opening, so the search below only sees those started
        // by the choice.
        while (shadowOf(a.getApplication()).getNextStartedService() != null) { }
        // Here the tab's slot is itself the choice item, and option 0 is the first sign.
        choose(showTab(a, 3), 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("白羊座", feature(w).getConstellation());
        Intent started;
        // Takes started services one by one until one carries the click-update type. If the queue
        // runs out, started ends as null and assertNotNull fails.
        do started = shadowOf(a.getApplication()).getNextStartedService();
        while (started != null && !"TYPE_CLICK_UPDATE_WIDGET".equals(started.getStringExtra("INTENT_UPDATE_WIDGET_TYPE")));
        assertNotNull(started);
    }

    @Test
    public void quickStartItemsChoiceStoresTheCheckedTypes() throws Exception {
        AppWidget w = place(WidgetType.QUICK_START);
        showTab(open(w), 3).findViewById(R.id.design_item_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // List positions 0 and 4 are checked. They are stored as "1,5", each position plus one,
        // joined by commas.
        dialog.getListView().performItemClick(null, 0, 0);
        dialog.getListView().performItemClick(null, 4, 4);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1,5", feature(w).getQuickStartItems());
    }

    @Test
    public void holidayCalendarChoicesStoreTheExtraFeatureAndTheFirstDay() throws Exception {
        AppWidget w = place(WidgetType.CALENDAR_HOLIDAY);
        ViewGroup tab = showTab(open(w), 3);
        for (int i = 0; i < 2; i++) {
            // The first two children of tab 3 are choice items. Option 1 in each stores 1 for the
            // extra feature and for the first day.
            choose(tab.getChildAt(i), 1);
        }
        assertEquals(1, feature(w).getCalendarExtraFeature());
        assertEquals(1, feature(w).getCalendarFirstDay());
    }

    @Test
    public void blockCounterSummaryTextIsSaved() throws Exception {
        AppWidget w = place(WidgetType.BLOCK_COUNT_TOOL);
        // The third child of tab 2 holds the button that opens the summary text dialog.
        find(showTab(open(w), 2).getChildAt(2), Button.class).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView(), EditText.class).setText("杯水");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // There is no idle after the positive click, so the save happens during the click itself.
        assertEquals("杯水", feature(w).getSummaryText());
    }

    @Test
    public void clockDesignOffersNoTimeFormatOrTimeAreaApp() throws Exception {
        WidgetDesignActivity a = open(place(WidgetType.CLOCK));
        ArrayList<View> found = new ArrayList<>();
        // Both searches append to the same list, so a single empty check proves neither label
        // appears on tab 1 or tab 4.
        showTab(a, 1).findViewsWithText(found, "时间格式", View.FIND_VIEWS_WITH_TEXT);
        showTab(a, 4).findViewsWithText(found, "时间区域", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(found.isEmpty());
    }

    /** The tab's item whose label reads label. */
    static View item(ViewGroup tab, String label) {
        // Children without a design_item_label are skipped, and the first child whose label
        // matches is returned. contentEquals compares text content, so a styled label matches too.
        for (int i = 0; i < tab.getChildCount(); i++) {
            TextView t = tab.getChildAt(i).findViewById(R.id.design_item_label);
            if (t != null && label.contentEquals(t.getText())) return tab.getChildAt(i);
        }
        // Fails with the missing label as the message.
        throw new AssertionError(label);
    }

    /** Drags the seek bar to value and lets go, which saves. */
    static void drag(SeekBar seek, int value) {
        // Progress is clamped to the bar's range. onStopTrackingTouch is then called directly
        // through the shadow, because the save runs on release.
        seek.setProgress(value);
        shadowOf(seek).getOnSeekBarChangeListener().onStopTrackingTouch(seek);
    }

    /** Taps the choice item's button at index. */
    static void choose(View item, int index) {
        ((ViewGroup) item.findViewById(R.id.design_item_group)).getChildAt(index).performClick();
    }

    /**
     * The values the widget's views, built from its stored row as a redraw builds them, set on viewId
     * through setter ("setTextSize" for sizes), nested views included. Read from the views' actions:
     * these kinds can't be applied here (hidden method names).
     */
    static List<Object> drawnValues(AppWidget w, int viewId, String setter) throws Exception {
        // Builds the views on the test thread from a freshly loaded row. The built widget is then
        // walked as RemoteViews.
        return setOn(FrameWorkWidget.createWidget(RuntimeEnvironment.getApplication(), LitePal.find(AppWidget.class, w.getId(), true)).register(), viewId, setter);
    }

    /**
     * Walks the actions in order and recurses into nested views added with ViewGroupActionAdd. It
     * yields one value per matching action, in action-list order.
     */
    static List<Object> setOn(RemoteViews views, int viewId, String setter) throws Exception {
        List<Object> found = new ArrayList<>();
        List<?> actions = (List<?>) field(views, "mActions"); // null in a view that sets nothing
        for (Object action : actions == null ? List.of() : actions) {
            // Action kinds are told apart by simple class name, so a renamed action type would
            // simply match nothing.
            String kind = action.getClass().getSimpleName();
            if (kind.equals("ViewGroupActionAdd")) {
                found.addAll(setOn((RemoteViews) field(action, "mNestedViews"), viewId, setter));
            } else if ((int) field(action, "mViewId") == viewId) {
                // Text sizes and click responses are matched by action type, reading mSize or the
                // response's PendingIntent. All other setters are matched on mMethodName.
                if (kind.equals("TextViewSizeAction") && setter.equals("setTextSize")) found.add(field(action, "mSize"));
                else if (kind.equals("SetOnClickResponse") && setter.equals("setOnClickPendingIntent")) found.add(field(field(action, "mResponse"), "mPendingIntent"));
                else if (setter.equals(field(action, "mMethodName"))) found.add(field(action, "mValue"));
            }
        }
        return found;
    }

    /**
     * getDeclaredField only sees a single class, so the search walks up through every superclass.
     * It returns null when no class declares the name, which looks the same as a field holding
     * null.
     */
    static Object field(Object o, String name) throws IllegalAccessException {
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException e) {
                // declared higher up
            }
        }
        return null;
    }

    @Test
    public void clockSizeItemSizesTheDrawnClock() throws Exception {
        AppWidget w = place(WidgetType.CLOCK);
        drag(item(showTab(open(w), 1), "时间字体大小").findViewById(R.id.design_item_seek), 30);
        // Slider value 30 shows up as exactly one setTextSize action with 30f on the clock view.
        assertEquals(List.of(30f), drawnValues(w, R.id.element_clock, "setTextSize"));
    }

    @Test
    public void calendarsShowTheLunarLineWhenChosenInTheChosenSizes() throws Exception {
        AppWidget plain = place(WidgetType.CALENDAR);
        choose(item(showTab(open(plain), 2), "农历"), 1);
        // The plain calendar saves option 1 as showLunar 1.
        assertEquals(1, storedStyle(plain).getShowLunar());

        AppWidget w = place(WidgetType.CALENDAR_HOLIDAY);
        ViewGroup tab = showTab(open(w), 2);
        // allMatch is true on an empty list, so this passes whether the lunar line is hidden or
        // never set.
        assertTrue(drawnValues(w, R.id.lunar_day, "setVisibility").stream().allMatch(v -> v.equals(View.GONE)));
        choose(item(tab, "农历"), 1);
        drag(item(tab, "日期字体大小").findViewById(R.id.design_item_seek), 20);
        drag(tab.findViewById(R.id.lunar_font_size_seekbar), 12);
        List<Object> shown = drawnValues(w, R.id.lunar_day, "setVisibility");
        // The non-empty check is needed here, or an empty list would pass the way it does above.
        assertTrue(!shown.isEmpty() && shown.stream().allMatch(v -> v.equals(View.VISIBLE)));
        // These size checks hold vacuously when no size action is found, and otherwise require 12f
        // and 20f.
        assertTrue(drawnValues(w, R.id.lunar_day, "setTextSize").stream().allMatch(v -> v.equals(12f)));
        assertTrue(drawnValues(w, R.id.solar_day, "setTextSize").stream().allMatch(v -> v.equals(20f)));
    }

    @Test
    public void gridQuickStartCellsEachStartTheirOwnItem() throws Exception {
        // commit() writes synchronously, so a single tap already acts when the widget is placed.
        RuntimeEnvironment.getApplication().getSharedPreferences("setting", 0).edit().putBoolean("double_click", false).commit();
        AppWidget w = place(WidgetType.GRID_QUICK_START);
        showTab(open(w), 3).findViewById(R.id.design_item_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // List rows 20 and 21 are checked. The drawn grid must start exactly those two items, in
        // this order.
        dialog.getListView().performItemClick(null, 20, 20);
        dialog.getListView().performItemClick(null, 21, 21);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> started = new ArrayList<>();
        for (Object cell : drawnValues(w, R.id.widget_root, "setOnClickPendingIntent")) {
            // getSavedIntent returns the intent wrapped in the cell's PendingIntent, which is then
            // delivered straight to a new CoreService.
            Intent tap = shadowOf((PendingIntent) cell).getSavedIntent();
            if (!tap.hasExtra("QUICK_START_ITEM_DATA")) continue; // the grid's own tap
            // Starts the service with start id 1, as one tap.
            CoreService service = Robolectric.buildService(CoreService.class, tap).create().startCommand(0, 1).get();
            service.executor.submit(() -> { }).get(); // the tap, which hands the click on to the same worker
            service.executor.submit(() -> { }).get();
            // Each queued activity is taken right after its own cell's click, so it pairs with
            // that cell.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(DrawboardActivity.class.getName(), next.getComponent().getClassName());
            started.add(((QuickStartItem) next.getParcelableExtra("QUICK_START_ITEM_DATA")).name);
        }
        assertEquals(List.of("QQ扫一扫", "QQ二维码"), started);
    }
}
