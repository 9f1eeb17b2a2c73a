/*
 * Tells callers whether a design change may go ahead, and shows a toast when it may not.
 */
package unnamed;

import android.content.Context;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

/**
 * Checked before a design item saves: the widget being designed must still be on the home
 * screen (the design screen reports a removed one when it resumes).
 */
public class ClickGuard {
    public static boolean check(Context context) {
        // Both must hold; a null currentWidget fails without any home-screen lookup.
        if (WidgetDesignActivity.currentWidget != null
                && FrameWorkWidget.isWidgetExist(context, WidgetDesignActivity.currentWidget.getAppWidgetId())) {
            return true;
        }
        FrameWorkWidget.showToast(context, "该小部件已不存在");
        return false;
    }
}
