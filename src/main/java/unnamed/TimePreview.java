/*
 * Lists the design tabs for the bubble countdown widget. The bubble, bubble-layout and click tabs
 * come from PreviewTabs. Three tabs are built here; each adds its setting views in order to the
 * tab's parent with that tab's dispatcher. The tab created with 19 holds the target date and the
 * days text.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.app.db.AppWidget;

// 气泡·倒/正计时：同气泡时钟，另有目标日期和文本
public class TimePreview implements DesignTabProvider {
    @Override
    public ContainerFragment[] createTabs(Context context, AppWidget widget) {
        return new ContainerFragment[]{
                PreviewTabs.bubble(context),
                ContainerFragment.createNamed(context, 1, "字体", (ViewGroup parent, ContainerFragment.ListenerDispatcher dispatcher) -> {
                    parent.addView(new FontColorPicker(dispatcher).withTitle("选取字体颜色"));
                    parent.addView(new FontAlphaItem(dispatcher).withTitle("字体颜色透明度"));
                    parent.addView(new FontSizeItem(dispatcher).createView());
                }),
                ContainerFragment.createNamed(context, 8, "头像", (ViewGroup parent, ContainerFragment.ListenerDispatcher dispatcher) -> {
                    parent.addView(new AvatarItem(dispatcher).createView());
                }),
                PreviewTabs.bubbleLayout(context),
                ContainerFragment.create(context, 19, (ViewGroup parent, ContainerFragment.ListenerDispatcher dispatcher) -> {
                    parent.addView(new DateItem(dispatcher).createView());
                    parent.addView(new TimeFormatTextItem(dispatcher).createView());
                }),
                PreviewTabs.click(context, "点击头像跳转APP"),
        };
    }
}
