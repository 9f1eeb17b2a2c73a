/*
 * Lists the countdown block's design tabs: the shared colour and font tabs, a date tab with the
 * progress bar colour, a counting tab with the caption field, then description.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.app.db.AppWidget;

// 方块·倒/正计时：同卡片倒/正计时，另有进度条颜色
public class BlockTimePreview implements DesignTabProvider {
    @Override
    public ContainerFragment[] createTabs(Context context, AppWidget widget) {
        return new ContainerFragment[]{
                PreviewTabs.colourBackground(context),
                PreviewTabs.font(context),
                ContainerFragment.create(context, 19, (ViewGroup parent, ContainerFragment.ListenerDispatcher dispatcher) -> {
                    parent.addView(new DateItem(dispatcher).createView());
                    parent.addView(new ProgressBarColorItem(dispatcher).createView());
                }),
                ContainerFragment.create(context, 6, (ViewGroup parent, ContainerFragment.ListenerDispatcher dispatcher) -> {
                    // Here the counter item comes before the text field, whereas the text block
                    // puts DialogTextSetting first.
                    parent.addView(new CounterItem(dispatcher).createView());
                    parent.addView(new DialogTextSetting(dispatcher).createView());
                }),
                PreviewTabs.description(context),
        };
    }
}
