/*
 * Observes the save of the sorting screen. Emitted items are ignored. An error closes the progress
 * dialog and toasts its message. Completion closes it, toasts success, redraws the widget passed
 * in the screen's intent and finishes the screen.
 */
package unnamed;

import android.app.ProgressDialog;

import com.example.raccoon.dialogwidget.app.activity.ListSortActivity;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

/**
 * Ends a save of the sort screen: closes the progress dialog, redraws the widget and closes the
 * screen, or shows the error.
 */
public class SaveObserver implements ResultObserver<Object> {
    public final ListSortActivity activity;
    public final ProgressDialog dialog;

    public SaveObserver(ListSortActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onNext(Object o) {
    }

    @Override
    public void onError(Throwable e) {
        dialog.dismiss();
        FrameWorkWidget.showToast(activity, e.getMessage());
    }

    @Override
    public void onComplete() {
        dialog.dismiss();
        FrameWorkWidget.showToast(activity, "保存成功");
        // The widget is read from the intent extra that opened this screen and is redrawn before
        // the screen closes.
        AppWidget widget = activity.getIntent().getParcelableExtra("AW_PROVIDER_WIDGET_DATA");
        FrameWorkWidget.updateWidget(activity, widget);
        activity.finish();
    }
}
