/*
 * Builds the holiday calendar's views by plain inflation; the preview uses a fresh widget with its
 * defaults and no sample data.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.example.raccoon.dialogwidget.app.db.AppWidget;

// 日历假期：日期格子在视图初始化时生成
public class CalendarHolidayEditor implements WidgetFactory.ViewFactory {
    @Override
    public View createView(Context context, AppWidget widget) {
        return WidgetFactory.inflate(context, widget);
    }

    @Override
    public View createPreview(Context context) {
        AppWidget widget = WidgetFactory.createWidget(this);
        return WidgetFactory.inflate(context, widget);
    }
}
