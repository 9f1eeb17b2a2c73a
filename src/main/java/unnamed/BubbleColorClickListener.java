/*
 * Applies a picked bubble color when a dialog choice is clicked. It writes the color into the
 * current widget's style, empties the style's image background path and saves the style under its
 * id. It then dispatches the parsed color and refreshes the owner's panel.
 */
package unnamed;

import android.content.DialogInterface;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;

public class BubbleColorClickListener implements DialogInterface.OnClickListener {
    public final BubbleColorEditor owner;
    public final String bubbleColor;

    public BubbleColorClickListener(BubbleColorEditor owner, String bubbleColor) {
        this.owner = owner;
        this.bubbleColor = bubbleColor;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Reads the static currentWidget, so the design screen must have set it before any click,
        // or getWidgetStyle throws.
        AppWidget appWidget = WidgetDesignActivity.currentWidget;
        WidgetStyle widgetStyle = appWidget.getWidgetStyle();
        widgetStyle.setBubbleColor(bubbleColor);
        widgetStyle.setImgBgPath("");
        widgetStyle.update(widgetStyle.getId());
        int color = Utils.parseColor(bubbleColor);
        owner.dispatcher.dispatch("chat_right_bubble_color", color);
        owner.refreshPanel();
    }
}
