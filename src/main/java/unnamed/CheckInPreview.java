/*
 * Offers the shared background, font and background-list tabs plus one tab, created with 25, that
 * holds a DialogTextSetting built with a title-text label. The tabs appear in the array's order.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.app.db.AppWidget;

// 打卡小部件
public class CheckInPreview implements DesignTabProvider {
    @Override
    public ContainerFragment[] createTabs(Context context, AppWidget widget) {
        return new ContainerFragment[]{
                PreviewTabs.background(context),
                PreviewTabs.font(context),
                ContainerFragment.create(context, 25, (ViewGroup parent, ContainerFragment.ListenerDispatcher dispatcher) -> {
                    parent.addView(new DialogTextSetting(dispatcher).build("标题文本"));
                }),
                PreviewTabs.backgroundList(context),
        };
    }
}
