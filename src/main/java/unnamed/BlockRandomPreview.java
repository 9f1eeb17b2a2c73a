/*
 * Lists the random-number block's design tabs: the shared colour and background tab, then a tab
 * that holds only the range setting.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.app.db.AppWidget;

// 方块·随机数：同卡片随机数
public class BlockRandomPreview implements DesignTabProvider {
    @Override
    public ContainerFragment[] createTabs(Context context, AppWidget widget) {
        return new ContainerFragment[]{
                PreviewTabs.colourBackground(context),
                ContainerFragment.create(context, 20, (ViewGroup parent, ContainerFragment.ListenerDispatcher dispatcher) -> {
                    parent.addView(new RandomRangeClickListener(dispatcher).createView());
                }),
        };
    }
}
