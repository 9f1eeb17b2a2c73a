/*
 * Builds the calendar and to-do widget's view: it inflates the layout, turns each CalendarItem
 * that the factory derives from the widget's feature into RemoteViews, and gives those to a
 * GridAdapter on the month grid. The preview takes a fresh widget, sets its colours and the
 * current year and month, then goes through the same createView path.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.RemoteViews;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.bean.CalendarItem;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;
import com.example.raccoon.dialogwidget.widget.calendar.CalendarFactory;
import com.example.raccoon.dialogwidget.widget.calendar.CalendarItemView;

import java.util.ArrayList;
import java.util.Calendar;

// 日历+ToDo清单：月份格子按 CalendarFactory 生成
public class CalendarEditor implements WidgetFactory.ViewFactory {
    @Override
    public View createView(Context context, AppWidget widget) {
        View view = WidgetFactory.inflate(context, widget);
        ArrayList<RemoteViews> views = new ArrayList<>();
        for (CalendarItem item : CalendarFactory.buildCalendarItems(widget.getWidgetFeature())) {
            views.add(new CalendarItemView(context, widget).setItem(item));
        }
        ((AbsListView) view.findViewById(R.id.widget_calendar_month_view)).setAdapter(new GridAdapter(views));
        return view;
    }

    @Override
    public View createPreview(Context context) {
        AppWidget widget = WidgetFactory.createWidget(this);
        // Fixed bubble and font colours make the preview look the same whatever the defaults are.
        widget.getWidgetStyle().setBubbleColor("#FFFFFF");
        widget.getWidgetStyle().setFontColor("#607d8b");
        // 样例显示本月
        Calendar calendar = Calendar.getInstance();
        WidgetFeature feature = widget.getWidgetFeature();
        feature.setCalendarYear(calendar.get(Calendar.YEAR));
        feature.setCalendarMonth(calendar.get(Calendar.MONTH));
        return createView(context, widget);
    }
}
