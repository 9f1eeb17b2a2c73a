/*
 * Returns three design pages: a titled background page, a page with a button colour item and a
 * button alpha item, and a page for picking the app opened when the widget is tapped. Each
 * ContainerFragment is given a ViewBinder that adds views to the page container with the
 * fragment's ListenerDispatcher. The button page differs from BackgroundFontDesignSet only in
 * using ButtonColorItem in place of ButtonStyleItem.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.app.db.AppWidget;

public class BackgroundTickerDesignSet implements DesignTabProvider {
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
                ContainerFragment.create(context, 22, new ContainerFragment.ViewBinder() {
                    @Override
                    public void bind(ViewGroup container, ContainerFragment.ListenerDispatcher callback) {
                        // Colour before alpha on the button page, matching addView order.
                        container.addView(new ButtonColorItem(callback).build());
                        container.addView(new ButtonAlphaItem(callback).build());
                    }
                }),
                ContainerFragment.create(context, 16, new ContainerFragment.ViewBinder() {
                    @Override
                    public void bind(ViewGroup container, ContainerFragment.ListenerDispatcher callback) {
                        container.addView(new ClickTargetAppItem(callback).buildWithTitle("选取点击小部件跳转的APP"));
                    }
                })
        };
    }

}
