/*
 * Builds the five design pages for a widget with separate time and date tap areas. In order they
 * are background, font, a page holding one TimeRangeItem, a page filled by BackgroundUtils, and a
 * page choosing which app each area opens. Every page is a ContainerFragment whose ViewBinder adds
 * views to the page container and gives each the fragment's ListenerDispatcher. Only the first two
 * pages use createNamed with a title; the rest pass only a number to create.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.app.db.AppWidget;

public class BackgroundFontLocationDesignSet implements DesignTabProvider {
    @Override
    public ContainerFragment[] createDesignItems(Context context, AppWidget widget) {
        return new ContainerFragment[]{
                ContainerFragment.createNamed(context, 0, "背景", new ContainerFragment.ViewBinder() {
                    @Override
                    public void bind(ViewGroup container, ContainerFragment.ListenerDispatcher callback) {
                        container.addView(new BubbleColorTab(callback).buildWithTitle("选取背景颜色"));
                        container.addView(new BubbleAlphaTab(callback).buildWithTitle("背景颜色透明度"));
                        AppUtils.addTwoViews(callback, container, callback);
                    }
                }),
                ContainerFragment.createNamed(context, 1, "字体", new ContainerFragment.ViewBinder() {
                    @Override
                    public void bind(ViewGroup container, ContainerFragment.ListenerDispatcher callback) {
                        AppUtils.addTwoViewsWithText(callback, "选取字体颜色", container, callback, "字体颜色透明度");
                    }
                }),
                ContainerFragment.create(context, 22, new ContainerFragment.ViewBinder() {
                    @Override
                    public void bind(ViewGroup container, ContainerFragment.ListenerDispatcher callback) {
                        container.addView(new TimeRangeItem(callback).build());
                    }
                }),
                ContainerFragment.create(context, 27, new ContainerFragment.ViewBinder() {
                    @Override
                    public void bind(ViewGroup container, ContainerFragment.ListenerDispatcher callback) {
                        BackgroundUtils.addSizeItems(callback, container, callback);
                    }
                }),
                ContainerFragment.create(context, 16, new ContainerFragment.ViewBinder() {
                    @Override
                    public void bind(ViewGroup container, ContainerFragment.ListenerDispatcher callback) {
                        // Two separate pickers are added, the time-area one first, so taps on the
                        // time area and on the date area can each be tied to their own app.
                        container.addView(new ClickTimeAreaItem(callback).buildWithTitle("选取点击时间区域跳转的APP"));
                        container.addView(new ClickDateAreaItem(callback).buildWithTitle("选取点击日期区域跳转的APP"));
                    }
                }),
        };
    }

}
