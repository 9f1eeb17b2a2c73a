/*
 * Color picker panel bound to the current widget's bubble color. It shows the stored color code;
 * on a pick it saves the code, clears the image background, and broadcasts the new color's alpha
 * so that the alpha slider in the same tab stays in step.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;

public class BubbleColorTab extends ColorCodePickerFragment {

    public BubbleColorTab(ContainerFragment.ListenerDispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    public String getColorCode() {
        AppWidget appWidget = WidgetDesignActivity.currentWidget;
        WidgetStyle widgetStyle = appWidget.getWidgetStyle();
        return widgetStyle.getBubbleColor();
    }

    @Override
    public void onColorSelected(String colorCode) {
        AppWidget widget = WidgetDesignActivity.currentWidget;
        WidgetStyle widgetStyle = widget.getWidgetStyle();
        widgetStyle.setBubbleColor(colorCode);
        widgetStyle.setImgBgPath("");
        widgetStyle.update(widgetStyle.getId());

        // The alpha is read from the picked code itself and sent under the key the alpha tab
        // listens for, so the slider moves without reloading the style.
        int newAlpha = Utils.getAlpha(colorCode);
        dispatcher.dispatch("bubble_color_alpha", newAlpha);
        // Refresh runs last, after both the save and the dispatch.
        refresh();
    }


}
