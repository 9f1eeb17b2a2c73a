/*
 * Lists the design tabs for the app-usage chip widget: chip, font, avatar, a usage tab and the
 * chip layout, with no click tab at the end. Before any tab is built, a usage-permission dialog is
 * shown.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.app.db.AppWidget;

// 弹幕·APP使用时间统计
public class ChipUsageStatsPreview implements DesignTabProvider {
    @Override
    public ContainerFragment[] createTabs(Context context, AppWidget widget) {
        // Shown on every call; nothing below waits on the dialog or reads its result, so the same
        // tabs come back either way.
        new UsagePermissionDialog().showPermissionDialog(context);
        return new ContainerFragment[]{
                PreviewTabs.chip(context),
                ContainerFragment.createNamed(context, 1, "字体", (ViewGroup parent, ContainerFragment.ListenerDispatcher dispatcher) -> {
                    parent.addView(new FontColorPicker(dispatcher).withTitle("选取字体颜色"));
                    parent.addView(new FontAlphaItem(dispatcher).withTitle("字体颜色透明度"));
                    parent.addView(new FontStyleItem(dispatcher).createView());
                    parent.addView(new FontSizeItem(dispatcher).createView());
                }),
                ContainerFragment.createNamed(context, 8, "头像", (ViewGroup parent, ContainerFragment.ListenerDispatcher dispatcher) -> {
                    parent.addView(new AvatarItem(dispatcher).createView());
                }),
                ContainerFragment.create(context, 10, (ViewGroup parent, ContainerFragment.ListenerDispatcher dispatcher) -> {
                    // Picks the app to report on, then an icon pack, then the usage text format;
                    // this tab has only its id and no title.
                    parent.addView(new UsageAppPickItem(dispatcher).createView());
                    parent.addView(new IconPackPickItem(dispatcher).createView());
                    parent.addView(new AppUsageFormatItem(dispatcher).createView());
                }),
                PreviewTabs.chipLayout(context),
        };
    }
}
