/*
 * Supplies the label and the save step of an app-picker row for the time area.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;

/**
 * The app a tap on the time opens (F.timeAppPkgName).
 */
public class ClickTimeAreaItem extends AppPickItem {

    public ClickTimeAreaItem(ListenerDispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    public String label() {
        return "选取点击时间跳转的APP";
    }

    @Override
    public void setPackageName(String packageName) {
        // The pick is stored immediately via update on the current widget's feature, so
        // currentWidget must not be null.
        WidgetFeature target = WidgetDesignActivity.currentWidget.getWidgetFeature();
        target.setTimeAppPkgName(packageName);
        target.update(target.getId());
    }
}
