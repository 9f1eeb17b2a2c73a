/*
 * Returns three design pages in display order: a titled background page, a titled font page, and a
 * page filled by BackgroundUtils.addSizeItems. Each ContainerFragment gets an anonymous ViewBinder
 * that appends views to the page container and hands them the fragment's ListenerDispatcher. The
 * font page delegates both its items to AppUtils.addTwoViewsWithText, passing the colour and alpha
 * titles.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.app.db.AppWidget;

public class BackgroundFontScaleDesignSet implements DesignTabProvider {
    @Override
    public ContainerFragment[] createDesignItems(Context context, AppWidget widget) {
        return new ContainerFragment[]{
                ContainerFragment.createNamed(context, 0, "背景", new ContainerFragment.ViewBinder() {
                    @Override
                    public void bind(ViewGroup container, ContainerFragment.ListenerDispatcher callback) {
                        // The background colour picker is added ahead of its alpha item, so it
                        // appears first.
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
                ContainerFragment.create(context, 27, new ContainerFragment.ViewBinder() {
                    @Override
                    public void bind(ViewGroup container, ContainerFragment.ListenerDispatcher callback) {
                        BackgroundUtils.addSizeItems(callback, container, callback);
                    }
                }),
        };
    }

}
