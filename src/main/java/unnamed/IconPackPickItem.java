/*
 * App picker whose chosen package becomes the current widget's icon pack. setPackageName writes it
 * to the style and saves the row immediately.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;

/**
 * The icon pack of the app icons (S.iconPkgName).
 */
public class IconPackPickItem extends AppPickItem {

    public IconPackPickItem(ListenerDispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    public String label() {
        return "选取图标包";
    }

    @Override
    public void setPackageName(String packageName) {
        WidgetStyle target = WidgetDesignActivity.currentWidget.getWidgetStyle();
        target.setIconPkgName(packageName);
        target.update(target.getId());
    }
}
