/*
 * Lists the holiday calendar's design tabs: background, font, a page for lunar display and the day
 * and lunar font sizes, a page for the extra feature and first weekday, a background list, and the
 * app a tap opens.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.app.db.AppWidget;

// 日历假期：另有农历显示、日期和农历字号、扩展功能、每周第一天和点击
public class CalendarHolidayPreview implements DesignTabProvider {
    @Override
    public ContainerFragment[] createTabs(Context context, AppWidget widget) {
        return new ContainerFragment[]{
                PreviewTabs.background(context),
                PreviewTabs.font(context),
                ContainerFragment.create(context, 4, (ViewGroup parent, ContainerFragment.ListenerDispatcher dispatcher) -> {
                    // Items are added in this order, so they appear top to bottom as listed.
                    parent.addView(new LunarShowItem(dispatcher).createView());
                    parent.addView(new SolarDayFontSizeItem(dispatcher).createView());
                    parent.addView(new LunarDayFontSizePanel(dispatcher).createView());
                }),
                ContainerFragment.create(context, 18, (ViewGroup parent, ContainerFragment.ListenerDispatcher dispatcher) -> {
                    parent.addView(new CalendarExtraFeatureItem(dispatcher).createView());
                    parent.addView(new CalendarFirstDayItem(dispatcher).createView());
                }),
                PreviewTabs.backgroundList(context),
                PreviewTabs.click(context, "选取点击小部件跳转的APP"),
        };
    }
}
