/*
 * Builds the hot-list widget view and its design preview the same way: one item view per entry,
 * bound to the given widget, then handed to the list inside the inflated widget layout. The live
 * view takes its entries from CardDouyinHotFactory.loadHotList(). The preview instead makes a
 * fresh widget through WidgetFactory, sets its bubble and font colours, and uses three fixed
 * entries.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.example.raccoon.dialogwidget.app.bean.DouyinResp;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;
import com.example.raccoon.dialogwidget.widget.carddouyinhot.CardDouyinHotFactory;
import com.example.raccoon.dialogwidget.widget.carddouyinhot.CardDouyinHotItemView;

import java.util.ArrayList;
import java.util.List;

public class HotListViewFactory implements WidgetFactory.ViewFactory {

    @Override
    public View createWidgetView(Context context, AppWidget widget) {
       // Item views are added in the order loadHotList returns the entries. An empty list gives a
       // widget whose list shows no rows.
       final   List<CardDouyinHotItemView> itemViews = new ArrayList<>();
        for (DouyinResp.DataDTO dataDTO : CardDouyinHotFactory.loadHotList()) {
            CardDouyinHotItemView imgItemView = new CardDouyinHotItemView(context, widget);
            imgItemView.setItem(dataDTO);
            itemViews.add(imgItemView);
        }
        // The layout is inflated only after every item view exists, because the adapter set on
        // R.id.list needs the finished list.
        View view = WidgetFactory.inflate(context, widget);
        ListView listView = view.findViewById(R.id.list);
        AppUtils.setListAdapter(itemViews,listView);
        return view;
    }

    @Override
    public View createPreviewView(Context context) {
        AppWidget widget = WidgetFactory.createWidget(this);

        WidgetStyle widgetStyle = widget.getWidgetStyle();
        // The colours are set before any item view or layout is built from this widget, so all of
        // them are created after the style change.
        widgetStyle.setBubbleColor("#263238");
        widgetStyle.setFontColor("#cfd8dc");
        final   List<CardDouyinHotItemView> itemViews = new ArrayList<>();
        // Sample entries shown in the preview
        List<DouyinResp.DataDTO> dataDTOS = new ArrayList<>();
        // Entries stay in insertion order, not in hot-index order: 10561581, then 9360383, then
        // 9467833.
        dataDTOS.add(new DouyinResp.DataDTO().setLabel(3).setWord("航天员和晨昏线同框").setHotindex(10561581));
        dataDTOS.add(new DouyinResp.DataDTO().setLabel(1).setWord("谷爱凌发滑雪视频庆生").setHotindex(9360383));
        dataDTOS.add(new DouyinResp.DataDTO().setLabel(0).setWord("长沙种出巨型稻致敬袁老").setHotindex(9467833));

        for (DouyinResp.DataDTO dataDTO : dataDTOS) {
            CardDouyinHotItemView imgItemView = new CardDouyinHotItemView(context, widget);
            imgItemView.setItem(dataDTO);
            itemViews.add(imgItemView);
        }

        View view = WidgetFactory.inflate(context, widget);

        ListView listView = view.findViewById(R.id.list);
        AppUtils.setListAdapter(itemViews,listView);
        return view;
    }
}
