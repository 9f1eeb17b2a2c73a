/*
 * Both entry points go through fill. It inflates the widget layout, turns each hot item into a
 * CardWeiboHotItemView row, and hands the rows to AppUtils.setListAdapter for the lvHotItems list.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.RemoteViews;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.bean.WeiboHotResp;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.cardweibohot.CardWeiboHotFactory;
import com.example.raccoon.dialogwidget.widget.cardweibohot.CardWeiboHotItemView;

import java.util.ArrayList;
import java.util.List;

// 卡片·微博热搜：实时视图取缓存的热搜，样例是三条内存里的热搜
public class CardWeiboHotEditor implements WidgetFactory.ViewFactory {
    @Override
    public View createView(Context context, AppWidget widget) {
        return fill(context, widget, CardWeiboHotFactory.loadHotItems());
    }

    @Override
    public View createPreview(Context context) {
        AppWidget widget = WidgetFactory.createWidget(this);
        // The colours are set on the throwaway preview widget before fill runs, so the inflated
        // layout and every row are built from a widget that already carries them.
        widget.getWidgetStyle().setBubbleColor("#263238");
        widget.getWidgetStyle().setFontColor("#cfd8dc");
        List<WeiboHotResp.DataDTO> items = new ArrayList<>();
        // Each sample sets a tag, a headline and a heat count, all as text.
        items.add(new WeiboHotResp.DataDTO().setHottag("沸").setHotword("航天员和晨昏线同框").setHotwordnum("2861354"));
        items.add(new WeiboHotResp.DataDTO().setHottag("热").setHotword("谷爱凌发滑雪视频庆生").setHotwordnum("1593208"));
        items.add(new WeiboHotResp.DataDTO().setHottag("新").setHotword("长沙种出巨型稻致敬袁老").setHotwordnum("856731"));
        return fill(context, widget, items);
    }

    static View fill(Context context, AppWidget widget, List<WeiboHotResp.DataDTO> items) {
        View view = WidgetFactory.inflate(context, widget);
        ArrayList<RemoteViews> views = new ArrayList<>();
        // Rows keep the order of items, and an empty items list simply yields no rows.
        for (WeiboHotResp.DataDTO item : items) {
            views.add(new CardWeiboHotItemView(context, widget).setItem(item));
        }
        AppUtils.setListAdapter(views, (ListView) view.findViewById(R.id.lvHotItems));
        return view;
    }
}
