package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.RemoteViews;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.ToDoItem;
import com.example.raccoon.dialogwidget.widget.todo.ToDoItemView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ToDoWidgetViewFactory implements WidgetFactory.ViewFactory {
    @Override
    public View createView(Context context, AppWidget appWidget) {
        View view = WidgetFactory.inflate(context, appWidget);

        ArrayList<RemoteViews> widgets = new ArrayList<>();
        // Unlike the RSS factory, no placeholder is added here, so an empty result reaches
        // setListAdapter as an empty list.
        List<ToDoItem> todoItems = ToDoItem.getList(appWidget.getWidgetFeature().getTodoId());
        for (ToDoItem t: todoItems) {
            BaseItemWidget<ToDoItem> todoItemView = new ToDoItemView(context,appWidget);
            todoItemView.setItem(t);
            widgets.add(todoItemView);
        }
        // frame1 is looked up as a ListView, so in this widget's layout that id must refer to a
        // ListView.
        ListView listView = view.findViewById(R.id.frame1);

        AppUtils.setListAdapter(widgets, listView);

        return view;
    }

    @Override
    public View createPreviewView(Context context) {
        AppWidget appWidget = WidgetFactory.createWidget(this);
        // ARGB colour: an alpha of 0x80 (128 of 255, about half) over white.
        appWidget.getWidgetStyle().setBubbleColor("#80FFFFFF");
        // The preview's heading text comes from the feature's chat content.
        appWidget.getWidgetFeature().setChatContent("购物清单");
        View view = WidgetFactory.inflate(context, appWidget);

        ArrayList<RemoteViews> widgets = new ArrayList<>();
        List<ToDoItem> todoItems = new ArrayList<>();
        {
            ToDoItem t = new ToDoItem();
            t.setCreateTime(new Date().getTime());
            t.setTitle("牛奶");
            todoItems.add(t);
        }{
            ToDoItem t = new ToDoItem();
            t.setCreateTime(new Date().getTime());
            t.setTitle("阔落");
            // The second sample differs from the first only in its title and this status value.
            t.setStatus(2);
            todoItems.add(t);
        }

        for (ToDoItem t: todoItems) {
            BaseItemWidget<ToDoItem> todoItemView = new ToDoItemView(context,appWidget);
            todoItemView.setItem(t);
            widgets.add(todoItemView);
        }
        ListView listView = view.findViewById(R.id.frame1);

        AppUtils.setListAdapter(widgets, listView);

        return view;
    }
}
