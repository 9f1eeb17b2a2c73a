/*
 * Reads the current font colour for the picker. On a pick it saves the new code to the widget
 * style, tells the page's alpha control, then refreshes.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;

/**
 * Picks the font colour (S.fontColor); the alpha inside the picked code goes to the font alpha
 * slider under "font_color_alpha".
 */
public class FontColorPicker extends ColorCodePickerFragment {

    public FontColorPicker(ListenerDispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    public String getColorCode() {
        return WidgetDesignActivity.currentWidget.getWidgetStyle().getFontColor();
    }

    @Override
    public void onColorSelected(String colorCode) {
        WidgetStyle widgetStyle = WidgetDesignActivity.currentWidget.getWidgetStyle();
        widgetStyle.setFontColor(colorCode);
        // Each pick writes the style row right away, before the other controls hear of it.
        widgetStyle.update(widgetStyle.getId());
        // A control listening on this key receives the alpha carried in the new code, so the
        // slider follows the picked colour.
        dispatcher.dispatch("font_color_alpha", Utils.getAlpha(colorCode));
        refresh();
    }
}
