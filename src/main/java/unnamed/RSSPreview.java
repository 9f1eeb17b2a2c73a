/*
 * Builds the design tabs of the RSS list widget: the shared background, font and background-list
 * tabs, plus a tab of type 18. That tab holds only the RSS source button, without the card's image
 * and opening choices.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.app.db.AppWidget;

// 列表·RSS订阅
public class RSSPreview implements DesignTabProvider {
    @Override
    public ContainerFragment[] createTabs(Context context, AppWidget widget) {
        return new ContainerFragment[]{
                PreviewTabs.background(context),
                PreviewTabs.font(context),
                ContainerFragment.create(context, 18, (ViewGroup parent, ContainerFragment.ListenerDispatcher dispatcher) -> {
                    parent.addView(new RssSourceItem(dispatcher).createView());
                }),
                PreviewTabs.backgroundList(context),
        };
    }
}
