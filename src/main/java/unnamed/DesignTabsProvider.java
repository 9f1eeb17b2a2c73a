/*
 * Builds the design tabs for an app-list widget: background, font, an app selection tab, a
 * background tab from BackgroundUtils and a tip tab. createTabs first calls showPermissionDialog,
 * then returns the tabs. Each tab's ViewBinder adds its rows to parent with the tab's
 * ListenerDispatcher. The tip tab reads the static WidgetDesignActivity.currentWidget at bind
 * time.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.AppWidget;

public class DesignTabsProvider implements DesignTabProvider {

    @Override
    public ContainerFragment[] createTabs(Context context, AppWidget appWidget) {
        UsagePermissionDialog dialog = new UsagePermissionDialog();
        // Runs on every createTabs call, before any tab is created.
        dialog.showPermissionDialog(context);
        return new ContainerFragment[]{
                ContainerFragment.createNamed(context, 0, "背景", new ContainerFragment.ViewBinder() {
                    @Override
                    public void bind(ViewGroup parent, ContainerFragment.ListenerDispatcher dispatcher) {
                        BubbleColorTab bubbleColorTab = new BubbleColorTab(dispatcher);
                        parent.addView(bubbleColorTab.setTitle("选取背景颜色"));
                        BubbleAlphaTab bubbleAlphaTab = new BubbleAlphaTab(dispatcher);
                        parent.addView(bubbleAlphaTab.setTitle("背景颜色透明度"));
                        // addTwoViews adds the remaining background rows, receiving the dispatcher
                        // twice as written.
                        AppUtils.addTwoViews(dispatcher, parent, dispatcher);
                    }
                }),
                ContainerFragment.createNamed(context, 1, "字体", new ContainerFragment.ViewBinder() {
                    @Override
                    public void bind(ViewGroup parent, ContainerFragment.ListenerDispatcher dispatcher) {
                        // One helper adds both font rows, with the two titles given here.
                        AppUtils.addTwoViewsWithText(dispatcher, "选取字体颜色", parent, dispatcher, "字体颜色透明度");
                    }
                }),
                ContainerFragment.create(context, 10, new ContainerFragment.ViewBinder() {
                    @Override
                    public void bind(ViewGroup parent, ContainerFragment.ListenerDispatcher dispatcher) {
                        // The rows are added in this order.
                        parent.addView(new PickAppsItem(dispatcher).createView());
                        parent.addView(new AppListShowTypeItem(dispatcher).createView());
                        parent.addView(new IconPackPickItem(dispatcher).createView());
                        parent.addView(new AppUsageFormatItem(dispatcher).createView());
                    }
                }),
                ContainerFragment.create(context, 27, new ContainerFragment.ViewBinder() {
                    @Override
                    public void bind(ViewGroup parent, ContainerFragment.ListenerDispatcher dispatcher) {
                        // Background rows shared with the weather provider through
                        // BackgroundUtils.
                        BackgroundUtils.addBackgroundItems(dispatcher, parent, dispatcher);
                    }
                }),
                ContainerFragment.create(context, 15, new ContainerFragment.ViewBinder() {
                    @Override
                    public void bind(ViewGroup parent, ContainerFragment.ListenerDispatcher dispatcher) {
                        // Inflated without a parent, then added below.
                        View itemTipSummary = View.inflate(dispatcher.getContext(), R.layout.item_tip_summary, null);
                        TextView tv_tip_summary = itemTipSummary.findViewById(R.id.tv_tip_summary);
                        // Uses the current widget type's titleRes when it is non-zero. Otherwise
                        // it falls back to R.string.setting_desc.
                        int titleRes = WidgetType.fromId(WidgetDesignActivity.currentWidget.getAppWidgetType()).titleRes;
                        tv_tip_summary.setText(titleRes != 0 ? titleRes : R.string.setting_desc);
                        parent.addView(itemTipSummary);
                    }
                })
        };
    }

}
