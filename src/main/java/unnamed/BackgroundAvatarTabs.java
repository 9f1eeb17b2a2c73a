/*
 * Builds three design panels: background colour with transparency, a random-range row, and a
 * background list. Each ContainerFragment gets a ViewBinder whose bind appends setting rows to the
 * panel root, and every row is built with the ListenerDispatcher passed to that bind. The returned
 * array keeps the order in which the panels are created.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.app.db.AppWidget;

public class BackgroundAvatarTabs implements DesignTabProvider {

    @Override
    public ContainerFragment[] createTabs(Context context, AppWidget app_widget) {
        // Only this first panel is created through createNamed with a title; the other two use
        // create with just the context, a number and the binder.
        ContainerFragment backgroundAndAlpha = ContainerFragment.createNamed(
                context, 0, "背景",
                new ContainerFragment.ViewBinder() {
                    @Override
                    public void bind(ViewGroup root, ContainerFragment.ListenerDispatcher dispatcher) {
                        // addView appends, so inside this panel the colour row comes first, then
                        // its transparency row, then whatever AppUtils.addTwoViews adds to the
                        // same root.
                        root.addView(new BubbleColorTab(dispatcher).buildWithTitle("选取背景颜色"));
                        root.addView(new BubbleAlphaTab(dispatcher).buildWithTitle("背景颜色透明度"));
                        AppUtils.addTwoViews(dispatcher, root, dispatcher);
                    }
                });

        ContainerFragment randomAvatarTab = ContainerFragment.create(
                context, 20, new ContainerFragment.ViewBinder() {
                    @Override
                    public void bind(ViewGroup root, ContainerFragment.ListenerDispatcher dispatcher) {
                        root.addView(new RandomRangeClickListener(dispatcher).build());
                    }
                });

        ContainerFragment backgroundAndFontTab = ContainerFragment.create(
                context, 27, new ContainerFragment.ViewBinder() {
                    @Override
                    public void bind(ViewGroup root, ContainerFragment.ListenerDispatcher dispatcher) {
                        // BackgroundUtils writes its rows straight into root rather than returning
                        // one view for addView.
                        BackgroundUtils.addBackgroundItems(dispatcher, root, dispatcher);
                    }
                });
        return new ContainerFragment[]{
                backgroundAndAlpha,
                randomAvatarTab,
                backgroundAndFontTab
        };
    }
}
