/*
 * Feeds a ListView with to-do rows that LitePal loads for one calendar widget. The public
 * constructor shows a given day's items, while the protected one only wires up the empty view and
 * leaves items for a subclass to load. Row edits save or delete the database row and then ask the
 * framework widget to redraw, so the home-screen widget stays in step with the list.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.ToDoItem;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import org.litepal.LitePal;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The to-dos of one day of a calendar widget (guid = feature.todoId, calendartime = the day's
 * start). A row's box marks it done, its button deletes it; both redraw the widget.
 */
public class CalendarTodoAdapter extends BaseAdapter {
    public final ListView listView;
    public final TextView emptyView;
    public final AppWidget appWidget;
    public List<ToDoItem> items = new ArrayList<>();

    public CalendarTodoAdapter(ListView listView, TextView emptyView, AppWidget appWidget, long calendarTime) {
        this(listView, emptyView, appWidget);
        refresh(appWidget.getWidgetFeature().getTodoId(), calendarTime);
    }

    protected CalendarTodoAdapter(ListView listView, TextView emptyView, AppWidget appWidget) {
        this.listView = listView;
        this.emptyView = emptyView;
        this.appWidget = appWidget;
        emptyView.setText("暂无待办");
        // The list shows the empty view whenever getCount is 0.
        listView.setEmptyView(emptyView);
    }

    /** Reads the day's to-dos again; the caller notifies the list. */
    public void refresh(String todoId, long calendarTime) {
        items = LitePal.where("guid = ? and calendartime = ?", todoId == null ? "" : todoId, String.valueOf(calendarTime)).find(ToDoItem.class);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are the database ids, so they stay the same across refreshes.
        return items.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_calendar_todo, parent, false);
        }
        ToDoItem item = items.get(position);
        CheckBox check = convertView.findViewById(R.id.todo_check);
        // A recycled box still carries the previous row's listener; clearing it first stops
        // setChecked from saving this row's state into that other item.
        check.setOnCheckedChangeListener(null);
        check.setChecked(item.getStatus() == 1);
        check.setOnCheckedChangeListener((button, checked) -> {
            // Status 1 means done and 0 means open.
            item.setStatus(checked ? 1 : 0);
            item.save();
            FrameWorkWidget.updateWidget(parent.getContext(), appWidget);
        });
        ((TextView) convertView.findViewById(R.id.todo_title)).setText(item.getTitle());
        ((TextView) convertView.findViewById(R.id.todo_date)).setText(
                new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(item.getCalendarTime())));
        convertView.findViewById(R.id.todo_delete).setOnClickListener(v -> {
            item.delete();
            // The item is removed from the list held here as well as from the database, so the row
            // disappears without a new query.
            items.remove(item);
            notifyDataSetChanged();
            FrameWorkWidget.updateWidget(parent.getContext(), appWidget);
        });
        return convertView;
    }
}
