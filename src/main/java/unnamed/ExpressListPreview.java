/*
 * Supplies the design tabs for the express list in this order: background, font, a page with the
 * title text and the row order, and the list background.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.app.db.AppWidget;

// 列表·快递：同列表倒/正计时，标题与排序另成一页
public class ExpressListPreview implements DesignTabProvider {
    @Override
    public ContainerFragment[] createTabs(Context context, AppWidget widget) {
        return new ContainerFragment[]{
                PreviewTabs.background(context),
                PreviewTabs.font(context),
                ContainerFragment.create(context, 25, (ViewGroup parent, ContainerFragment.ListenerDispatcher dispatcher) -> {
                    parent.addView(new DialogTextSetting(dispatcher).build("标题文本"));
                    // The sort control opens a separate screen instead of editing in place.
                    parent.addView(new ExpressSortItem(dispatcher).createView());
                }),
                PreviewTabs.backgroundList(context),
        };
    }
}
