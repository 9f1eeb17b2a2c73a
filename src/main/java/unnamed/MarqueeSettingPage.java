/*
 * Settings panel in which a toggle group picks the marquee value of the widget being designed.
 * Each button's tag holds an integer as text. initView checks the button whose tag matches the
 * stored value and only then adds the listener. Each new check parses the tag, stores it in the
 * WidgetStyle, saves it and notifies listeners.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

public class MarqueeSettingPage extends BaseSettingPanel implements MaterialButtonToggleGroup.OnButtonCheckedListener {

    public MarqueeSettingPage(ListenerDispatcher holder) {
        super(holder);
    }

    @Override
    public int getLayoutId() {
        return R.layout.page_setting_pop_marquee;
    }

    @Override
    public void initView(View view) {
        // The stored marquee number, turned into a string, has to equal one button's tag for a
        // button to be found here.
        MaterialButton showMarquee = (MaterialButton) view.findViewWithTag("" + WidgetDesignActivity.currentWidget.getWidgetStyle().getMarquee());
        // The button is checked before the listener is attached, so setting the initial selection
        // does not write the style back.
        showMarquee.setChecked(true);
        ((MaterialButtonToggleGroup) view.findViewById(R.id.button_group)).addOnButtonCheckedListener(this);
    }

    @Override
    public void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        // Only the newly checked button is acted on; uncheck events are ignored.
        if (!isChecked) return;
        View showMarquee = rootView.findViewById(checkedId);
        WidgetStyle widgetStyle = WidgetDesignActivity.currentWidget.getWidgetStyle();
        widgetStyle.setMarquee(Integer.parseInt(showMarquee.getTag().toString()));
        // The style is saved by its id before notifyStyleChanged, so listeners read the new
        // marquee value.
        widgetStyle.update(widgetStyle.getId());
        notifyStyleChanged();
    }
}
