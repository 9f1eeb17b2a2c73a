/*
 * Lists the design tabs for the desktop clock widget in array order: background, font, weather, a
 * time-range tab and a tap tab. Each binder lambda adds rows to the given parent from top to
 * bottom.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.app.db.AppWidget;

// 桌面时钟：同卡片桌面时钟
public class ClockPreview implements DesignTabProvider {
    @Override
    public ContainerFragment[] createTabs(Context context, AppWidget widget) {
        return new ContainerFragment[]{
                PreviewTabs.background(context),
                ContainerFragment.createNamed(context, 1, "字体", (ViewGroup parent, ContainerFragment.ListenerDispatcher dispatcher) -> {
                    parent.addView(new FontColorPicker(dispatcher).withTitle("选取字体颜色"));
                    parent.addView(new FontAlphaItem(dispatcher).withTitle("字体颜色透明度"));
                    parent.addView(new FontStyleItem(dispatcher).createView());
                    parent.addView(new FontSizeItem(dispatcher).createView());
                    // After the usual font rows, this tab adds a marquee setting and the clock's
                    // own size slider, whose maximum is 60.
                    parent.addView(new MarqueeSettingPage(dispatcher).createView());
                    parent.addView(new ClockFontSizeItem(dispatcher).createView());
                }),
                ContainerFragment.createNamed(context, 5, "天气", (ViewGroup parent, ContainerFragment.ListenerDispatcher dispatcher) -> {
                    parent.addView(new WeatherCityItem(dispatcher).createView());
                    parent.addView(new WeatherCityIdItem(dispatcher).createView());
                    // The same weather rows, in the same order, as the weather chip's tab.
                    parent.addView(new WeatherUpdateItem(dispatcher).createView());
                }),
                ContainerFragment.create(context, 22, (ViewGroup parent, ContainerFragment.ListenerDispatcher dispatcher) -> {
                    parent.addView(new TimeRangeItem(dispatcher).createView());
                }),
                ContainerFragment.create(context, 16, (ViewGroup parent, ContainerFragment.ListenerDispatcher dispatcher) -> {
                    parent.addView(new ClickDateAreaItem(dispatcher).withTitle("选取点击【日期区域】跳转的APP"));
                    parent.addView(new TapJumpAppPicker(dispatcher).withTitle("选取点击【天气区域】跳转的APP"));
                }),
        };
    }
}
