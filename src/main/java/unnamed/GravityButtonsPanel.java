/*
 * Settings panel whose toggle buttons choose the vertical gravity of the widget currently being
 * designed. initView checks the button matching the stored gravity. onButtonChecked maps the newly
 * checked button to a Gravity constant, writes it to the widget's style, updates the stored style
 * and calls notifyChanged.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;
import com.google.android.material.button.MaterialButtonToggleGroup;

public class GravityButtonsPanel extends BaseSettingPanel implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    public GravityButtonsPanel(ListenerDispatcher listenerDispatcher) {
        super(listenerDispatcher);
    }

    @Override
    public void onButtonChecked(MaterialButtonToggleGroup materialButtonToggleGroup, int checkedId, boolean isChecked) {
        // A toggle group reports both the unchecked and the checked button, so only the check
        // event is applied.
        if (!isChecked) {
            return;
        }

        WidgetStyle widgetStyle = WidgetDesignActivity.currentWidget.getWidgetStyle();

        // An id outside these three cases leaves the gravity as it was, but the style is still
        // updated and a change is still notified.
        switch (checkedId) {
            case R.id.bottomGravity:
                widgetStyle.setGravity(Gravity.BOTTOM);
                break;
            case R.id.centerVerticalGravity:
                widgetStyle.setGravity(Gravity.CENTER_VERTICAL);
                break;
            case R.id.topGravity:
                widgetStyle.setGravity(Gravity.TOP);
                break;
        }

        widgetStyle.update(widgetStyle.getId());
        notifyChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_gravity_buttons_panel;
    }

    @Override
    public void initView(View view) {
        MaterialButtonToggleGroup buttonGroup = view.findViewById(R.id.buttonGroup);
        int gravity = WidgetDesignActivity.currentWidget.getWidgetStyle().getGravity();

        // A stored gravity other than these three leaves every button unchecked.
        switch (gravity) {
            case Gravity.BOTTOM:
                buttonGroup.check(R.id.bottomGravity);
                break;
            case Gravity.CENTER_VERTICAL:
                buttonGroup.check(R.id.centerVerticalGravity);
                break;
            case Gravity.TOP:
                buttonGroup.check(R.id.topGravity);
                break;
        }
        // The listener is added after the initial check, so restoring the saved state does not
        // write it back or notify.
        buttonGroup.addOnButtonCheckedListener(this);
    }
}
