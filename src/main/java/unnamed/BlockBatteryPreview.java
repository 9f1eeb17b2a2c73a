/*
 * Returns the battery block's design tabs in display order: colour and background, font, then
 * description, all taken from the shared presets.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.app.db.AppWidget;

// 方块·电池信息：同卡片电池信息
public class BlockBatteryPreview implements DesignTabProvider {
    @Override
    public ContainerFragment[] createTabs(Context context, AppWidget widget) {
        return new ContainerFragment[]{
                PreviewTabs.colourBackground(context),
                PreviewTabs.font(context),
                PreviewTabs.description(context),
        };
    }
}
