/*
 * Builds the design tabs for the weather widget: background, font, weather settings, a background
 * tab from BackgroundUtils and a tap-target tab. Each tab's ViewBinder adds its rows to parent
 * with that tab's ListenerDispatcher. Rows appear in the order they are added.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.app.db.AppWidget;

public class WeatherStyleTabsProvider implements DesignTabProvider {

    @Override
    public ContainerFragment[] createTabs(Context context, AppWidget appWidget) {
        // Tabs 0 and 1 are named with createNamed. The rest pass only the ids 5, 27 and 16 to
        // create.
        return new ContainerFragment[]{
                ContainerFragment.createNamed(context, 0, "背景", new ContainerFragment.ViewBinder() {
                    @Override
                    public void bind(ViewGroup parent, ContainerFragment.ListenerDispatcher dispatcher) {
                        BubbleColorTab bubbleColorTab = new BubbleColorTab(dispatcher);
                        parent.addView(bubbleColorTab.setTitle("选取背景颜色"));
                        BubbleAlphaTab bubbleAlphaTab = new BubbleAlphaTab(dispatcher);
                        parent.addView(bubbleAlphaTab.setTitle("背景颜色透明度"));
                        // Adds the remaining background rows after the color and alpha rows.
                        AppUtils.addTwoViews(dispatcher, parent, dispatcher);
                    }
                }),
                ContainerFragment.createNamed(context, 1, "字体", new ContainerFragment.ViewBinder() {
                    @Override
                    public void bind(ViewGroup parent, ContainerFragment.ListenerDispatcher dispatcher) {
                        // Both font rows come from one helper, using the two titles given here.
                        AppUtils.addTwoViewsWithText(dispatcher, "选取字体颜色", parent, dispatcher, "字体颜色透明度");
                    }
                }),
                ContainerFragment.create(context, 5, new ContainerFragment.ViewBinder() {
                    @Override
                    public void bind(ViewGroup parent, ContainerFragment.ListenerDispatcher dispatcher) {
                        // The weather rows are added in this order.
                        parent.addView(new WeatherCityItem(dispatcher).createView());
                        parent.addView(new WeatherCityIdItem(dispatcher).createView());
                        parent.addView(new WeatherUpdateItem(dispatcher).createView());
                    }
                }),
                ContainerFragment.create(context, 27, new ContainerFragment.ViewBinder() {
                    @Override
                    public void bind(ViewGroup parent, ContainerFragment.ListenerDispatcher dispatcher) {
                        // Same background rows as DesignTabsProvider's id-27 tab.
                        BackgroundUtils.addBackgroundItems(dispatcher, parent, dispatcher);
                    }
                }),
                ContainerFragment.create(context, 16, new ContainerFragment.ViewBinder() {
                    @Override
                    public void bind(ViewGroup parent, ContainerFragment.ListenerDispatcher dispatcher) {
                        TapJumpAppPicker appPicker = new TapJumpAppPicker(dispatcher);
                        // setTitle returns the row that is added to parent, carrying the given
                        // title text.
                        parent.addView(appPicker.setTitle("选取点击天气区域跳转的APP"));
                    }
                })
        };
    }

}
