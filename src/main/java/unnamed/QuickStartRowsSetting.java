/*
 * Settings panel for the quick-start row count of the widget being designed. It mirrors the column
 * panel but uses the row layout, the row toggle group and the row field of the current widget's
 * style. A selected button's numeric tag becomes the saved row count, and the panel then
 * refreshes.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

public class QuickStartRowsSetting extends BaseSettingPanel
        implements MaterialButtonToggleGroup.OnButtonCheckedListener {

    public QuickStartRowsSetting(ListenerDispatcher designHolder) {
        super(designHolder);
    }

    @Override
    public void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        // Only the check event is handled; a button losing its check saves nothing.
        if (!isChecked) {
            return;
        }
        final WidgetStyle widgetStyle = WidgetDesignActivity.currentWidget.getWidgetStyle();
        widgetStyle.setNewQuickStartRowNum(
                Integer.parseInt(rootView.findViewById(checkedId).getTag().toString()));
        widgetStyle.update(widgetStyle.getId());
        refresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_setting_value_select_row;
    }

    @Override
    public void bindView(View view) {
        final MaterialButtonToggleGroup group =
                (MaterialButtonToggleGroup) view.findViewById(R.id.toggle_group_select_row);
        final WidgetStyle widgetStyle = WidgetDesignActivity.currentWidget.getWidgetStyle();
        // A row count of 0 is shown as 3 by looking up the button tagged "3". A non-zero count
        // needs a button with the same tag text.
        MaterialButton btnChecked =
                view.findViewWithTag(
                        ""
                                + (widgetStyle.getNewQuickStartRowNum() == 0
                                        ? 3
                                        : widgetStyle.getNewQuickStartRowNum()));
        btnChecked.setChecked(true);
        // The listener is attached only after the initial check, so binding does not write to the
        // style record.
        group.addOnButtonCheckedListener(this);
    }
}
