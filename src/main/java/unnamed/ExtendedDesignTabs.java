/*
 * Builds the five setting tabs of the widget design page. Each ContainerFragment gets a numeric
 * id, and for the first two and the weather tab a name, plus a ViewBinder whose bind callback
 * fills the tab's ViewGroup. Every setting view is built from the ListenerDispatcher handed to
 * that bind call, so views exist only once bind runs, not when createTabs returns. The appWidget
 * argument is not read. The tabs are returned in declaration order, not sorted by their ids (0, 1,
 * 5, 22, 16).
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.app.db.AppWidget;

/**
 * 设计页面的5个Tab内容
 */
public class ExtendedDesignTabs implements DesignTabProvider {

    @Override
    public ContainerFragment[] createTabs(final Context context, AppWidget appWidget) {
        /**
         * 背景页签
         */
        ContainerFragment bgTab = ContainerFragment.createNamed(context, 0, "背景", new ContainerFragment.ViewBinder() {
            @Override
            public void bind(ViewGroup group, ContainerFragment.ListenerDispatcher listenerDispatcher) {
                //绑定背景ViewGroup容器
                group.addView(new BubbleColorTab(listenerDispatcher).withTitle("选取背景颜色"));
                group.addView(new BubbleAlphaTab(listenerDispatcher).withTitle("背景颜色透明度"));
                // Runs after the colour and transparency items, so anything AppUtils.addTwoViews
                // adds follows them in the group's child order; the dispatcher is passed as both
                // first and third argument.
                AppUtils.addTwoViews(listenerDispatcher, group, listenerDispatcher);
            }
        });
        /**
         * 字体
         */
        ContainerFragment fontTab = ContainerFragment.createNamed(context, 1, "字体", new ContainerFragment.ViewBinder() {
            @Override
            public void bind(ViewGroup group, ContainerFragment.ListenerDispatcher listenerDispatcher) {
                group.addView(new FontColorPicker(listenerDispatcher).withTitle("选取字体颜色"));
                group.addView(new FontAlphaItem(listenerDispatcher).withTitle("字体颜色透明度"));
                // The first two font items are titled through withTitle, while these remaining
                // items supply their own view through createView.
                group.addView(new FontStyleItem(listenerDispatcher).createView());
                group.addView(new FontSizeItem(listenerDispatcher).createView());
                group.addView(new MarqueeSettingPage(listenerDispatcher).createView());
                group.addView(new FontShadowItem(listenerDispatcher).createView());
                group.addView(new FontOutlineItem(listenerDispatcher).createView());
            }
        });
        /**
         * 天气
         */
        ContainerFragment weatherTab = ContainerFragment.createNamed(context, 5, "天气", new ContainerFragment.ViewBinder() {
            @Override
            public void bind(ViewGroup group, ContainerFragment.ListenerDispatcher listenerDispatcher) {
                // Weather tab (id 5) holds three items: city, city id and update setting.
                group.addView(new WeatherCityItem(listenerDispatcher).createView());
                group.addView(new WeatherCityIdItem(listenerDispatcher).createView());
                group.addView(new WeatherUpdateItem(listenerDispatcher).createView());
            }
        });
        // Unnamed tab with id 22; unlike the first three it is built with create, which takes no
        // label string, and it holds only the time range item.
        ContainerFragment goodsTab = ContainerFragment.create(context, 22, new ContainerFragment.ViewBinder() {
            @Override
            public void bind(ViewGroup group, ContainerFragment.ListenerDispatcher listenerDispatcher) {
                group.addView(new TimeRangeItem(listenerDispatcher).createView());
            }
        });
        /**
         * 点击
         */
        ContainerFragment clickTab = ContainerFragment.create(context, 16, new ContainerFragment.ViewBinder() {
            @Override
            public void bind(ViewGroup group, ContainerFragment.ListenerDispatcher listenerDispatcher) {
                // Each click item's title names the area (time, date, weather) whose tap target
                // app it chooses.
                group.addView(new ClickTimeAreaItem(listenerDispatcher).withTitle("选取点击【时间区域】跳转的APP"));
                group.addView(new ClickDateAreaItem(listenerDispatcher).withTitle("选取点击【日期区域】跳转的APP"));
                group.addView(new TapJumpAppPicker(listenerDispatcher).withTitle("选取点击【天气区域】跳转的APP"));
            }
        });
        return new ContainerFragment[]{bgTab, fontTab, weatherTab, goodsTab, clickTab};
    }
}
