/*
 * Wraps FrameWorkWidget.redrawAll in a Runnable so the redraw of every placed widget can run on
 * another thread or queue. It holds the context until run.
 */
package unnamed;

import android.content.Context;

import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

/**
 * Redraws every placed widget, creating the rows that are missing (after an upgrade, or the
 * settings' forced refresh).
 */
public class RefreshAllWidgetTask implements Runnable {

    public final Context context;

    public RefreshAllWidgetTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        FrameWorkWidget.redrawAll(context);
    }
}
