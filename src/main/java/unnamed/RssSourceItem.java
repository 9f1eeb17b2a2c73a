/*
 * Shows one button row whose click opens the RSS source dialog, passing this item as the panel
 * that hosts it.
 */
package unnamed;

import android.view.View;

/**
 * The RSS sources of the widget (F.rssLink): its button opens RssSettingListener's dialog.
 */
public class RssSourceItem extends ButtonItem {
    public RssSourceItem(ListenerDispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    public String label() {
        return "设置RSS数据源";
    }

    @Override
    public void onClick(View v) {
        new RssSettingListener(this).show();
    }
}
