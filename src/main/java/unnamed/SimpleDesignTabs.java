/*
 * Builds four setting tabs for the design page, a smaller set than the five-tab provider. The
 * background and font tabs are named, while the tabs with ids 4 and 27 use create and carry a
 * single helper each. Each ViewBinder builds its views from the dispatcher it receives only when
 * bind is called, and appWidget is not read.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.app.db.AppWidget;

/**
 * 设计页面的4个Tab内容
 */
public class SimpleDesignTabs implements DesignTabProvider {

    @Override
    public ContainerFragment[] createTabs(final Context context, AppWidget appWidget) {
        ContainerFragment bgTab = ContainerFragment.createNamed(context, 0, "背景", new ContainerFragment.ViewBinder() {
            @Override
            public void bind(ViewGroup group, ContainerFragment.ListenerDispatcher listenerDispatcher) {
                group.addView(new BubbleColorTab(listenerDispatcher).withTitle("选取背景颜色"));
                group.addView(new BubbleAlphaTab(listenerDispatcher).withTitle("背景颜色透明度"));
                AppUtils.addTwoViews(listenerDispatcher, group, listenerDispatcher);
            }
        });

        ContainerFragment fontTab = ContainerFragment.createNamed(context, 1, "字体", new ContainerFragment.ViewBinder() {
            @Override
            public void bind(ViewGroup group, ContainerFragment.ListenerDispatcher listenerDispatcher) {
                group.addView(new FontColorPicker(listenerDispatcher).withTitle("选取字体颜色"));
                group.addView(new FontAlphaItem(listenerDispatcher).withTitle("字体颜色透明度"));
                // This font tab has only colour, transparency and size, without the style,
                // marquee, shadow or outline items.
                group.addView(new FontSizeItem(listenerDispatcher).createView());
            }
        });
        ContainerFragment timeTab = ContainerFragment.create(context, 4, new ContainerFragment.ViewBinder() {
            @Override
            public void bind(ViewGroup group, ContainerFragment.ListenerDispatcher listenerDispatcher) {
                group.addView(new TextSizeItem(listenerDispatcher).createView());
            }
        });
        // Despite its variable name, this tab's content comes from
        // BackgroundUtils.addBackgroundViews, given the dispatcher twice like addTwoViews above.
        ContainerFragment clickTab = ContainerFragment.create(context, 27, new ContainerFragment.ViewBinder() {
            @Override
            public void bind(ViewGroup group, ContainerFragment.ListenerDispatcher listenerDispatcher) {
                BackgroundUtils.addBackgroundViews(listenerDispatcher, group, listenerDispatcher);
            }
        });

        // Returned in declaration order: background, font, id 4, then id 27.
        return new ContainerFragment[]{bgTab, fontTab, timeTab, clickTab};
    }
}
