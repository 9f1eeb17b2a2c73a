/*
 * A button row in the widget designer that opens MultipleAppActivity for the widget currently
 * being edited.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.MultipleAppActivity;
import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;

/**
 * The apps the widget lists (PickApps), picked in MultipleAppActivity, which saves them and
 * redraws the widget.
 */
public class PickAppsItem extends ButtonItem {

    public PickAppsItem(ListenerDispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    public String label() {
        return "选取APP";
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(getContext(), MultipleAppActivity.class);
        // The started screen learns which widget is being edited only through this extra, so the
        // key must stay the same on both sides.
        intent.putExtra("AW_PROVIDER_WIDGET_DATA", WidgetDesignActivity.currentWidget);
        getContext().startActivity(intent);
    }
}
