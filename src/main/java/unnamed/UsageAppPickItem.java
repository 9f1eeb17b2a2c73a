/*
 * An app picker item that writes the chosen package name into the current design widget's feature
 * and stores it at once; label() gives the picker's title.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;

/**
 * The app whose usage time the widget shows (F.packageName).
 */
public class UsageAppPickItem extends AppPickItem {

    public UsageAppPickItem(ListenerDispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    public String label() {
        return "选取统计的APP";
    }

    @Override
    public void setPackageName(String packageName) {
        WidgetFeature target = WidgetDesignActivity.currentWidget.getWidgetFeature();
        target.setPackageName(packageName);
        target.update(target.getId());
    }
}
