/*
 * Builds the battery block's live view and a sample preview; the two differ only in the preview's
 * opaque white bubble.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;

// 方块·电池信息
public class BlockBatteryEditor implements WidgetFactory.ViewFactory {
    @Override
    public View createView(Context context, AppWidget widget) {
        // The live view inflates the stored widget without changing it.
        return WidgetFactory.inflate(context, widget);
    }

    @Override
    public View createPreview(Context context) {
        AppWidget widget = WidgetFactory.createWidget(this);
        WidgetStyle style = widget.getWidgetStyle();
        style.setBubbleColor("#ffffff");
        return WidgetFactory.inflate(context, widget);
    }
}
