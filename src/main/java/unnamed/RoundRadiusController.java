/*
 * Lets the user pick the widget's corner radius from a toggle group. bindView checks the button
 * that matches the stored radius and then registers this object as the checked listener.
 * onButtonChecked maps the chosen button id to a radius of 1, 4, 8, 12, 16 or 20, saves the style
 * and sends a change notification.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;
import com.google.android.material.button.MaterialButtonToggleGroup;

public class RoundRadiusController extends BaseSettingPanel implements MaterialButtonToggleGroup.OnButtonCheckedListener {

    public RoundRadiusController(ListenerDispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    public void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean checked) {
        // 只处理选中，取消选中时直接返回
        if (!checked) return;

        // ClickGuard is consulted with the dispatcher's context, not a context held by this panel.
        Context context = dispatcher.getContext();
        // If ClickGuard refuses, nothing is written, saved or notified.
        if (ClickGuard.check(context)) {
            WidgetStyle widgetStyle = WidgetDesignActivity.currentWidget.getWidgetStyle();
            // Each known button id stores its matching radius; for example, checking radius_12
            // stores 12. An unknown id reaches default and leaves the radius unchanged, but the
            // style is still updated and notifyChange still runs.
            switch (checkedId) {
                case R.id.radius_1:
                    widgetStyle.setRoundRadius(1);
                    break;
                case R.id.radius_4:
                    widgetStyle.setRoundRadius(4);
                    break;
                case R.id.radius_8:
                    widgetStyle.setRoundRadius(8);
                    break;
                case R.id.radius_12:
                    widgetStyle.setRoundRadius(12);
                    break;
                case R.id.radius_16:
                    widgetStyle.setRoundRadius(16);
                    break;
                case R.id.radius_20:
                    widgetStyle.setRoundRadius(20);
                    break;
                default:
                    break;
            }
            // The style is saved by its own id before listeners are notified.
            widgetStyle.update(widgetStyle.getId());
            notifyChange();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.round_radius_tab;
    }

    @Override
    public void bindView(View root) {
        MaterialButtonToggleGroup radiusGroup = root.findViewById(R.id.radiusGroup); // 圆角

        WidgetStyle widgetStyle = WidgetDesignActivity.currentWidget.getWidgetStyle();

        // A stored radius outside the six values, for example 0 or 10, matches no case, so no
        // button starts out checked.
        switch (widgetStyle.getRoundRadius()) {
            case 1:
                radiusGroup.check(R.id.radius_1);
                break;
            case 4:
                radiusGroup.check(R.id.radius_4);
                break;
            case 8:
                radiusGroup.check(R.id.radius_8);
                break;
            case 12:
                radiusGroup.check(R.id.radius_12);
                break;
            case 16:
                radiusGroup.check(R.id.radius_16);
                break;
            case 20:
                radiusGroup.check(R.id.radius_20);
                break;
            default:
                break;
        }

        // The listener is added after the initial check, so restoring the saved selection does not
        // call onButtonChecked and does not save or notify.
        radiusGroup.addOnButtonCheckedListener(this);
    }
}
