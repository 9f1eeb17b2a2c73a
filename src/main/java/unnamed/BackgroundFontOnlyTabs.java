/*
 * Builds two titled design panels, background and font, each filled by a ViewBinder that appends
 * rows to the panel root using the dispatcher passed to bind. Unlike BackgroundFontTabs, it has no
 * background-list panel, and both panels are created through createNamed.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.app.db.AppWidget;

// 背景和字体面板仅展示
public class BackgroundFontOnlyTabs implements DesignTabProvider {
    @Override
    public ContainerFragment[] createTabs(Context context, AppWidget app_widget) {
        ContainerFragment backgroundAndFontTab = ContainerFragment.createNamed(
                context, 0, "背景",
                new ContainerFragment.ViewBinder() {
                    @Override
                    public void bind(ViewGroup root, ContainerFragment.ListenerDispatcher dispatcher) {
                        // buildWithTitle supplies each row's heading. In the font panel below, the
                        // style and size rows use plain build and get no title from here.
                        root.addView(new BubbleColorTab(dispatcher).buildWithTitle("选取背景颜色"));
                        root.addView(new BubbleAlphaTab(dispatcher).buildWithTitle("背景颜色透明度"));
                        AppUtils.addTwoViews(dispatcher, root, dispatcher);
                    }
                });

        // Adds the font rows one by one, so the style and size rows follow the two colour
        // rows.
        ContainerFragment fontColorTab = ContainerFragment.createNamed(
                context, 1, "字体",
                new ContainerFragment.ViewBinder() {
                    @Override
                    public void bind(ViewGroup root, ContainerFragment.ListenerDispatcher listeners) {
                        root.addView(new FontColorPicker(listeners).buildWithTitle("选取字体颜色"));
                        root.addView(new FontAlphaItem(listeners).buildWithTitle("字体颜色透明度"));
                        root.addView(new FontStyleItem(listeners).build());
                        root.addView(new FontSizeItem(listeners).build());
                    }
                });

        // The trailing comma adds no element, so the array holds exactly the two panels.
        return new ContainerFragment[]{
                backgroundAndFontTab,
                fontColorTab,
        };
    }
}
