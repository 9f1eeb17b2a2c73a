/*
 * Renders a hot-list widget whose entries come from a JSON string stored in the database row with
 * category baiduhot and key newlist. renderView loads that row through LitePal and parses it with
 * StringTable.fromJson, using the list type from BaiduHotTypeHolder. It then wraps each entry in a
 * CardBaiduHotItemView and hands the rows to the card_all_hot_list ListView through
 * AppUtils.setListAdapter. createPreview follows the same inflate-and-adapt path, but with three
 * fixed sample entries and hot type 2 set on a fresh widget.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.bean.BaiduHotRespBody;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.HorizontalTable;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;
import com.example.raccoon.dialogwidget.widget.cardbaiduhot.CardBaiduHotItemView;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class BaiduHotWidgetTemplate implements WidgetFactory.ViewFactory {
    @Override
    public View renderView(Context context, AppWidget widget) {
        List widgetItemViewList = new ArrayList<>();
        // The two ? placeholders take the following arguments in order; findFirst gives null when
        // no row matches.
        HorizontalTable horizontalTable = LitePal.where("category = ? and " +
                "key = ?", "baiduhot", "newlist").findFirst(HorizontalTable.class);
        List<BaiduHotRespBody.DataDTO> dataDTOList;
        // A missing row and a null parse result both end in an empty list, so the loop below never
        // iterates over null and the widget renders with no rows.
        if (horizontalTable == null) {
            dataDTOList = new ArrayList<>();
        } else {
            dataDTOList = (List<BaiduHotRespBody.DataDTO>) StringTable.fromJson(horizontalTable.getValue(), new BaiduHotTypeHolder().type);
            if (dataDTOList == null) {
                dataDTOList = new ArrayList<>();
            }
        }
        for (BaiduHotRespBody.DataDTO body : dataDTOList) {
            BaseItemWidget<BaiduHotRespBody.DataDTO> widgetItemView = new CardBaiduHotItemView(context, widget);
            widgetItemView.setItem(body);
            widgetItemViewList.add(widgetItemView);
        }
        View widgetView = WidgetFactory.inflate(context, widget);
        ListView listView = widgetView.findViewById(R.id.card_all_hot_list);
        AppUtils.setListAdapter(widgetItemViewList, listView);
        return widgetView;
    }

    @Override
    public View createPreview(Context context) {
        AppWidget widget = WidgetFactory.createWidget(this);
        // The hot type is set on the feature before inflation, so the preview layout is built with
        // it.
        widget.getWidgetFeature().setCurrentHotType(2);
        WidgetStyle widgetStyle = widget.getWidgetStyle();
        widgetStyle.setBubbleColor("#fffff");
        widgetStyle.setFontColor("#607d8b");
        List items = new ArrayList<>();
        List<BaiduHotRespBody.DataDTO> dataDTOList = new ArrayList<>();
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
        ListView listView = widgetView.findViewById(R.id.card_all_hot_list);
        AppUtils.setListAdapter(items, listView);
        return widgetView;
    }
}
