/*
 * Builds clipboard widget views. createView inflates the widget's layout, queries the clipboard
 * items stored for the widget's feature and wraps each one in a ClipboardItemView. It then puts
 * those views into the clipboard list through AppUtils.setListAdapter. createPreview does the same
 * for a fresh widget made by this factory, using fixed colours and three sample entries stamped
 * with the current time. It needs no stored data.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.ClipboardItem;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;
import com.example.raccoon.dialogwidget.widget.clipboard.ClipboardFactory;
import com.example.raccoon.dialogwidget.widget.clipboard.ClipboardItemView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ClipboardWidgetFactory implements WidgetFactory.ViewFactory {
    @Override
    public View createView(Context context, AppWidget w) {
        View view = WidgetFactory.inflate(context, w);
        List<BaseItemWidget> itemViews = new ArrayList<>();
        List<ClipboardItem> clipboardItems = ClipboardFactory.queryClipboardItems(w.getWidgetFeature());
        // One item view is built per stored item, so an empty query gives an empty list rather
        // than a failure.
        for (ClipboardItem clipboardItem : clipboardItems) {
            BaseItemWidget<ClipboardItem> itemView = new ClipboardItemView(context, w);
            itemView.setItem(clipboardItem);
            itemViews.add(itemView);
        }
        AppUtils.setListAdapter(itemViews, (ListView)view.findViewById(R.id.clipboard_list));
        return view;
    }

    @Override
    public View createPreview(Context context) {

        AppWidget w = WidgetFactory.createWidget(this);

        // The style is changed before the layout is inflated and before the item views are built,
        // so anything that reads the widget style while they are created sees these colours.
        WidgetStyle widgetStyle = w.getWidgetStyle();
        widgetStyle.setFontColor("#607d8b");
        widgetStyle.setBubbleColor("#FFFFFF");
        View view = WidgetFactory.inflate(context, w);
        List<BaseItemWidget> itemViews = new ArrayList<>();

        List<ClipboardItem> clipboardItems = new ArrayList<>();
        ClipboardItem ci = new ClipboardItem();
        ci.setCreateTime(new Date().getTime());
        ci.setTitle("会话微件");
        clipboardItems.add(ci);
        // A new ClipboardItem is created for each entry before the variable is reused, so the list
        // holds three distinct objects rather than one object added three times.
        ci = new ClipboardItem();
        ci.setCreateTime(new Date().getTime());

        ci.setTitle("手机号：176********");
        clipboardItems.add(ci);
        ci = new ClipboardItem();
        ci.setCreateTime(new Date().getTime());
        ci.setTitle("银行卡号：653**********");
        clipboardItems.add(ci);
        for (ClipboardItem clipboardItem : clipboardItems) {
            BaseItemWidget<ClipboardItem> itemView = new ClipboardItemView(context, w);
            itemView.setItem(clipboardItem);
            itemViews.add(itemView);
        }
        AppUtils.setListAdapter(itemViews, (ListView)view.findViewById(R.id.clipboard_list));
        return view;
    }
}
