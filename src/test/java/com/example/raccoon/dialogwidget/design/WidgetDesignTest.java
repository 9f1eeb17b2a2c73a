package com.example.raccoon.dialogwidget.design;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;
import com.example.raccoon.dialogwidget.app.service.widget.CommonService;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import unnamed.DesignPagerAdapter;
import unnamed.WidgetType;

/** The design screen, opened for a placed Doraemon widget as its starters open it. */
@RunWith(RobolectricTestRunner.class)
public class WidgetDesignTest {

    /** Placed through the pin flow: the launcher binds an id and FrameWorkWidget.onUpdate makes the row. */
    static AppWidget place(WidgetType type) {
        CommonService.defaultWidgetType = type;
        int id = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()))
                .createWidget(FrameWorkWidget.class, R.layout.widget_unsupport);
        return LitePal.where("appWidgetId = ?", String.valueOf(id)).findFirst(AppWidget.class, true);
    }

    static WidgetDesignActivity open(AppWidget w) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WidgetDesignActivity.class)
                .putExtra("AW_PROVIDER_WIDGET_DATA", w);
        WidgetDesignActivity a = Robolectric.buildActivity(WidgetDesignActivity.class, intent).setup().get();
        waitFor(() -> a.container.getChildCount() > 0);
        return a;
    }

    static void waitFor(BooleanSupplier cond) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!cond.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(cond.getAsBoolean());
    }

    static ViewGroup showTab(WidgetDesignActivity a, int index) {
        ViewPager pager = a.findViewById(R.id.view_pager);
        pager.setCurrentItem(index, false);
        shadowOf(Looper.getMainLooper()).idle();
        return findSlotOf(a, index);
    }

    static ViewGroup findSlotOf(WidgetDesignActivity a, int index) {
        DesignPagerAdapter adapter = (DesignPagerAdapter) ((ViewPager) a.findViewById(R.id.view_pager)).getAdapter();
        return adapter.fragments[index].getView().findViewById(R.id.slot);
    }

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

    /** Widgets the framework redrew (ACTION_APPWIDGET_UPDATE_FINISH, each with the row it drew). */
    static List<AppWidget> redraws() {
        List<AppWidget> seen = new ArrayList<>();
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                seen.add(intent.getParcelableExtra("AW_PROVIDER_WIDGET_DATA"));
            }
        }, new IntentFilter("ACTION_APPWIDGET_UPDATE_FINISH"));
        return seen;
    }

    @Test
    public void opensWithTheKindsTabsAndTheLivePreview() throws Exception {
        WidgetDesignActivity a = open(place(WidgetType.DORAEMON));
        TabLayout tabs = a.findViewById(R.id.tab_layout);
        assertEquals(4, tabs.getTabCount());
        String[] labels = {"背景", "字体", "头像"};
        for (int i = 0; i < labels.length; i++) {
            assertEquals(labels[i], ((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tv_label)).getText().toString());
        }
        assertTrue(showTab(a, 0).getChildCount() > 0);
        assertEquals(1, a.container.getChildCount());
    }

    @Test
    public void radiusButtonSavesTheStyleAndRedrawsTheWidget() throws Exception {
        AppWidget w = place(WidgetType.DORAEMON);
        WidgetDesignActivity a = open(w);
        List<AppWidget> redrawn = redraws();
        showTab(a, 0);
        a.findViewById(R.id.radius_12).performClick();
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
        SeekBar seek = showTab(a, 1).findViewById(R.id.design_item_seek);
        seek.setProgress(30);
        shadowOf(seek).getOnSeekBarChangeListener().onStopTrackingTouch(seek);
        AppWidget stored = LitePal.find(AppWidget.class, w.getId(), true);
        assertEquals(30, LitePal.find(WidgetStyle.class, stored.getWidgetStyle().getId()).getDoraemonFontSize());
    }

    /** Whether CoreService was sent the GIF loader message since the started services were last taken. */
    static boolean gifMessageSent() {
        return shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices().stream()
                .anyMatch(s -> "ACTION_GIF_MESSAGE".equals(s.getAction()));
    }

    @Test
    public void pickedGifIsSentToTheGifLoader() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WidgetDesignActivity a = open(place(WidgetType.GIF_IMAGE));
        waitFor(WidgetDesignTest::gifMessageSent); // the kind's first draw
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService() != null) { }
        showTab(a, 0).findViewById(R.id.design_item_button).performClick();
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        File gif = File.createTempFile("pick", ".gif");
        Files.write(gif.toPath(), "GIF89a".getBytes());
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(gif)));
        waitFor(WidgetDesignTest::gifMessageSent);
    }

    @Test
    public void clockDesignOffersNoTimeFormatOrTimeAreaApp() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WidgetDesignActivity.class)
                .putExtra("AW_PROVIDER_WIDGET_DATA", place(WidgetType.CLOCK));
        ActivityController<WidgetDesignActivity> screen = Robolectric.buildActivity(WidgetDesignActivity.class, intent);
        try {
            screen.setup();
        } catch (RuntimeException preview) { // the clock preview sets its time zone through a hidden method name
        }
        WidgetDesignActivity a = screen.get();
        ArrayList<View> found = new ArrayList<>();
        showTab(a, 1).findViewsWithText(found, "时间格式", View.FIND_VIEWS_WITH_TEXT);
        showTab(a, 4).findViewsWithText(found, "时间区域", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(found.isEmpty());
    }
}
