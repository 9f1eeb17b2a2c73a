/*
 * Builds the chip clock's design tabs in display order. They are the shared chip tab, a font tab
 * with colour, alpha and size, an avatar tab, the shared chip layout, a tab for time format and
 * range, and a tab for the app a click opens. Named tabs pass their title, and the others pass
 * only a number to ContainerFragment.create.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.app.db.AppWidget;

// 弹幕·时钟
public class ChipClockPreview implements DesignTabProvider {
    @Override
    public ContainerFragment[] createTabs(Context context, AppWidget widget) {
        return new ContainerFragment[]{
                PreviewTabs.chip(context),
                ContainerFragment.createNamed(context, 1, "字体", (ViewGroup parent, ContainerFragment.ListenerDispatcher dispatcher) -> {
                    parent.addView(new FontColorPicker(dispatcher).withTitle("选取字体颜色"));
                    parent.addView(new FontAlphaItem(dispatcher).withTitle("字体颜色透明度"));
                    // Unlike the counter and express chips, this font tab has no style item.
                    parent.addView(new FontSizeItem(dispatcher).createView());
                }),
                ContainerFragment.createNamed(context, 8, "头像", (ViewGroup parent, ContainerFragment.ListenerDispatcher dispatcher) -> {
                    parent.addView(new AvatarItem(dispatcher).createView());
                }),
                PreviewTabs.chipLayout(context),
                ContainerFragment.create(context, 22, (ViewGroup parent, ContainerFragment.ListenerDispatcher dispatcher) -> {
                    parent.addView(new TimeFormatItem(dispatcher).createView());
                    parent.addView(new TimeRangeItem(dispatcher).createView());
                }),
                ContainerFragment.create(context, 16, (ViewGroup parent, ContainerFragment.ListenerDispatcher dispatcher) -> {
                    // This tab only chooses the app a click opens; the item is created with that
                    // prompt as its title.
                    parent.addView(new ClickDateAreaItem(dispatcher).withTitle("选取点击跳转的APP"));
                }),
        };
    }
}
