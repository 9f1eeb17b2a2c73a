/*
 * Lists every dated to-do of a calendar widget, ordered by date, in the day adapter's rows.
 */
package unnamed;

import android.widget.ListView;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.ToDoItem;

import org.litepal.LitePal;

/**
 * Every dated to-do of a calendar widget, by day, in CalendarTodoAdapter's rows.
 */
public class CalendarAllTodoAdapter extends CalendarTodoAdapter {

    public CalendarAllTodoAdapter(ListView listView, TextView emptyView, AppWidget appWidget) {
        super(listView, emptyView, appWidget);
        String todoId = appWidget.getWidgetFeature().getTodoId();
        items = LitePal.where("guid = ? and calendartime > 0", todoId == null ? "" : todoId)
                .order("calendartime").find(ToDoItem.class);
    }
}
