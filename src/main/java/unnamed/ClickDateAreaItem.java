/*
 * Supplies the label and the save step of an app-picker row for the date area.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;

/**
 * The app a tap on the date opens (F.dateAppPkgName).
 */
public class ClickDateAreaItem extends AppPickItem {

    public ClickDateAreaItem(ListenerDispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    public String label() {
        return "选取点击日期跳转的APP";
    }

    @Override
    public void setPackageName(String packageName) {
        // Writes straight to the widget being designed and stores it under the feature's own id;
        // currentWidget must not be null here.
        WidgetFeature target = WidgetDesignActivity.currentWidget.getWidgetFeature();
        target.setDateAppPkgName(packageName);
        target.update(target.getId());
    }
}
