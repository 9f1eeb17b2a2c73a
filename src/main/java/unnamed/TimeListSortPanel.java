/*
 * Settings panel whose toggle buttons choose the time list sort value for the widget being
 * designed. Each button's tag holds an integer value. initView checks the button whose tag equals
 * the stored value. onButtonChecked parses the checked button's tag, stores it in the widget
 * feature, updates it and notifies.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

public class TimeListSortPanel extends BaseSettingPanel implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    public TimeListSortPanel(ListenerDispatcher listenerDispatcher) {
        super(listenerDispatcher);
    }

    @Override
    public void onButtonChecked(MaterialButtonToggleGroup materialButtonToggleGroup, int checkedId, boolean isChecked) {
        // Only the check event is used; the matching uncheck event of the previous button is
        // ignored.
        if (!isChecked) {
            return;
        }

        WidgetFeature widgetFeature = WidgetDesignActivity.currentWidget.getWidgetFeature();

        // The tag has to parse as an int. For example, tag "2" stores sort 2, while a non-numeric
        // tag throws NumberFormatException.
        int sort = Integer.parseInt(rootView.findViewById(checkedId).getTag().toString());
        widgetFeature.setTimeListSort(sort);
        widgetFeature.update(widgetFeature.getId());
        notifyChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_time_list_sort_panel;
    }

    @Override
    public void initView(View view) {
        // The stored int is concatenated into a string so it can match the string tags; a stored 1
        // finds the button tagged "1".
        MaterialButton button = (MaterialButton) view.findViewWithTag("" + WidgetDesignActivity.currentWidget.getWidgetFeature().getTimeListSort());

        button.setChecked(true);
        ((MaterialButtonToggleGroup) view.findViewById(R.id.buttonToggleGroup)).addOnButtonCheckedListener(this);
    }
}
