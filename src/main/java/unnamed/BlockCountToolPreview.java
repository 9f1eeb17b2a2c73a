/*
 * Lists the counter block's design tabs: the shared colour and font tabs, one tab with the title,
 * initial value and summary items, then description.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.app.db.AppWidget;

// 方块·计数器：同卡片计数器，另有计数说明
public class BlockCountToolPreview implements DesignTabProvider {
    @Override
    public ContainerFragment[] createTabs(Context context, AppWidget widget) {
        return new ContainerFragment[]{
                PreviewTabs.colourBackground(context),
                PreviewTabs.font(context),
                ContainerFragment.create(context, 13, (ViewGroup parent, ContainerFragment.ListenerDispatcher dispatcher) -> {
                    // The title field reuses DialogTextSetting under its own heading, while the
                    // two items after it have no title row.
                    parent.addView(new DialogTextSetting(dispatcher).buildWithTitle("设置计数器标题"));
                    parent.addView(new CounterInitDialogListener(dispatcher).createView());
                    parent.addView(new SummaryTextItem(dispatcher).createView());
                }),
                PreviewTabs.description(context),
        };
    }
}
