/*
 * Gives the picker the current style's chronometer icon colour; on a new choice it writes the
 * code, saves the style row by its id and refreshes so the change shows.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;

/**
 * The colour of the chronometer's control buttons (S.chronometerIconColor).
 */
public class ControlButtonColorItem extends ColorCodePickerFragment {

    public ControlButtonColorItem(ListenerDispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    public String getColorCode() {
        return WidgetDesignActivity.currentWidget.getWidgetStyle().getChronometerIconColor();
    }

    @Override
    public void onColorSelected(String colorCode) {
        WidgetStyle target = WidgetDesignActivity.currentWidget.getWidgetStyle();
        target.setChronometerIconColor(colorCode);
        // Saved before refresh, so the refreshed view reads the stored colour.
        target.update(target.getId());
        refresh();
    }
}
