/*
 * Builds the design screen tabs for a widget that shows apps. Before building anything, each call
 * opens the usage permission dialog. It then returns five container fragments in array order:
 * bubble, font, avatar, an app-picking tab and layout. Each ViewBinder adds its panels to the
 * tab's parent in the order written, on the single dispatcher of that tab, so panels in one tab
 * can notify each other through it.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.app.db.AppWidget;

public class WidgetStyleTabsFactoryWithLayout implements DesignTabProvider {
    @Override
    public ContainerFragment[] getTabs(Context context, AppWidget widget) {
        // The dialog is shown on every getTabs call, before any fragment is created, and does not
        // block the return of the tabs.
        new UsagePermissionDialog().showPermissionDialog(context);

        // Unlike the other factories, there is no click-target or time tab here.
        return new ContainerFragment[]{
                ContainerFragment.create(context, 29,
                        new ContainerFragment.ViewBinder() {
                            // Same bubble tab as elsewhere: color, alpha and radius panels on one
                            // dispatcher.
                            @Override
                            public void bind(ViewGroup parent, ContainerFragment.ListenerDispatcher dispatcher) {
                                // The color panel's alpha dispatch reaches the alpha panel only
                                // because both are built on this dispatcher.
                                parent.addView(new BubbleColorTab(dispatcher).createView());
                                parent.addView(new BubbleAlphaTab(dispatcher).createView());
                                parent.addView(new BubbleRadiusTab(dispatcher).createView());
                            }
                        }),
                ContainerFragment.createNamed(context, 1, "字体",
                        new ContainerFragment.ViewBinder() {
                            @Override
                            public void bind(ViewGroup parent, ContainerFragment.ListenerDispatcher dispatcher) {
                                // withTitle yields the View that is added, whereas the other
                                // panels go through createView.
                                parent.addView(new FontColorPicker(dispatcher).withTitle("选取字体颜色"));
                                parent.addView(new FontAlphaItem(dispatcher).withTitle("字体颜色透明度"));

                                // The style item sits between the font alpha item and the closing
                                // size item.
                                parent.addView(new FontStyleItem(dispatcher).createView());

                                parent.addView(new FontSizeItem(dispatcher).createView());
                            }
                        }),
                ContainerFragment.createNamed(context, 8, "头像",
                        new ContainerFragment.ViewBinder() {
                            @Override
                            public void bind(ViewGroup parent, ContainerFragment.ListenerDispatcher dispatcher) {
                                // The avatar tab holds the avatar panel and then the name panel.
                                parent.addView(new AvatarItem(dispatcher).createView());
                                parent.addView(new AvatarNameItem(dispatcher).createView());
                            }
                        }),
                ContainerFragment.create(context, 10, new ContainerFragment.ViewBinder() {
                    // This untitled tab gathers the app panels.
                    @Override
                    public void bind(ViewGroup parent, ContainerFragment.ListenerDispatcher dispatcher) {
                        // UsageAppPickItem, PickAppsItem, AppListShowTypeItem and
                        // IconPackPickItem, added in that order.
                        parent.addView(new UsageAppPickItem(dispatcher).createView());
                        parent.addView(new PickAppsItem(dispatcher).createView());
                        parent.addView(new AppListShowTypeItem(dispatcher).createView());
                        parent.addView(new IconPackPickItem(dispatcher).createView());
                    }
                }),
                ContainerFragment.createNamed(context, 3, "排版",
                        new ContainerFragment.ViewBinder() {
                            @Override
                            public void bind(ViewGroup parent, ContainerFragment.ListenerDispatcher dispatcher) {
                                // The layout tab is last here, with direction above the gravity
                                // buttons.
                                parent.addView(new DirectionItem(dispatcher).createView());
                                parent.addView(new GravityButtonsPanel(dispatcher).createView());

                            }
                        }),
        };
    }


}
