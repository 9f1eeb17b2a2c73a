/*
 * Callback driven by AsyncTaskHelper: onStart shows the progress bar, and onFinish or onError
 * hides it again.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;

/**
 * Renders the widget being designed into the design screen's preview container, through the
 * editor (WidgetFactory.ViewFactory) its WidgetType names: built in the background, added on the
 * main thread.
 */
public class PreviewRefreshTask implements AsyncTaskHelper.Callback<Void, View> {
    public final WidgetDesignActivity activity;

    public PreviewRefreshTask(WidgetDesignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.progressBar.show();
    }

    @Override
    public View doInBackground(Void... params) throws Exception {
        // A new editor instance is made on every refresh through its no-argument constructor;
        // failures leave this method as exceptions.
        WidgetFactory.ViewFactory factory = (WidgetFactory.ViewFactory) activity.type.editorClass.getDeclaredConstructor().newInstance();
        return factory.createView(activity, WidgetDesignActivity.currentWidget);
    }

    @Override
    public void onFinish(View preview) {
        // The old preview is removed first, so the container holds only the newest one.
        activity.container.removeAllViews();
        activity.container.addView(preview, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        activity.progressBar.hide();
    }

    @Override
    public void onError(Exception e) {
        // On failure the previous preview stays in place; only the progress bar is hidden.
        e.printStackTrace();
        activity.progressBar.hide();
    }
}
