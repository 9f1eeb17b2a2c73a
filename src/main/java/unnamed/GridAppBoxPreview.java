/*
 * Assembles four design tabs for the app folder grid, in this order: background, font, the grid
 * options and a further background page. Each tab gets its own dispatcher, shared by every control
 * on it. A value one control dispatches can therefore reach another control on the same tab, as
 * FontColorPicker's alpha reaches the font alpha slider.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.app.db.AppWidget;

// 网格·APP文件夹：同列表APP文件夹，另有行数、字号和边距
public class GridAppBoxPreview implements DesignTabProvider {
    @Override
    public ContainerFragment[] createTabs(Context context, AppWidget widget) {
        return new ContainerFragment[]{
                ContainerFragment.createNamed(context, 0, "背景", (ViewGroup parent, ContainerFragment.ListenerDispatcher dispatcher) -> {
                    parent.addView(new BubbleColorTab(dispatcher).withLabel("选取背景颜色"));
                    parent.addView(new BubbleAlphaTab(dispatcher).withLabel("背景颜色透明度"));
                    AppUtils.addTwoViews(dispatcher, parent, dispatcher);
                }),
                ContainerFragment.createNamed(context, 1, "字体", (ViewGroup parent, ContainerFragment.ListenerDispatcher dispatcher) -> {
                    parent.addView(new FontColorPicker(dispatcher).withLabel("选取字体颜色"));
                    // This slider sits on the same tab and dispatcher as FontColorPicker, which is
                    // what lets a picked colour's alpha reach it.
                    parent.addView(new FontAlphaItem(dispatcher).withLabel("字体颜色透明度"));
                }),
                ContainerFragment.create(context, 10, (ViewGroup parent, ContainerFragment.ListenerDispatcher dispatcher) -> {
                    // The controls appear top to bottom in the order they are added: grid size
                    // first, then title display, the chosen apps and their order, and finally icon
                    // and text sizing, padding and the icon pack.
                    parent.addView(new ColumnNumOption(dispatcher).createView());
                    parent.addView(new RowNumOption(dispatcher).createView());
                    parent.addView(new ShowTitleOption(dispatcher).createView());
                    parent.addView(new PickAppsItem(dispatcher).createView());
                    parent.addView(new SortAppsOption(dispatcher).createView());
                    parent.addView(new IconSizeOption(dispatcher).createView());
                    parent.addView(new FontSizeOption(dispatcher).createView());
                    parent.addView(new IconPaddingOption(dispatcher).createView());
                    parent.addView(new IconPackPickItem(dispatcher).createView());
                }),
                ContainerFragment.create(context, 27, (ViewGroup parent, ContainerFragment.ListenerDispatcher dispatcher) -> {
                    BackgroundUtils.addViews(dispatcher, parent, dispatcher);
                }),
        };
    }
}
