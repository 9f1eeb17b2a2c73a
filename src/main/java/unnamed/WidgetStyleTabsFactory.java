/*
 * Builds the six tabs of the widget design screen as container fragments, in array order: bubble,
 * font, avatar and layout, plus two tabs made with create rather than createNamed. Each tab gets a
 * ViewBinder that, when called with the tab's parent view and listener dispatcher, adds its
 * setting panels in the order written. Every panel in a tab is built on that one dispatcher, which
 * is how panels of the same tab reach each other. The bubble panels read the widget from
 * WidgetDesignActivity.currentWidget.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.app.db.AppWidget;

/**
 * This is the plain tab set: no font style item and no avatar size tab.
 */
public class WidgetStyleTabsFactory implements DesignTabProvider {
    @Override
    public ContainerFragment[] getTabs(Context context, AppWidget widget) {
        return new ContainerFragment[]{
                ContainerFragment.create(context, 29,
                        new ContainerFragment.ViewBinder() {
                            // The binder receives the tab's parent and dispatcher, and each panel
                            // below is constructed on that same dispatcher.
                            @Override
                            public void bind(ViewGroup parent, ContainerFragment.ListenerDispatcher dispatcher) {
                                // Color, then alpha, then radius. The alpha panel registers on the
                                // dispatcher in its constructor, so a color picked in the first
                                // panel moves the slider in the second.
                                parent.addView(new BubbleColorTab(dispatcher).createView());
                                parent.addView(new BubbleAlphaTab(dispatcher).createView());
                                parent.addView(new BubbleRadiusTab(dispatcher).createView());
                            }
                        }),
                ContainerFragment.createNamed(context, 1, "字体",
                        new ContainerFragment.ViewBinder() {
                            @Override
                            public void bind(ViewGroup parent, ContainerFragment.ListenerDispatcher dispatcher) {
                                // withTitle yields the View to add directly, unlike the createView
                                // calls used by the other panels.
                                parent.addView(new FontColorPicker(dispatcher).withTitle("选取字体颜色"));
                                parent.addView(new FontAlphaItem(dispatcher).withTitle("字体颜色透明度"));

                                // The size item closes the font tab, after the color and alpha
                                // items.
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
                ContainerFragment.createNamed(context, 3, "排版",
                        new ContainerFragment.ViewBinder() {
                            @Override
                            public void bind(ViewGroup parent, ContainerFragment.ListenerDispatcher dispatcher) {
                                // The direction panel sits above the gravity buttons.
                                parent.addView(new DirectionItem(dispatcher).createView());
                                parent.addView(new GravityButtonsPanel(dispatcher).createView());
                            }
                        }),
                ContainerFragment.create(context, 22, new ContainerFragment.ViewBinder() {
                    // This tab is built with the untitled create form, as the bubble tab is.
                    @Override
                    public void bind(ViewGroup parent, ContainerFragment.ListenerDispatcher dispatcher) {

                        // TimeFormatItem, TimeRangeItem and DateFormatItem, added in that order.
                        parent.addView(new TimeFormatItem(dispatcher).createView());
                        parent.addView(new TimeRangeItem(dispatcher).createView());
                        parent.addView(new DateFormatItem(dispatcher).createView());
                    }
                }),
                ContainerFragment.create(context, 16, new ContainerFragment.ViewBinder() {
                    @Override
                    public void bind(ViewGroup parent, ContainerFragment.ListenerDispatcher dispatcher) {
                        // The only panel in this tab is ClickDateAreaItem, added through
                        // withTitle; the blank line after it adds nothing.
                        parent.addView(new ClickDateAreaItem(dispatcher).withTitle("选取点击跳转的APP"));

                    }
                }),
        };
    }
}
