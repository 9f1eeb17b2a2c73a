/*
 * Returns this widget type's design pages, overriding createTabs so the provider's fallback chain
 * is never reached. Each page is a ContainerFragment whose anonymous ViewBinder adds rows to the
 * page's root in call order, handing every row the page's listener dispatcher.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.app.db.AppWidget;

/**
 * Returns three tabs: background with alpha (0), font (1) and background list (27).
 */
public class DouyinHotDesignTabs implements DesignTabProvider {
    @Override
    public ContainerFragment[] createTabs(Context context, AppWidget app_widget) {
        // 背景和颜色透明度
        ContainerFragment backgroundAndAlpha = ContainerFragment.create(context,
                0, new ContainerFragment.ViewBinder() {
                    @Override
                    public void bind(ViewGroup root, ContainerFragment.ListenerDispatcher dispatcher) {
                        // Tab 0 has the colour and alpha rows followed by the addTwoViews rows. It
                        // is made with create, so it has no explicit title.
                        root.addView(new BubbleColorTab(dispatcher).buildWithTitle("选取背景颜色"));
                        root.addView(new BubbleAlphaTab(dispatcher).buildWithTitle("背景颜色透明度"));
                        // addView appends, so the helper's rows land below the colour and alpha
                        // rows; calling it first would put them on top.
                        AppUtils.addTwoViews(dispatcher, root, dispatcher);
                    }
                });

        ContainerFragment fontColorTab = ContainerFragment.createNamed(
                context, 1, "字体", new ContainerFragment.ViewBinder() {
                    @Override
                    public void bind(ViewGroup root, ContainerFragment.ListenerDispatcher dispatcher) {
                        // Builds both font rows in one helper call, picker title first and alpha
                        // title second.
                        AppUtils.addTwoViewsWithText(dispatcher, "选取字体颜色", root, dispatcher, "字体颜色透明度");
                    }
                });

        ContainerFragment backgroundListTab = ContainerFragment.create(
                context, 27, new ContainerFragment.ViewBinder() {
                    @Override
                    public void bind(ViewGroup root, ContainerFragment.ListenerDispatcher dispatcher) {
                        // Both dispatcher arguments get this page's dispatcher, as in the helper
                        // calls of the other two tabs.
                        BackgroundUtils.addBackgroundItems(dispatcher, root, dispatcher);
                    }
                });


        // The returned order matches the order the tabs are created in.
        return new ContainerFragment[] {
                backgroundAndAlpha,
                fontColorTab,
                backgroundListTab
        };
    }
}
