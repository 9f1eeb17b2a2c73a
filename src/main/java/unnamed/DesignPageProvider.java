/*
 * Builds the five settings pages of the design screen, each a ContainerFragment whose binder
 * appends setting views into the page layout. Every item on a page receives the same presenter,
 * which items such as the bubble color slider use to register for setting changes. Pages made with
 * createNamed carry a title; the first and last pages use create and have none.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.app.db.AppWidget;

public class DesignPageProvider implements DesignTabProvider {
    @Override
    public ContainerFragment[] createPages(Context context, AppWidget appWidget) {
        // Array order fixes page order, and the numeric second argument is passed through
        // unchanged.
        return new ContainerFragment[] {
                ContainerFragment.create(context, 0, new ContainerFragment.ViewBinder() {
                    @Override
                    public void bind(ViewGroup itemLayout, ContainerFragment.ListenerDispatcher presenter) {
                        // Views are appended in call order, which sets their child order in
                        // itemLayout.
                        itemLayout.addView(new BubbleColorTab(presenter).getView());
                        itemLayout.addView(new BubbleAlphaTab(presenter).getView());
                    }
                }),
                ContainerFragment.createNamed(context, 1, "字体", new ContainerFragment.ViewBinder() {
                    @Override
                    public void bind(ViewGroup itemLayout, ContainerFragment.ListenerDispatcher presenter) {
                        itemLayout.addView(new DialogTextSetting(presenter).getView());
                        // withTitle yields the view to add, so for these items it replaces the
                        // getView call.
                        itemLayout.addView(new FontColorPicker(presenter).withTitle("选取字体颜色"));
                        itemLayout.addView(new FontAlphaItem(presenter).withTitle("字体颜色透明度"));
                        itemLayout.addView(new FontStyleItem(presenter).getView());
                        itemLayout.addView(new FontSizeItem(presenter).getView());
                    }
                }),
                ContainerFragment.createNamed(context, 8, "头像", new ContainerFragment.ViewBinder() {
                    @Override
                    public void bind(ViewGroup itemLayout, ContainerFragment.ListenerDispatcher presenter) {
                        itemLayout.addView(new AvatarItem(presenter).getView());
                    }
                }),
                ContainerFragment.createNamed(context, 3, "排版", new ContainerFragment.ViewBinder() {
                    @Override
                    public void bind(ViewGroup itemLayout, ContainerFragment.ListenerDispatcher presenter) {
                        itemLayout.addView(new DirectionItem(presenter).getView());
                        itemLayout.addView(new GravityButtonsPanel(presenter).getView());
                    }
                }),
                ContainerFragment.create(context, 16, new ContainerFragment.ViewBinder() {
                    @Override
                    public void bind(ViewGroup itemLayout, ContainerFragment.ListenerDispatcher presenter) {
                        itemLayout.addView(new ClickTargetAppItem(presenter).withTitle("点击头像跳转APP"));
                    }
                }),
        };
    }
}
