/*
 * Lists the clock block's design tabs in order: the shared colour and font tabs, a time range tab,
 * then a tab of click targets.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.app.db.AppWidget;

// 方块·时钟：同卡片时钟
public class BlockClockPreview implements DesignTabProvider {
    @Override
    public ContainerFragment[] createTabs(Context context, AppWidget widget) {
        return new ContainerFragment[]{
                PreviewTabs.colourBackground(context),
                PreviewTabs.font(context),
                ContainerFragment.create(context, 22, (ViewGroup parent, ContainerFragment.ListenerDispatcher dispatcher) -> {
                    parent.addView(new TimeRangeItem(dispatcher).createView());
                }),
                ContainerFragment.create(context, 16, (ViewGroup parent, ContainerFragment.ListenerDispatcher dispatcher) -> {
                    // Each click item gets its own title row, so the time area and the date area
                    // appear as separately labelled entries in the order they are added.
                    parent.addView(new ClickTimeAreaItem(dispatcher).withTitle("选取点击时间区域跳转的APP"));
                    parent.addView(new ClickDateAreaItem(dispatcher).withTitle("选取点击日期区域跳转的APP"));
                }),
        };
    }
}
