/*
 * Gives the combined hot-list card the shared background, font and background-list tabs, plus one
 * tab holding three HotTypeItem rows.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.app.db.AppWidget;

// 卡片·多合一热搜榜：另可隐藏其中的榜单
public class CardAllInOneHotPreview implements DesignTabProvider {
    @Override
    public ContainerFragment[] createTabs(Context context, AppWidget widget) {
        return new ContainerFragment[]{
                PreviewTabs.background(context),
                PreviewTabs.font(context),
                ContainerFragment.create(context, 18, (ViewGroup parent, ContainerFragment.ListenerDispatcher dispatcher) -> {
                    // Each row gets a distinct index, 0 to 2, alongside its title, and the rows
                    // appear in the order they are added.
                    parent.addView(new HotTypeItem(dispatcher, 0, "微博热搜").createView());
                    parent.addView(new HotTypeItem(dispatcher, 1, "抖音热搜").createView());
                    parent.addView(new HotTypeItem(dispatcher, 2, "百度热搜").createView());
                }),
                PreviewTabs.backgroundList(context),
        };
    }
}
