/*
 * Supplies the design screen's settings as five ContainerFragment entries, each given an int and a
 * lambda that fills a parent ViewGroup with setting views. Two of the entries also get a title
 * through createNamed. Each lambda receives the dispatcher and passes it to every setting it
 * builds. The last entry reads the static WidgetDesignActivity.currentWidget to pick the title it
 * shows.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.AppWidget;

public class SettingsItemProvider implements DesignTabProvider {

    @Override
    public ContainerFragment[] createSettingsItems(Context context, AppWidget appWidget) {
        return new ContainerFragment[]{
                ContainerFragment.createNamed(context, 0, "背景", (ViewGroup parent, ContainerFragment.ListenerDispatcher dispatcher) -> {
                    // Colour picker, then alpha, then the two views from AppUtils.addTwoViews,
                    // stacked in that order.
                    parent.addView(new BubbleColorTab(dispatcher).createView("选取背景颜色"));
                    parent.addView(new BubbleAlphaTab(dispatcher).createView("背景颜色透明度"));
                    AppUtils.addTwoViews(dispatcher, parent, dispatcher);
                }),
                ContainerFragment.create(context, 12, (ViewGroup parent, ContainerFragment.ListenerDispatcher dispatcher) -> {
                    // The same label is passed both before and after the parent.
                    AppUtils.addTwoViewsWithText(dispatcher, "选取图标颜色", parent, dispatcher, "选取图标颜色");
                }),
                ContainerFragment.createNamed(context, 18, "功能", (ViewGroup parent, ContainerFragment.ListenerDispatcher dispatcher) -> {
                    // The five quick-start items appear top to bottom in the order they are added
                    // here.
                    parent.addView(new QuickStartFontSizeItem(dispatcher).createView());
                    parent.addView(new QuickStartNameShowItem(dispatcher).createView());
                    parent.addView(new QuickStartPaddingItem(dispatcher).createView());
                    parent.addView(new QuickStartColumnsSetting(dispatcher).createView());
                    parent.addView(new QuickStartRowsSetting(dispatcher).createView());
                }),
                ContainerFragment.create(context, 27, (ViewGroup parent,
                                                       ContainerFragment.ListenerDispatcher dispatcher) -> BackgroundUtils.addSettingViews(dispatcher, parent, dispatcher)),
                ContainerFragment.create(context, 15, (ViewGroup parent, ContainerFragment.ListenerDispatcher dispatcher) -> {
                    // Inflated with no parent and attached explicitly by the addView call below.
                    View view = View.inflate(dispatcher.context,R.layout.tab_widget_switch,null);
                    TextView widgetNameText = view.findViewById(R.id.widgetNameText);
                    WidgetType widgetType = WidgetType.fromId(WidgetDesignActivity.currentWidget.getAppWidgetType());
                    // Falls back to a default title when the widget type has none
                    widgetNameText.setText( widgetType.titleRes == 0 ? R.string.dianzhong :widgetType.titleRes);
                    // Without this call, the inflated switch tab would never appear in the
                    // container.
                    parent.addView(view);
                })
        };
    }
}
