/*
 * Toggle-button panel for the bubble corner radius. initView checks the button whose tag matches
 * the stored radius and only then registers this panel as the group's listener. onButtonChecked
 * parses the tapped button's tag as the new radius, saves it on the current widget's style and
 * refreshes.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

public class BubbleRadiusTab extends BaseSettingPanel implements MaterialButtonToggleGroup.OnButtonCheckedListener {

    public BubbleRadiusTab(ContainerFragment.ListenerDispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    public int getLayoutId() {
        return R.layout.widget_radius_view;
    }

    @Override
    public void initView(View view) {
        MaterialButtonToggleGroup radiusGroup = view.findViewById(R.id.widget_radius_group);

        AppWidget widget = WidgetDesignActivity.currentWidget;
        WidgetStyle widgetStyle = widget.getWidgetStyle();
        // bubble radius
        MaterialButton radiusView = view.findViewWithTag("" + (widgetStyle.getBubbleRadius() == 0 ? 4 : widgetStyle.getBubbleRadius()));
        radiusView.setChecked(true);

        // The listener is added after the initial check, so restoring the saved selection does not
        // write the style back.
        radiusGroup.addOnButtonCheckedListener(this);
    }

    @Override
    public void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        // Callbacks for a button becoming unchecked are ignored; only the newly checked button is
        // handled.
        if (!isChecked) return;
        // When ClickGuard.check returns false, the tap is dropped without saving.
        if (!ClickGuard.check(dispatcher.fragment.context)) return;
        AppWidget appWidget = WidgetDesignActivity.currentWidget;
        WidgetStyle widgetStyle = appWidget.getWidgetStyle();

        MaterialButton button = view.findViewById(checkedId);
        Object tag = button.getTag();
        // Each button's tag must be a decimal integer string: "8" gives radius 8, and a
        // non-numeric tag would throw NumberFormatException.
        int radius = Integer.parseInt(tag.toString());

        widgetStyle.setBubbleRadius(radius);
        widgetStyle.update(widgetStyle.getId());

        refresh();
    }
}
