/*
 * Adds a labelled button to the design page, which opens ExpressSortActivity for the widget being
 * designed.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.widget.expresslist.activity.ExpressSortActivity;

/**
 * The order of the express list's rows, set in ExpressSortActivity, which saves it and redraws
 * the widget.
 */
public class ExpressSortItem extends ButtonItem {

    public ExpressSortItem(ListenerDispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    public String label() {
        return "调整快递顺序";
    }

    @Override
    public void onClick(View v) {
        // The widget under design travels as the AW_PROVIDER_WIDGET_DATA extra, so currentWidget
        // must be set before the click.
        Intent intent = new Intent(getContext(), ExpressSortActivity.class);
        intent.putExtra("AW_PROVIDER_WIDGET_DATA", WidgetDesignActivity.currentWidget);
        getContext().startActivity(intent);
    }
}
