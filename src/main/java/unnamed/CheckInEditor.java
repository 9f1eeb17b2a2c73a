/*
 * Both views go through fill, which inflates the widget layout, builds one CheckInItemView row per
 * CheckInData, and sets the rows on the list view through a GridAdapter. The live view loads the
 * real data, while the preview builds a white card with two sample items made by sample.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.ListView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.bean.CheckInData;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.CheckInItem;
import com.example.raccoon.dialogwidget.widget.checkin.CheckInFactory;
import com.example.raccoon.dialogwidget.widget.checkin.CheckInItemView;

import java.util.ArrayList;
import java.util.List;

// 打卡小部件：打卡项排在 ListView 里
public class CheckInEditor implements WidgetFactory.ViewFactory {
    @Override
    public View createView(Context context, AppWidget widget) {
        return fill(context, widget, CheckInFactory.loadCheckInDataList());
    }

    @Override
    public View createPreview(Context context) {
        AppWidget widget = WidgetFactory.createWidget(this);
        // The style is set before fill runs, so it is already in place when the layout and rows
        // are built.
        widget.getWidgetStyle().setBubbleColor("#FFFFFF");
        widget.getWidgetStyle().setFontColor("#607d8b");
        List<CheckInData> items = new ArrayList<>();
        // One sample has 21 check-ins and is done today; the other has 8 and is not done today, so
        // both states appear.
        items.add(sample("早起", 21, true));
        items.add(sample("跑步", 8, false));
        return fill(context, widget, items);
    }

    /**
     * Builds unsaved data in which the item has only a title and no uid.
     */
    static CheckInData sample(String title, long count, boolean today) {
        CheckInItem item = new CheckInItem();
        item.setTitle(title);
        CheckInData data = new CheckInData();
        data.setCheckInItem(item);
        data.setCheckInCountDay(count);
        data.setCheckInToday(today);
        return data;
    }

    static View fill(Context context, AppWidget widget, List<CheckInData> items) {
        View view = WidgetFactory.inflate(context, widget);
        ArrayList<RemoteViews> views = new ArrayList<>();
        for (CheckInData item : items) {
            views.add(new CheckInItemView(context, widget).setItem(item));
        }
        ((ListView) view.findViewById(R.id.stackView)).setAdapter(new GridAdapter(views));
        return view;
    }
}
