/*
 * Settings panel that switches app-box titles on or off through a two-button toggle group.
 * initView checks the button for the stored flag by its fixed id, then registers the listener.
 * onButtonChecked reads the checked button's tag, saves the flag to the current widget's style and
 * refreshes the widget.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;
import com.google.android.material.button.MaterialButtonToggleGroup;

public class ShowTitleOption extends BaseSettingPanel implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    public ShowTitleOption(ContainerFragment.ListenerDispatcher listenerDispatcher) {
        super(listenerDispatcher);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_box_show_title_option;
    }

    @Override
    public void initView(View itemView) {
        MaterialButtonToggleGroup buttonToggleGroup = itemView.findViewById(R.id.app_box_show_title_group);
        boolean isShowTitle = WidgetDesignActivity.currentWidget.getWidgetStyle().isAppBoxShowTitle();
        if (isShowTitle) {
            buttonToggleGroup.check(R.id.app_box_show_title_true);
        } else {
            buttonToggleGroup.check(R.id.app_box_show_title_false);
        }
        // Added after the initial check, so restoring the stored flag does not trigger a save.
        buttonToggleGroup.addOnButtonCheckedListener(this);
    }

    @Override
    public void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        if (isChecked) {
            String valueStr = view.findViewById(checkedId).getTag().toString();
            AppWidget widget = WidgetDesignActivity.currentWidget;
            WidgetStyle widgetStyle = widget.getWidgetStyle();
            // Only a tag reading exactly "true" turns titles on; any other tag stores false.
            widgetStyle.setAppBoxShowTitle(valueStr.equals("true"));
            widgetStyle.update(widgetStyle.getId());
            refreshWidget();
        }
    }
}
