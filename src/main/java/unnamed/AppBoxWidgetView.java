/*
 * Builds the grid view of an app-box widget, either for a saved widget or as a preview. Both
 * methods turn a list of AppBoxItem into one AppBoxItemView per item and collect them as
 * RemoteViews. They then inflate the widget layout through WidgetFactory and give the list to a
 * GridAdapter on the app_box_view grid. createView reads the items stored for the given widget.
 * createPreview makes a fresh widget, sets fixed preview style values on it and fills it from the
 * installed-apps query.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.GridView;
import android.widget.RemoteViews;

import com.example.raccoon.dialogwidget.app.bean.AppBoxItem;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;
import com.example.raccoon.dialogwidget.widget.appbox.AppBoxFactory;
import com.example.raccoon.dialogwidget.widget.appbox.AppBoxItemView;

import java.util.ArrayList;
import java.util.List;

public class AppBoxWidgetView implements WidgetFactory.ViewFactory {
    @Override
    public View createView(Context context, AppWidget appWidget) {
        ArrayList<RemoteViews> views = new ArrayList<>();
        // Each item yields one view, appended in list order, so the adapter gets exactly as many
        // views as there are items; an empty list leaves the grid with no cells.
        List<AppBoxItem> items = AppBoxFactory.queryAppBoxItems(context, appWidget);
        BaseItemWidget<AppBoxItem> view;
        for (AppBoxItem item : items) {
            view = new AppBoxItemView(context, appWidget);
            view.setItem(item);
            views.add(view);
        }
        View itemView = WidgetFactory.inflate(context, appWidget);
        GridView gridView = itemView.findViewById(R.id.app_box_view);
        GridAdapter adapter = new GridAdapter(views);
        gridView.setAdapter(adapter);
        return itemView;
    }



    @Override
    public View createPreview(Context context) {
        AppWidget widget = WidgetFactory.createWidget(this);
        WidgetStyle widgetStyle = widget.getWidgetStyle();
        // These values are set on the widget before it is passed to buildAppBoxItems and to each
        // AppBoxItemView below, so the preview is built with a white bubble, the given font color
        // and 3 columns.
        widgetStyle.setBubbleColor("#FFFFFF");
        widgetStyle.setFontColor("#607d8b");
        widgetStyle.setAppBoxColNum(3);
        List<AppBoxItem> queryItems = AppBoxFactory.buildAppBoxItems(context, widget, InstalledAppQuery.query(context));
        BaseItemWidget<AppBoxItem> view;
        ArrayList<RemoteViews> views = new ArrayList<>();
        for (AppBoxItem item : queryItems) {
            view = new AppBoxItemView(context, widget);
            view.setItem(item);
            views.add(view);
        }
        View itemView = WidgetFactory.inflate(context, widget);
        GridView gridView = itemView.findViewById(R.id.app_box_view);
        GridAdapter adapter = new GridAdapter(views);
        gridView.setAdapter(adapter);
        return itemView;
    }
}
