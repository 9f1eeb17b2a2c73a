/*
 * Shows one check-in item's calendar one month at a time. initData loads the item by uid and fixes
 * month to day 1; the prev and next buttons shift month, and showMonth rebuilds the whole grid
 * from the item's CheckInLog rows each time. Each year's log is a comma-separated string of twelve
 * month strings, where character d stands for day d. A tap on a cell goes through checkInDay,
 * which writes the mark with CheckInDataService.markCheckIn, rebuilds the grid and refreshes the
 * widget row the activity was opened for.
 */
package com.example.raccoon.dialogwidget.widget.checkin.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.AppBaseActivity;
import com.example.raccoon.dialogwidget.app.bean.CheckInCalendarItem;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.CheckInItem;
import com.example.raccoon.dialogwidget.app.db.CheckInLog;
import com.example.raccoon.dialogwidget.widget.checkin.datasource.CheckInDataService;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import org.litepal.LitePal;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import unnamed.CheckInCalendarAdapter;
import unnamed.DensityUtils;
import unnamed.LunarDate;

/**
 * One check-in item (APPWIDGET_CHECK_IN_ITEM_ID): its total and a month of days with the
 * checked ones marked; the first check-in day is marked as the start. A tap on a past day
 * without a check-in adds one, and the widget (AW_PROVIDER_WIDGET_DB_ID) is redrawn.
 */
public class CheckInDetailActivity extends AppBaseActivity {

    public CheckInItem checkInItem;
    /**
     * Database id of the widget to refresh after a tap; -1 when the extra is absent.
     */
    public long widgetDbId;
    /**
     * The shown month. Its date stays 1, so DAY_OF_WEEK gives the weekday of the first cell and
     * adding months never skips one. It also keeps the clock time from when the activity was
     * created, which checkInDay relies on.
     */
    public Calendar month = Calendar.getInstance();
    public TextView titleView;
    public TextView countView;
    public TextView monthView;
    public GridView gridView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_in_detail;
    }

    @Override
    public int getToolbarId() {
        return 0;
    }

    @Override
    public boolean isLightStatusBar() {
        return true;
    }

    @Override
    public void initView() {
        titleView = findViewById(R.id.check_in_detail_title);
        countView = findViewById(R.id.check_in_detail_count);
        monthView = findViewById(R.id.check_in_detail_month);
        gridView = findViewById(R.id.check_in_detail_grid);
        findViewById(R.id.check_in_detail_prev).setOnClickListener(this);
        findViewById(R.id.check_in_detail_next).setOnClickListener(this);
        gridView.setOnItemClickListener((parent, view, position, id) -> checkInDay(position));
    }

    @Override
    public void initData() {
        widgetDbId = getIntent().getLongExtra("AW_PROVIDER_WIDGET_DB_ID", -1L);
        String uid = getIntent().getStringExtra("APPWIDGET_CHECK_IN_ITEM_ID");
        // A missing extra queries for an empty uid rather than passing null into the where clause.
        checkInItem = LitePal.where("uid = ?", uid == null ? "" : uid).findFirst(CheckInItem.class);
        if (checkInItem == null) {
            showToast("该打卡项不存在，请重试当前操作");
            finish();
            return;
        }
        month.set(Calendar.DATE, 1);
        showMonth();
    }

    @Override
    public void onBtnClick(View v) {
        month.add(Calendar.MONTH, v.getId() == R.id.check_in_detail_prev ? -1 : 1);
        showMonth();
    }

    public void showMonth() {
        // Logs are read in year order, so the first one with any check-in gives the item's
        // earliest day.
        List<CheckInLog> logs = LitePal.where("guid = ?", checkInItem.getUid()).order("year").find(CheckInLog.class);
        long total = 0;
        CheckInLog monthLog = null;
        Calendar start = null;
        for (CheckInLog log : logs) {
            // The total covers every year, not just the shown month.
            total += DensityUtils.countCheckIns(log.getLog());
            if (log.getYear() == month.get(Calendar.YEAR)) monthLog = log;
            if (start == null) start = firstCheckIn(log);
        }
        titleView.setText(checkInItem.getTitle());
        countView.setText("累计打卡：" + total + "次");
        monthView.setText(String.format(Locale.getDefault(), "%d年%d月", month.get(Calendar.YEAR), month.get(Calendar.MONTH) + 1));

        // With no log for the shown year the string is empty, so every day below shows as
        // unchecked.
        String days = monthLog == null ? "" : monthLog.getLog().split(",")[month.get(Calendar.MONTH)];
        List<CheckInCalendarItem> items = new ArrayList<>();
        // blank cells before the first day, weeks starting on Sunday
        for (int i = 1; i < month.get(Calendar.DAY_OF_WEEK); i++) {
            // Calendar counts Sunday as 1, so a month starting on a Wednesday (4) gets three blank
            // cells. Blanks have an empty day, which checkInDay ignores.
            items.add(new CheckInCalendarItem("", "", false, false));
        }
        // A clone, so setting each day never moves month itself.
        Calendar day = (Calendar) month.clone();
        for (int d = 1; d <= month.getActualMaximum(Calendar.DATE); d++) {
            day.set(Calendar.DATE, d);
            // Day d is checked when its character in the month string equals CHECK_IN; the length
            // test covers month strings shorter than the month. The start mark matches year and
            // day of year against the earliest check-in.
            items.add(new CheckInCalendarItem(String.valueOf(d), new LunarDate(day.getTime()).getDayName(),
                    d < days.length() && days.charAt(d) == CheckInLog.CHECK_IN,
                    start != null && start.get(Calendar.YEAR) == day.get(Calendar.YEAR)
                            && start.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR)));
        }
        gridView.setAdapter(new CheckInCalendarAdapter(items));
    }

    /** The first checked day of a year's log, or null. */
    private static Calendar firstCheckIn(CheckInLog log) {
        // Month strings are indexed by day, so position 0 is skipped and d > 0 is a real date.
        // Months are scanned in order, so the first hit is that year's earliest day.
        String[] months = log.getLog().split(",");
        for (int m = 0; m < months.length; m++) {
            int d = months[m].indexOf(CheckInLog.CHECK_IN);
            if (d > 0) {
                Calendar c = Calendar.getInstance();
                // clear() drops the current time, so the result is midnight of that date.
                c.clear();
                c.set(log.getYear(), m, d);
                return c;
            }
        }
        return null;
    }

    /** Adds a check-in on a past or today's day of the shown month. */
    public void checkInDay(int position) {
        CheckInCalendarItem item = (CheckInCalendarItem) gridView.getAdapter().getItem(position);
        // Blank cells and days already checked do nothing.
        if (TextUtils.isEmpty(item.getDay()) || item.isCheckIn()) return;
        Calendar day = (Calendar) month.clone();
        day.set(Calendar.DATE, Integer.parseInt(item.getDay()));
        // The cloned month carries the creation-time clock, so today's cell does not compare as
        // after now and can be checked; tomorrow's cell cannot.
        if (day.after(Calendar.getInstance())) {
            showToast("还未到这一天");
            return;
        }
        // The mark is written first, then the grid is rebuilt from storage so it shows.
        CheckInDataService.markCheckIn(checkInItem.getUid(), day);
        showMonth();
        // The widget is refreshed only when its row is found by widgetDbId.
        AppWidget widget = LitePal.find(AppWidget.class, widgetDbId, true);
        if (widget != null) FrameWorkWidget.refresh(this, widget);
    }
}
