/*
 * Builds the six container fragments of the design screen in array order: bubble, font, avatar, an
 * avatar size and shape tab, layout, and a click-target tab. Each ViewBinder adds its panels to
 * the tab's parent in the order written, and all panels of one tab share the dispatcher they are
 * built on, so the bubble color panel can push alpha changes to the slider beside it. Tabs made
 * with create get a number only, while createNamed tabs also get a title.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.app.db.AppWidget;

/**
 * Tab set like the plain style factory, plus a style item in the font tab and a separate avatar size
 * and shape tab.
 */
public class WidgetStyleTabsFactoryWithAvatar implements DesignTabProvider {
    @Override
    public ContainerFragment[] getTabs(Context context, AppWidget widget) {
        // Unlike the plain factory, there is no time and date tab here.
        return new ContainerFragment[]{
                ContainerFragment.create(context, 29,
                        new ContainerFragment.ViewBinder() {
                            // The bubble tab is the same as in the plain factory: color, alpha and
                            // radius panels built on one dispatcher.
                            @Override
                            public void bind(ViewGroup parent, ContainerFragment.ListenerDispatcher dispatcher) {
                                // The color panel dispatches the new alpha that the next panel
                                // listens for, so the two panels must share this dispatcher.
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
                ContainerFragment.create(context, 14, new ContainerFragment.ViewBinder() {
                    // This untitled tab carries only the avatar size and shape panels.
                    @Override
                    public void bind(ViewGroup parent, ContainerFragment.ListenerDispatcher dispatcher) {
                        // Size comes before shape.
                        parent.addView(new AvatarSizeItem(dispatcher).createView());
                        parent.addView(new ShapeItem(dispatcher).createView());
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
                ContainerFragment.create(context, 16, new ContainerFragment.ViewBinder() {
                    // The final tab holds a single titled panel.
                    @Override
                    public void bind(ViewGroup parent, ContainerFragment.ListenerDispatcher dispatcher) {
                        // ClickTargetAppItem takes the place of the plain factory's
                        // ClickDateAreaItem and carries its own title string.
                        parent.addView(new ClickTargetAppItem(dispatcher).withTitle("点击头像跳转APP"));
                    }
                }),
        };
    }
}
