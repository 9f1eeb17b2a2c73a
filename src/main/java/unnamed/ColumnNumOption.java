/*
 * Settings panel for the app-box column count, using a toggle group whose buttons carry their
 * number as a text tag. initView checks the button that matches the stored count before it
 * registers the listener. onButtonChecked parses the checked button's tag, saves the count to the
 * current widget's style and refreshes the widget.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;
import com.google.android.material.button.MaterialButtonToggleGroup;

public class ColumnNumOption extends BaseSettingPanel implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    public ColumnNumOption(ContainerFragment.ListenerDispatcher listenerDispatcher) {
        super(listenerDispatcher);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_box_column_option;
    }

    @Override
    public void initView(View itemView) {
        MaterialButtonToggleGroup toggleGroup = itemView.findViewById(R.id.app_box_column_group);
        int int_value = WidgetDesignActivity.currentWidget.getWidgetStyle().getAppBoxColNum();
        // A stored 0 is treated as unset and shown as 3 columns, the same count createPreview in
        // AppBoxWidgetView uses.
        if (int_value == 0) {
            int_value = 3;
        }
        // Lookup is by tag text through the panel's view field: a stored 4 finds the button tagged
        // "4". A value with no matching tag makes findViewWithTag return null, and getId then
        // throws.
        View checkedButton = view.findViewWithTag(String.valueOf(int_value));
        toggleGroup.check(checkedButton.getId());
        // The listener is added after the initial check, so restoring the stored value does not
        // save it again or refresh.
        toggleGroup.addOnButtonCheckedListener(this);
    }

    @Override
    public void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        int intValue;
        // The group also reports unchecked buttons; only the newly checked one is saved, and its
        // tag must parse as an integer.
        if (isChecked) {
            AppWidget widget = WidgetDesignActivity.currentWidget;
            WidgetStyle widgetStyle = widget.getWidgetStyle();
            intValue = Integer.parseInt(view.findViewById(checkedId).getTag().toString());
            widgetStyle.setAppBoxColNum(intValue);
            widgetStyle.update(widgetStyle.getId());
            refreshWidget();
        }
    }
}
