/*
 * Picks the app that a tap on the weather opens, storing its package name on the feature row of
 * the current design widget.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;

/**
 * The app a tap on the weather opens (F.weatherAppPkgName).
 */
public class TapJumpAppPicker extends AppPickItem {

    public TapJumpAppPicker(ListenerDispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    public String label() {
        return "选取点击天气跳转的APP";
    }

    @Override
    public void setPackageName(String packageName) {
        WidgetFeature target = WidgetDesignActivity.currentWidget.getWidgetFeature();
        target.setWeatherAppPkgName(packageName);
        // Saved at once under the row's own id; nothing else is changed.
        target.update(target.getId());
    }
}
