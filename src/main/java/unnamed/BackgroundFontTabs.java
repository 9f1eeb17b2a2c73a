/*
 * Builds three panels: background colour with transparency, font colour with transparency, and a
 * background list. The first and third use create with only a number, while the font panel uses
 * createNamed with the title 字体. Each binder appends into its own panel root with the dispatcher
 * passed to bind.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.app.db.AppWidget;

// 背景、字体
public class BackgroundFontTabs implements DesignTabProvider {
    @Override
    public ContainerFragment[] createTabs(Context context, AppWidget app_widget) {
        ContainerFragment backgroundAndFontTab = ContainerFragment.create(context,
                0, new ContainerFragment.ViewBinder() {
                    @Override
                    public void bind(ViewGroup root, ContainerFragment.ListenerDispatcher dispatcher) {
                        root.addView(new BubbleColorTab(dispatcher).buildWithTitle("选取背景颜色"));
                        root.addView(new BubbleAlphaTab(dispatcher).buildWithTitle("背景颜色透明度"));
                        AppUtils.addTwoViews(dispatcher, root, dispatcher);
                    }
                });

        ContainerFragment fontColorTab = ContainerFragment.createNamed(
                context, 1, "字体",
                new ContainerFragment.ViewBinder() {
                    @Override
                    public void bind(ViewGroup root, ContainerFragment.ListenerDispatcher listeners) {
                        // A single AppUtils call receives both row titles that the other providers
                        // give to FontColorPicker and FontAlphaItem, instead of separate addView
                        // calls.
                        AppUtils.addTwoViewsWithText(listeners, "选取字体颜色", root, listeners, "字体颜色透明度");
                    }
                });

        ContainerFragment backgroundListTab = ContainerFragment.create(
                context, 27, new ContainerFragment.ViewBinder() {
                    @Override
                    public void bind(ViewGroup root, ContainerFragment.ListenerDispatcher dispatcher) {
                        // The background list rows come from BackgroundUtils, which adds them
                        // directly into this panel's root.
                        BackgroundUtils.addBackgroundItems(dispatcher, root, dispatcher);
                    }
                });
        return new ContainerFragment[]{
                backgroundAndFontTab,
                fontColorTab,
                backgroundListTab,
        };
    }
}
