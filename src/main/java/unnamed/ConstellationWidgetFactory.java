/*
 * Builds the constellation widget, which is a list with a single ConstellationItemView. createView
 * looks up the constellation for the widget's feature, then fills and binds the item view before
 * inflating the layout and attaching the item as the list's only entry. createPreview instead uses
 * a fresh widget made by this factory and sets the feature's constellation name, colours and a
 * corner radius of 12. It binds a hand-built Constellation whose scores are all "100" and whose
 * number is 6, so the preview does not depend on stored data. In both paths the fields are set
 * before onItemSet.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.Constellation;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;
import com.example.raccoon.dialogwidget.widget.constellation.ConstellationFactory;
import com.example.raccoon.dialogwidget.widget.constellation.ConstellationItemView;

import java.util.ArrayList;
import java.util.List;

public class ConstellationWidgetFactory implements WidgetFactory.ViewFactory {

    @Override
    public View createView(Context context, AppWidget w) {
        List<BaseItemWidget> itemViews = new ArrayList<>();
        Constellation constellation = ConstellationFactory.findConstellation(w.getWidgetFeature());
        ConstellationItemView constellationItemView = new ConstellationItemView(context, w);
        // Fields are set before onItemSet so the bound view reflects them.
        constellationItemView.showSummary = true;
        constellationItemView.item = constellation;
        constellationItemView.onItemSet();

        // The list always holds exactly this one item view.
        itemViews.add(constellationItemView);

        View view = WidgetFactory.inflate(context, w);
        AppUtils.setListAdapter(itemViews, (ListView)view.findViewById(R.id.widget_list));
        return view;
    }

    @Override
    public View createPreview(Context context) {
        AppWidget w = WidgetFactory.createWidget(this);
        WidgetFeature widgetFeature = w.getWidgetFeature();
        widgetFeature.setConstellation("水瓶座");
        widgetFeature.setConstellationToday("");

        WidgetStyle widgetStyle = w.getWidgetStyle();
        widgetStyle.setBubbleColor("#f06292");
        widgetStyle.setFontColor("#FFFFFF");
        widgetStyle.setRoundRadius(12);

        View view = WidgetFactory.inflate(context,w);
        List<BaseItemWidget> itemViews = new ArrayList<>();
        // The sample is filled field by field because no lookup is made for the preview.
        Constellation constellation = new Constellation();
        constellation.setName("水瓶座");
        constellation.setAll("100");
        constellation.setColor("淡蓝色");
        constellation.setHealth("100");
        constellation.setLove("100");
        constellation.setMoney("100");
        constellation.setNumber(6);
        constellation.setQfriend("狮子座");
        constellation.setWork("100");
        constellation.setSummary("小水瓶今天啥都好");

        ConstellationItemView constellationItemView = new ConstellationItemView(context, w);
        constellationItemView.showSummary = true;
        constellationItemView.item = constellation;
        // As in createView, onItemSet runs only after showSummary and item are assigned.
        constellationItemView.onItemSet();
        itemViews.add(constellationItemView);
        AppUtils.setListAdapter(itemViews, (ListView)view.findViewById(R.id.widget_list));
        return view;
    }
}
