/*
 * Builds the quick-start grid's design tabs in this order: the shared background tab, an icon
 * colour page, a 功能 page, a background settings page and the description tab. The 功能 page holds
 * font size, name display, padding, columns and rows.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.app.db.AppWidget;

// 网格·一键启动：同一键启动，行列数用网格的设置
public class GridQuickStartPreview implements DesignTabProvider {
    @Override
    public ContainerFragment[] createTabs(Context context, AppWidget widget) {
        return new ContainerFragment[]{
                PreviewTabs.background(context),
                ContainerFragment.create(context, 12, (ViewGroup parent, ContainerFragment.ListenerDispatcher dispatcher) -> {
                    // The label 选取图标颜色 is passed in two slots; AppUtils decides how each one is
                    // shown.
                    AppUtils.addTwoViewsWithText(dispatcher, "选取图标颜色", parent, dispatcher, "选取图标颜色");
                }),
                ContainerFragment.createNamed(context, 18, "功能", (ViewGroup parent, ContainerFragment.ListenerDispatcher dispatcher) -> {
                    parent.addView(new QuickStartFontSizeItem(dispatcher).createView());
                    parent.addView(new QuickStartNameShowItem(dispatcher).createView());
                    parent.addView(new QuickStartPaddingItem(dispatcher).createView());
                    // Columns and rows come last on the 功能 page, below the font size, name display
                    // and padding controls.
                    parent.addView(new QuickStartColumnsSetting(dispatcher).createView());
                    parent.addView(new QuickStartRowsSetting(dispatcher).createView());
                }),
                ContainerFragment.create(context, 27, (ViewGroup parent, ContainerFragment.ListenerDispatcher dispatcher) -> {
                    BackgroundUtils.addSettingViews(dispatcher, parent, dispatcher);
                }),
                PreviewTabs.description(context),
        };
    }
}
