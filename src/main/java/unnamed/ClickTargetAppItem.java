/*
 * Supplies the label and the save step of an app-picker row for a tap anywhere on the widget.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;

/**
 * The app a tap on the widget opens (F.appPkgName).
 */
public class ClickTargetAppItem extends AppPickItem {

    public ClickTargetAppItem(ListenerDispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    public String label() {
        return "选取点击跳转的APP";
    }

    @Override
    public void setPackageName(String packageName) {
        // Saves at once under the feature's own id on the widget being designed; currentWidget
        // must be set.
        WidgetFeature target = WidgetDesignActivity.currentWidget.getWidgetFeature();
        target.setAppPkgName(packageName);
        target.update(target.getId());
    }
}
