/*
 * Settings panel for the quick-start column count of the widget being designed. bindView checks
 * the button whose tag matches the stored count, then listens to the toggle group. Each newly
 * checked button's tag is parsed as the new count, written to the style record and followed by a
 * panel refresh.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

/**
 * 快捷启动列数
 */
public class QuickStartColumnsSetting extends BaseSettingPanel
        implements MaterialButtonToggleGroup.OnButtonCheckedListener {

    public QuickStartColumnsSetting(ListenerDispatcher designHolder) {
        super(designHolder);
    }

    @Override
    public void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        // Uncheck events are dropped, so only a selected button's tag is stored.
        if (!isChecked) {
            return;
        }
        final WidgetStyle widgetStyle = WidgetDesignActivity.currentWidget.getWidgetStyle();
        widgetStyle.setNewQuickStartColNum(
                Integer.parseInt(rootView.findViewById(checkedId).getTag().toString()));
        widgetStyle.update(widgetStyle.getId());
        refresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_setting_value_select_col;
    }

    @Override
    public void bindView(View view) {
        final MaterialButtonToggleGroup group =
                (MaterialButtonToggleGroup) view.findViewById(R.id.toggle_group_select_col);
        final WidgetStyle widgetStyle = WidgetDesignActivity.currentWidget.getWidgetStyle();
        // A stored count of 0 falls back to 3, which checks the button tagged "3". Button tags
        // must be numeric strings for the parseInt in onButtonChecked.
        MaterialButton btnChecked =
                view.findViewWithTag(
                        ""
                                + (widgetStyle.getNewQuickStartColNum() == 0
                                        ? 3
                                        : widgetStyle.getNewQuickStartColNum()));
        btnChecked.setChecked(true);
        // The listener is added after setChecked, so checking the initial button does not trigger
        // a save and refresh.
        group.addOnButtonCheckedListener(this);
    }
}
