/*
 * Always resolves to FrameWorkWidget, whatever the context; the context argument is never read.
 */
package unnamed;

import android.content.Context;

import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

/**
 * Names the AppWidgetProvider that pinned widgets are placed with.
 */
public class WidgetProviderResolver {

    public Class<?> resolve(Context context) {
        return FrameWorkWidget.class;
    }
}
