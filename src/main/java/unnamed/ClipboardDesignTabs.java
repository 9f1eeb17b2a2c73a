/*
 * Builds the four design tabs of the clipboard widget. Each ViewBinder gets its tab's group and
 * dispatcher and adds rows in call order, which is the order on screen. The tabs hold background
 * colour and alpha plus helper rows, font rows from one AppUtils call, the widget title, and rows
 * from BackgroundUtils.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.app.db.AppWidget;

public class ClipboardDesignTabs implements DesignTabProvider {
    
    @Override
    public ContainerFragment[] createTabs(Context context, AppWidget dw) {
        // Tabs are returned in array order. The first two are created with titles; the last two
        // are created from ids alone.
        return new ContainerFragment[] {
                ContainerFragment.createNamed(context, 0, "背景", new ContainerFragment.ViewBinder() {
                    @Override
                    public void bind(ViewGroup group, ContainerFragment.ListenerDispatcher dispatcher) {
                        // 选取背景颜色
                        group.addView(new BubbleColorTab(dispatcher).withTitle("选取背景颜色"));

                        // 选取背景颜色透明度
                        group.addView(new BubbleAlphaTab(dispatcher).withTitle("背景颜色透明度"));

                        // Whatever AppUtils.addTwoViews adds goes after the colour and alpha rows,
                        // so it sits below them in this tab.
                        AppUtils.addTwoViews(dispatcher, group, dispatcher);
                    }
                }),
                ContainerFragment.createNamed(context, 1, "字体", new ContainerFragment.ViewBinder() {
                    @Override
                    public void bind(ViewGroup group, ContainerFragment.ListenerDispatcher dispatcher) {
                        // Same pattern as the background tab: a color title first, then the
                        // transparency title.
                        AppUtils.addTwoViewsWithText(dispatcher, "选取字体颜色", group, dispatcher, "字体颜色透明度");
                    }
                }),
                ContainerFragment.create(context, 25, new ContainerFragment.ViewBinder() {
                    @Override
                    public void bind(ViewGroup group, ContainerFragment.ListenerDispatcher dispatcher) {
                        // The title item is the tab's only row; its heading names the clipboard
                        // widget's title.
                        group.addView(new TitleView(dispatcher).withTitle("粘贴板小部件标题"));
                    }
                }),
                ContainerFragment.create(context, 27, new ContainerFragment.ViewBinder() {
                    @Override
                    public void bind(ViewGroup group, ContainerFragment.ListenerDispatcher dispatcher) {
                        // This whole tab comes from BackgroundUtils.addItems, given this tab's
                        // group and dispatcher.
                        BackgroundUtils.addItems(dispatcher, group, dispatcher);
                    }
                })
        };
    }
    
}
