/*
 * Renders the app usage widget for the designer: it inflates the widget's layout, turns each usage
 * record into one item view and feeds those views to the list through an adapter. The preview
 * builds a default widget from this factory, gives it fixed bubble and font colours, and then goes
 * through the same rendering path, so preview and real view share one item layout.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.RemoteViews;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.bean.AppUsageInfo;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.gridusagestats.GridUsageStatusFactory;
import com.example.raccoon.dialogwidget.widget.gridusagestats.GridUsageStatusItemView;

import java.util.ArrayList;

// 网格·APP使用时间统计：一列时是列表，多列时是网格，两者同一个 id
public class GridUsageStatsEditor implements WidgetFactory.ViewFactory {
    @Override
    public View createView(Context context, AppWidget widget) {
        View view = WidgetFactory.inflate(context, widget);
        ArrayList<RemoteViews> views = new ArrayList<>();
        // There is one item per usage record, in the order loadAppUsage returns them; an empty
        // result leaves the list empty.
        for (AppUsageInfo item : GridUsageStatusFactory.loadAppUsage(context, widget)) {
            views.add(new GridUsageStatusItemView(context, widget).setItem(item));
        }
        ((AbsListView) view.findViewById(R.id.widget_list)).setAdapter(new GridAdapter(views));
        return view;
    }

    @Override
    public View createPreview(Context context) {
        AppWidget widget = WidgetFactory.createWidget(this);
        widget.getWidgetStyle().setBubbleColor("#FFFFFF");
        widget.getWidgetStyle().setFontColor("#607d8b");
        return createView(context, widget);
    }
}
