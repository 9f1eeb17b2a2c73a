/*
 * Provides three design pages for this widget kind: a titled background page, a page with a button
 * style item followed by a button alpha item, and a page for choosing the app opened when the
 * widget is tapped. createDesignItems builds each ContainerFragment with a ViewBinder that adds
 * its items to the page container and passes each one the fragment's ListenerDispatcher.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.app.db.AppWidget;

public class BackgroundFontDesignSet implements DesignTabProvider {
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
                        // Style item first, alpha item second; addView order is the on-screen
                        // order.
                        container.addView(new ButtonStyleItem(callback).build());
                        container.addView(new ButtonAlphaItem(callback).build());
                    }
                }),
                ContainerFragment.create(context, 16, new ContainerFragment.ViewBinder() {
                    @Override
                    public void bind(ViewGroup container, ContainerFragment.ListenerDispatcher callback) {
                        container.addView(new ClickTargetAppItem(callback).buildWithTitle("选取点击小部件跳转的APP"));
                    }
                }),
        };
    }

}
