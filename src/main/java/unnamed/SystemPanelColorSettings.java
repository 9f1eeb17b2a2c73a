/*
 * Colour picker for the system-panel block colour of the widget being designed. Both methods read
 * the WidgetStyle of the static WidgetDesignActivity.currentWidget, so that field must be set
 * before either one runs.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;

public class SystemPanelColorSettings extends ColorCodePickerFragment {

    public SystemPanelColorSettings(ListenerDispatcher holder) {
        super(holder);
    }

    @Override
    public String getColorCode() {
        return WidgetDesignActivity.currentWidget.getWidgetStyle().getSystemPanelBlockColor();
    }

    @Override
    public void onColorSelected(String selectedColor) {
        WidgetStyle widgetStyle = WidgetDesignActivity.currentWidget.getWidgetStyle();
        widgetStyle.setSystemPanelBlockColor(selectedColor);
        // The style is saved under its own id before the preview is refreshed.
        widgetStyle.update(widgetStyle.getId());
        refreshPreview();
    }
}
