/*
 * Lists the calendar and to-do widget's design tabs: background, font, a lunar display page, a
 * first weekday page and a background list. Unlike the holiday calendar, it has no font size,
 * extra feature or tap pages.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.app.db.AppWidget;

// 日历+ToDo清单：另有农历显示和每周第一天
public class CalendarPreview implements DesignTabProvider {
    @Override
    public ContainerFragment[] createTabs(Context context, AppWidget widget) {
        return new ContainerFragment[]{
                PreviewTabs.background(context),
                PreviewTabs.font(context),
                ContainerFragment.create(context, 4, (ViewGroup parent, ContainerFragment.ListenerDispatcher dispatcher) -> {
                    parent.addView(new LunarShowItem(dispatcher).createView());
                }),
                ContainerFragment.create(context, 18, (ViewGroup parent, ContainerFragment.ListenerDispatcher dispatcher) ->
                        parent.addView(new CalendarFirstDayItem(dispatcher).createView())),
                PreviewTabs.backgroundList(context),
        };
    }
}
