/*
 * Builds the goal-tracking widget view. createView loads the widget's saved targets, while
 * createPreview makes one sample goal at 5 of 12. Both go through fill, which inflates the layout
 * and puts one RemoteViews row per target into the target list.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.RemoteViews;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.bean.TargetData;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.TargetItem;
import com.example.raccoon.dialogwidget.widget.target.TargetFactory;
import com.example.raccoon.dialogwidget.widget.target.TargetItemView;

import java.util.ArrayList;
import java.util.List;

// 目标达成
public class TargetEditor implements WidgetFactory.ViewFactory {
    @Override
    public View createView(Context context, AppWidget widget) {
        // Targets come from the widget's feature row through TargetFactory.
        return fill(context, widget, TargetFactory.loadTargets(widget.getWidgetFeature()));
    }

    @Override
    public View createPreview(Context context) {
        AppWidget widget = WidgetFactory.createWidget(this);
        // Colours are set on an unsaved preview widget, and only for this preview.
        widget.getWidgetStyle().setBubbleColor("#FFFFFF");
        widget.getWidgetStyle().setFontColor("#607d8b");
        TargetItem item = new TargetItem();
        item.setTitle("读完 12 本书");
        item.setEncourage("加油！");
        item.setUnit("本");
        item.setGuid("preview");
        item.setTargetNum(12);
        // 5 of a target of 12 gives the sample goal a partly filled state.
        item.setCurrentNum(5);
        TargetData data = new TargetData();
        data.setTargetItem(item);
        // 与 TargetFactory 一样补上记录列表，样例目标没有记录
        data.loadProgress();
        List<TargetData> items = new ArrayList<>();
        items.add(data);
        return fill(context, widget, items);
    }

    /**
     * Shared by both paths; an empty list gives an empty target list.
     */
    static View fill(Context context, AppWidget widget, List<TargetData> items) {
        View view = WidgetFactory.inflate(context, widget);
        ArrayList<RemoteViews> views = new ArrayList<>();
        for (TargetData item : items) {
            // Every row is built with the same widget, in list order.
            views.add(new TargetItemView(context, widget).setItem(item));
        }
        // The inflated layout must contain target_list, and the cast requires it to be a ListView.
        AppUtils.setListAdapter(views, (ListView) view.findViewById(R.id.target_list));
        return view;
    }
}
