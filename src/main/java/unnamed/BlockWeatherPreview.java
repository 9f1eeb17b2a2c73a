/*
 * Lists the block weather widget's design tabs in the order they are shown: colour background,
 * font, a page of city, city id and update items, and a page for choosing the app that a tap on
 * the weather area opens.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.app.db.AppWidget;

// 方块·天气：同卡片天气
public class BlockWeatherPreview implements DesignTabProvider {
    @Override
    public ContainerFragment[] createTabs(Context context, AppWidget widget) {
        return new ContainerFragment[]{
                PreviewTabs.colourBackground(context),
                PreviewTabs.font(context),
                ContainerFragment.create(context, 5, (ViewGroup parent, ContainerFragment.ListenerDispatcher dispatcher) -> {
                    // Each item is built with the page's dispatcher and adds its view to the page
                    // in this order.
                    parent.addView(new WeatherCityItem(dispatcher).createView());
                    parent.addView(new WeatherCityIdItem(dispatcher).createView());
                    parent.addView(new WeatherUpdateItem(dispatcher).createView());
                }),
                ContainerFragment.create(context, 16, (ViewGroup parent, ContainerFragment.ListenerDispatcher dispatcher) -> {
                    parent.addView(new TapJumpAppPicker(dispatcher).withTitle("选取点击天气区域跳转的APP"));
                }),
        };
    }
}
