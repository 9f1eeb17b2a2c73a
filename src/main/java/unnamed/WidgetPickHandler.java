/*
 * Handles a pick in the build tab's widget list by starting the design screen for that widget and
 * waiting for its result.
 */
package unnamed;

import android.content.Intent;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.activity.WidgetPickAdapter;
import com.example.raccoon.dialogwidget.app.activity.main.MainBuildFragment;
import com.example.raccoon.dialogwidget.app.db.AppWidget;

import java.util.List;

/**
 * Build tab: a picked widget opens in the design screen; its result (request code 10) reloads the
 * list.
 */
public class WidgetPickHandler implements WidgetPickAdapter.PickListener {
    public final MainBuildFragment fragment;
    public final List<AppWidget> widgets;

    public WidgetPickHandler(MainBuildFragment fragment, List<AppWidget> widgets) {
        this.fragment = fragment;
        this.widgets = widgets;
    }

    @Override
    public void onItemPicked(int idx) {
        Intent intent = new Intent(fragment.getContext(), WidgetDesignActivity.class);
        // idx indexes the same list this handler was given, and the AppWidget object itself is
        // sent as the extra.
        intent.putExtra("AW_PROVIDER_WIDGET_DATA", widgets.get(idx));
        // Starting through the fragment delivers the result to the fragment's own
        // onActivityResult, not only to its activity.
        fragment.startActivityForResult(intent, 10);
    }
}
