/*
 * Builds the calendar-holiday home-screen widget. onInitView draws either today's weekday icon and
 * lunar date or a list of upcoming holidays, depending on the feature's calendar extra flag. It
 * then sets the root padding, the weekday header row and a month grid of CalendarItemChildView
 * cells. onLoadData attaches click intents: the app button opens DrawboardActivity for the stored
 * package, and item clicks go to performItemClick. onBindItem and onIntent both store the current
 * year and month in the feature, save it and redraw the widget.
 */
package com.example.raccoon.dialogwidget.widget.calendarholiday;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.DrawboardActivity;
import com.example.raccoon.dialogwidget.app.bean.CalendarItem;
import com.example.raccoon.dialogwidget.app.bean.HolidayCountDown;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import unnamed.BaseCollectionWidget;
import unnamed.CalendarDay;
import unnamed.ClipboardUtil;
import unnamed.HolidayLoader;
import unnamed.LunarDate;
import unnamed.LunarTables;
import unnamed.TimeZones;
import unnamed.WidgetType;

public class CalendarHolidayView extends BaseCollectionWidget {

    /**
     * Indexed by getCalendarFirstDay() + i for i from 0 to 6. The eighth entry repeats 日 so that a
     * first day of 1 reaches index 7 in the last column, giving 一 二 三 四 五 六 日; a first day of 0
     * gives 日 through 六.
     */
    public static String[] weekNames = {"日", "一", "二", "三", "四", "五", "六", "日"};
    /**
     * Indexed by Calendar.DAY_OF_WEEK - 1, which runs from 0 for Sunday to 6 for Saturday.
     */
    public static int[] weekIconIds = {R.drawable.week_sun1, R.drawable.week_mon2, R.drawable.week_tue3, R.drawable.week_wed4,
            R.drawable.week_thu5, R.drawable.week_fri6, R.drawable.week_sat7};
    /**
     * The seven header cells, filled left to right with the names chosen from weekNames.
     */
    public static int[] dayViewIds = {R.id.day_0, R.id.day_1, R.id.day_2, R.id.day_3, R.id.day_4, R.id.day_5, R.id.day_6};

    public CalendarHolidayView(Context context, AppWidget widget) {
        super(context, R.layout.calendar_holiday_layout, widget);
    }

    @Override
    public void onInitAdapter() {

    }

    @Override
    public void onChildClickEvent(int childViewId, Intent remoteIntent) {
        String pkg = remoteIntent.getStringExtra("pkg");
        // A missing or empty package leaves the click without effect.
        if (!TextUtils.isEmpty(pkg)) {
            DrawboardActivity.startWithPackage(context, pkg);
        }
    }

    @Override
    public void onItemClickEvent(int childViewId, Intent remoteIntent) {
        performItemClick();
    }

    @Override
    public void onInitView() {
        WidgetStyle style = widget.getWidgetStyle();
        WidgetFeature feature = widget.getWidgetFeature();

        {//装饰
            //设置照片背景
            setPhotoBackground(style.getImgBgPath(), style.getRoundRadius());
            //设置当前日期的气泡颜色
            showSelectedSlot(style.getBubbleColor(), style.getRoundRadius());
            //扩展功能
            int calendarFeature = feature.getCalendarExtraFeature();
            // A value of 0 selects the date panel; any other value shows the holiday panel. The
            // two containers are toggled so that only one of them is visible.
            if (calendarFeature == 0) {//显示日历
                setViewVisibility(R.id.bg_date, View.VISIBLE);
                setViewVisibility(R.id.bg_holiday, View.GONE);
                {//设置农历和星期
                    Date now = new Date();
                    Calendar warpDate = Calendar.getInstance(TimeZones.ZONE);
                    warpDate.setTime(now);
                    warpDate.set(Calendar.MILLISECOND, 0);  // 相当于归零毫秒
                    warpDate.get(Calendar.YEAR);
                    warpDate.get(Calendar.MONTH);
                    warpDate.get(Calendar.DAY_OF_MONTH);
                    warpDate.get(Calendar.HOUR_OF_DAY);
                    warpDate.get(Calendar.MINUTE);
                    warpDate.get(Calendar.SECOND);
                    // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so Wednesday (4) picks
                    // weekIconIds[3], week_wed4.
                    int dayOfWeek = warpDate.get(Calendar.DAY_OF_WEEK);
                    setImageViewResource(R.id.widget_week, weekIconIds[dayOfWeek - 1]);

                    setTextColorSafe(R.id.widget_day, style.getFontColor());

                    setTextColorSafe(R.id.widget_lunar, style.getFontColor());

                    Date currentTime = new Date();
                    LunarDate lunarDate = new LunarDate(currentTime);
                    String monthName = lunarDate.getMonthName();
                    String dayName = lunarDate.getDayName();
                    // The stem and branch names are looked up one index past stemIndex and
                    // branchIndex, and the zodiac one past animalIndex.
                    String cyclicalDate = LunarTables.stems[lunarDate.stemIndex + 1] + LunarTables.branches[lunarDate.branchIndex + 1];

                    // Two lines: first the lunar month and day, then the cyclical year name
                    // followed by the zodiac.
                    setTextViewText(R.id.widget_lunar, monthName + "月" + dayName + "\n" + cyclicalDate + "年 " + LunarTables.zodiacs[lunarDate.animalIndex + 1]);
                }
            } else {//显示节日
                setViewVisibility(R.id.bg_date, View.GONE);
                setViewVisibility(R.id.bg_holiday, View.VISIBLE);
                List<HolidayCountDown> holidayCountDowns;
                {//设置假日的字体颜色
                    setTextColorSafe(R.id.tips, style.getFontColor());

                    HolidayLoader holidayLoader = new HolidayLoader();
                    holidayCountDowns = holidayLoader.load();
                }
                // Number of filler rows needed to reach three. One holiday gives 2. With no
                // holidays it starts at 3 and drops to 2 after the placeholder row. With more than
                // three holidays it is negative and no filler is added.
                int count = 3 - holidayCountDowns.size();
                {//child 相关,3个布局
                    // Cleared first so the list holds only the rows added in this pass.
                    removeAllViews(R.id.holiday_list);
                    if (holidayCountDowns.isEmpty()) {
                        //今年已无假期
                        //情况一，今年已无假期
                        CalendarHolidayChildView.HolidayData holidayData = new CalendarHolidayChildView.HolidayData();
                        holidayData.title = "今年已无假期";
                        holidayData.subtitle = "期待新的一年";
                        CalendarHolidayChildView holidayView = new CalendarHolidayChildView(context, widget);
                        holidayView.holiday = holidayData;
                        holidayView.bindHoliday();
                        addView(R.id.holiday_list, holidayView);
                        count -= 1;
                    } else {
                        //情况二：显示今年的假期
                        for (int i = 0; i < holidayCountDowns.size(); i++) {
                            HolidayCountDown item = holidayCountDowns.get(i);
                            CalendarHolidayChildView.HolidayData holidayData = new CalendarHolidayChildView.HolidayData();
                            holidayData.title = item.getHoliday().name;
                            // The subtitle is the holiday's date followed by the countdown; a
                            // countdown of 12 ends it with " 12天".
                            holidayData.subtitle = item.getHoliday().date + " " + item.getCountDown() + "天";
                            CalendarHolidayChildView holidayView = new CalendarHolidayChildView(context, widget);
                            holidayView.holiday = holidayData;
                            holidayView.bindHoliday();
                            addView(R.id.holiday_list, holidayView);
                        }
                    }
                    //补齐
                    for (int i = 0; i < count; i++) {
                        // Fillers skip bindHoliday, so they show the row layout without any text.
                        addView(R.id.holiday_list, new CalendarHolidayChildView(context, widget));
                    }

                }
            }
        }

        {//背景
            // A non-zero shape pads the root according to the shape gravity; shape 0 sets all four
            // paddings to zero.
            if (style.getShape() != 0) {
                setSquarePadding(R.id.root_layout, style.getShapeGravity());
            } else {
                setViewPadding(R.id.root_layout, 0, 0, 0, 0);
            }
        }

        {//控制第几天开始显示
            for (int i = 0; i < 7; i++) {
                int weekDay = feature.getCalendarFirstDay() + i;
                String dayString = weekNames[weekDay];
                setTextOrDefault(dayViewIds[i], dayString, "");
                //星期
                setTextColorSafe(dayViewIds[i], style.getFontColor());
            }
        }

        {//GridView

            // The grid is rebuilt from scratch on each pass, like the holiday list.
            removeAllViews(R.id.calendar_grid);
            List<CalendarItem> items = new ArrayList<>();

            // Calendar.getInstance() uses the default time zone, unlike the TimeZones.ZONE
            // calendar used for the weekday icon.
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);

            //获取通用工具类
            ClipboardUtil clipboardUtil = new ClipboardUtil();

            // MONTH is zero-based, so 1 is added before asking for the days: March is 2 and is
            // passed as 3. Null entries in the result stand for blank cells.
            List<CalendarDay> days = clipboardUtil.getMonthDays(year, month + 1, feature.getCalendarFirstDay());
            for (int i = 0; i < days.size(); i++) {
                CalendarDay day = days.get(i);
                if (day != null) {
                    long time = day.calendar.getTime().getTime();
                    String lunarDay = clipboardUtil.getLunarDayName(day.iYear, day.iMonth, day.iDay);
                    // Holds the solar day as text, its lunar name, its timestamp and true to mark
                    // a real day. Null days become empty items with time 0 and false.
                    CalendarItem item = new CalendarItem(day.iDay + "", lunarDay, time, 0, true);
                    items.add(item);
                } else {
                    CalendarItem item = new CalendarItem("", "", 0, 0, false);
                    items.add(item);
                }
            }

            for (CalendarItem item : items) {
                // Each item gets its own cell view, bound before it is added, in list order.
                CalendarItemChildView view = new CalendarItemChildView(context, widget);
                view.item = item;
                view.bindItem();
                addView(R.id.calendar_grid, view);
            }
        }

    }

    @Override
    public void onLoadData() {
        WidgetFeature feature = widget.getWidgetFeature();
        // Only btn_app's intent carries "pkg"; root_layout's carries none, so it fails the pkg
        // check in onChildClickEvent.
        setClickIntent(context, R.id.btn_app, new Intent().putExtra("pkg", feature.getAppPkgName()));
        setClickIntent(context, R.id.root_layout, new Intent());
    }

    @Override
    public void onBindItem(Intent remoteIntent, WidgetType widgetType) {
        Calendar calendar = Calendar.getInstance();

        WidgetFeature feature = widget.getWidgetFeature();

        // Stores the current year and the zero-based current month before redrawing; onIntent
        // does the same.
        feature.setCalendarYear(calendar.get(Calendar.YEAR));
        feature.setCalendarMonth(calendar.get(Calendar.MONTH));
        // The feature is saved under its own id before the widget is redrawn.
        feature.update(feature.getId());

        FrameWorkWidget.updateWidget(context, widget);
    }

    @Override
    public void onIntent(Intent remoteIntent) {
        // The year and month are reset to the current ones whatever remoteIntent contains.
        Calendar calendar = Calendar.getInstance();

        WidgetFeature feature = widget.getWidgetFeature();

        feature.setCalendarYear(calendar.get(Calendar.YEAR));
        feature.setCalendarMonth(calendar.get(Calendar.MONTH));
        feature.update(feature.getId());

        FrameWorkWidget.updateWidget(context, widget);
    }

    @Override
    public void onConfigure() {

    }

}
