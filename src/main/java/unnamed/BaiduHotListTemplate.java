/*
 * Renders the Baidu hot list widget as a ListView of CardBaiduHotItemView rows, one per entry.
 * renderView builds the rows from CardBaiduHotFactory.loadCachedItems, while createPreview builds
 * them from three fixed sample entries on a freshly created widget. Both then inflate the widget
 * layout, find the cardbaiduhotList ListView and give the rows to AppUtils.setListAdapter. Each
 * row is constructed with the same AppWidget that the layout is inflated from.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.bean.BaiduHotRespBody;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;
import com.example.raccoon.dialogwidget.widget.cardbaiduhot.CardBaiduHotFactory;
import com.example.raccoon.dialogwidget.widget.cardbaiduhot.CardBaiduHotItemView;

import java.util.ArrayList;
import java.util.List;

public class BaiduHotListTemplate implements WidgetFactory.ViewFactory {
    @Override
    public View renderView(Context context, AppWidget widget) {
        List widgetItemViewList = new ArrayList<>();
        List<BaiduHotRespBody.DataDTO> dataDTOList = CardBaiduHotFactory.loadCachedItems();
        // Cached entries map to rows in list order, so an empty cache gives an empty list.
        for (BaiduHotRespBody.DataDTO body : dataDTOList) {
            BaseItemWidget<BaiduHotRespBody.DataDTO> widgetItemView = new CardBaiduHotItemView(context, widget);
            widgetItemView.setItem(body);
            widgetItemViewList.add(widgetItemView);
        }
        View widgetView = WidgetFactory.inflate(context, widget);
        ListView listView = widgetView.findViewById(R.id.cardbaiduhotList);
        AppUtils.setListAdapter(widgetItemViewList, listView);
        return widgetView;
    }

    @Override
    public View createPreview(Context context) {
        AppWidget widget = WidgetFactory.createWidget(this);
        WidgetStyle widgetStyle = widget.getWidgetStyle();
        // Style colours are set before any row or layout is built from the widget.
        widgetStyle.setBubbleColor("#fffff");
        widgetStyle.setFontColor("#607d8b");
        List items = new ArrayList<>();
        List<BaiduHotRespBody.DataDTO> dataDTOList = new ArrayList<>();
        // Three sample entries produce three rows; the third carries an empty trend string.
        dataDTOList.add(new BaiduHotRespBody.DataDTO()
                .setTrend("热").setKeyword("二十大代表是怎么选出来的").setIndex("4918328"));
        dataDTOList.add(new BaiduHotRespBody.DataDTO()
                .setTrend("热").setKeyword("一组数字描绘丰收里的中国").setIndex("4735317"));
        dataDTOList.add(new BaiduHotRespBody.DataDTO()
                .setTrend("").setKeyword("“从鱼到人”有了关键证据").setIndex("4395108"));
        for (BaiduHotRespBody.DataDTO body : dataDTOList) {
            BaseItemWidget<BaiduHotRespBody.DataDTO> widgetItemView = new CardBaiduHotItemView(context, widget);
            widgetItemView.setItem(body);
            items.add(widgetItemView);
        }
        View widgetView = WidgetFactory.inflate(context, widget);
        ListView listView = widgetView.findViewById(R.id.cardbaiduhotList);
        AppUtils.setListAdapter(items, listView);
        return widgetView;
    }
}
