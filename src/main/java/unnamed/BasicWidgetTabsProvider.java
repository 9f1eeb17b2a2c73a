/*
 * Builds the design tabs shown for a widget: a background tab, a font tab and a third tab created
 * from id 27 that holds the shared background items. Each tab gets a ViewBinder, and its bind
 * method adds setting views to the parent the container passes in. Every view in a tab is built
 * with the same dispatcher, so a value dispatched under a key by one view can reach the others
 * that registered with it. FontAlphaItem, for example, registers itself and updates its slider on
 * "font_color_alpha".
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.app.db.AppWidget;

public class BasicWidgetTabsProvider implements DesignTabProvider {
    @Override
    public ContainerFragment[] createTabs(Context context, AppWidget widget) {

        // The order of the array is the order of the tabs, with the two named tabs given indices 0
        // and 1.
        return new ContainerFragment[] {
                ContainerFragment.createNamed(context, 0, "背景", new ContainerFragment.ViewBinder() {
                    @Override
                    public void bind(ViewGroup parent, ContainerFragment.ListenerDispatcher dispatcher) {
                        parent.addView(new BubbleColorTab(dispatcher).build("选取背景颜色"));
                        parent.addView(new BubbleAlphaTab(dispatcher).build("背景颜色透明度"));
                        // The dispatcher is passed twice, once before the parent and once after
                        // it, matching the call signature AppUtils uses.
                        AppUtils.addTwoViews(dispatcher, parent, dispatcher);
                    }
                }),
                ContainerFragment.createNamed(context, 1, "字体", new ContainerFragment.ViewBinder() {
                        @Override
                        public void bind(ViewGroup parent, ContainerFragment.ListenerDispatcher dispatcher) {
                            // Font tab order: text setting, colour picker, alpha slider, style,
                            // size.
                            parent.addView(new DialogTextSetting(dispatcher).createView());
                            // The colour picker comes before the alpha slider so that both sit
                            // next to each other under the text setting.
                            parent.addView(new FontColorPicker(dispatcher).build("选取字体颜色"));
                            parent.addView(new FontAlphaItem(dispatcher).build("字体颜色透明度"));
                            parent.addView(new FontStyleItem(dispatcher).createView());
                            parent.addView(new FontSizeItem(dispatcher).createView());
                        }
                }),
                ContainerFragment.create(context, 27, new ContainerFragment.ViewBinder() {
                    @Override
                    public void bind(ViewGroup parent, ContainerFragment.ListenerDispatcher dispatcher) {
                        // Unlike the first two tabs, this one does not build its views inline and
                        // delegates all of them to BackgroundUtils.
                        BackgroundUtils.addBackgroundItems(dispatcher, parent, dispatcher);
                    }
                }),


        };
    }
}
