/*
 * Builds the design-screen tabs for an app-box widget, each a ContainerFragment whose ViewBinder
 * fills a container with setting panels when bind is called. The four tabs cover background color
 * and alpha; font color, alpha and size; the app-box layout options; and the views added by
 * BackgroundUtils. Every panel receives the dispatcher passed to bind. Tabs are returned in array
 * order.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.app.db.AppWidget;

public class DesignTabFactory implements DesignTabProvider {
    @Override
    public ContainerFragment[] createTabs(Context context, AppWidget widget) {
        return new ContainerFragment[]{
                ContainerFragment.createNamed(context, 0, "背景", new ContainerFragment.ViewBinder() {
                    @Override
                    public void bind(ViewGroup container, ContainerFragment.ListenerDispatcher dispatcher)
                    {
                        // Panels appear in the container in the order they are added.
                        container.addView(new BubbleColorTab(dispatcher).withLabel("选取背景颜色"));
                        container.addView(new BubbleAlphaTab(dispatcher).withLabel("背景颜色透明度"));
                        AppUtils.addTwoViews(dispatcher, container, dispatcher);
                    }
                }),
                ContainerFragment.createNamed(context, 1, "字体", new ContainerFragment.ViewBinder() {
                    @Override
                    public void bind(ViewGroup container, ContainerFragment.ListenerDispatcher dispatcher)
                    {
                        container.addView(new FontColorPicker(dispatcher).withLabel("选取字体颜色"));
                        container.addView(new FontAlphaItem(dispatcher).withLabel("字体颜色透明度"));
                        container.addView(new FontSizeItem(dispatcher).build());
                    }
                }),
                ContainerFragment.create(context, 10, new ContainerFragment.ViewBinder() {
                    @Override
                    public void bind(ViewGroup container, ContainerFragment.ListenerDispatcher dispatcher)
                    {
                        // Column count, title display, app picking, list show type, sorting, icon
                        // size and icon pack, in that order.
                        container.addView(new ColumnNumOption(dispatcher).build());
                        container.addView(new ShowTitleOption(dispatcher).build());
                        container.addView(new PickAppsItem(dispatcher).build());
                        container.addView(new AppListShowTypeItem(dispatcher).build());
                        container.addView(new SortAppsOption(dispatcher).build());
                        container.addView(new IconSizeOption(dispatcher).build());
                        container.addView(new IconPackPickItem(dispatcher).build());
                    }
                }),
                ContainerFragment.create(context, 27, new ContainerFragment.ViewBinder() {
                    @Override
                    public void bind(ViewGroup container, ContainerFragment.ListenerDispatcher dispatcher)
                    {
                        BackgroundUtils.addViews(dispatcher, container, dispatcher);
                    }
                })
        };
    }
}
