/*
 * Settings panel for the app-box row count, using a toggle group whose buttons carry their number
 * as a text tag. initView checks the button that matches the stored count, then registers the
 * listener. onButtonChecked parses the checked tag, saves it to the current widget's style and
 * refreshes the widget.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;
import com.google.android.material.button.MaterialButtonToggleGroup;

public class RowNumOption extends BaseSettingPanel implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    public RowNumOption(ContainerFragment.ListenerDispatcher listenerDispatcher) {
        super(listenerDispatcher);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_box_row_option;
    }

    @Override
    public void initView(View itemView) {
        MaterialButtonToggleGroup toggleGroup = itemView.findViewById(R.id.row_group);
        int int_value = WidgetDesignActivity.currentWidget.getWidgetStyle().getAppBoxRowNum();
        // A stored 0 is treated as unset and shown as 3 rows.
        if (int_value == 0) {
            int_value = 3;
        }
        // Lookup is by tag text through the panel's view field, so a stored 2 needs a button
        // tagged "2"; with no match this is null and getId throws.
        View v = view.findViewWithTag(String.valueOf(int_value));
        toggleGroup.check(v.getId());
        // Registering after the initial check keeps the restore from saving and refreshing.
        toggleGroup.addOnButtonCheckedListener(this);
    }

    @Override
    public void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        // Uncheck events are ignored; only the newly checked button's tag is parsed and saved.
        if (isChecked) {
            AppWidget widget = WidgetDesignActivity.currentWidget;
            WidgetStyle widgetStyle = widget.getWidgetStyle();
            int intValue = Integer.parseInt(view.findViewById(checkedId).getTag().toString());
            widgetStyle.setAppBoxRowNum(intValue);
            widgetStyle.update(widgetStyle.getId());
            refreshWidget();
        }
    }
}
