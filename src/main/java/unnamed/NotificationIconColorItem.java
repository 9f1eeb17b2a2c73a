/*
 * Colour picker for the notification icon colour of the widget being designed. getColorCode reads
 * the stored code. onColorSelected stores the new code and saves the style by its id. It then
 * dispatches the parsed colour under "notification_icon_color_alpha", so listeners for that key
 * can update, and refreshes the view.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;

public class NotificationIconColorItem extends ColorCodePickerFragment {
    public NotificationIconColorItem(ContainerFragment.ListenerDispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    public String getColorCode() {

        WidgetStyle style = WidgetDesignActivity.currentWidget.getWidgetStyle();
        return style.getNotificationIconColor();
    }

    @Override
    public void onColorSelected(String code) {
        WidgetStyle style = WidgetDesignActivity.currentWidget.getWidgetStyle();
        style.setNotificationIconColor(code);
        style.update(style.getId());

        // The colour is dispatched only after it is saved, so any listener that reads the style
        // sees the new code.
        int i = Utils.parseColor(code);
        holder.dispatch("notification_icon_color_alpha",i);

        refreshView();
    }
}
