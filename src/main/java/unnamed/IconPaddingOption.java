/*
 * Settings panel with a seek bar for the app-box icon padding. initView shows the stored padding
 * in the bar and label, and dragging updates only the label. onStopTrackingTouch saves the bar
 * value through WidgetStyle.update and refreshes the widget when ClickGuard.check allows it.
 */
package unnamed;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;

public class IconPaddingOption extends BaseSettingPanel implements SeekBar.OnSeekBarChangeListener {
    public TextView valueText;

    public IconPaddingOption(ContainerFragment.ListenerDispatcher listenerDispatcher) {
        super(listenerDispatcher);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_box_icon_padding_option;
    }

    @Override
    public void initView(View itemView) {
        SeekBar seekBar = itemView.findViewById(R.id.app_box_icon_padding_seek);
        valueText = itemView.findViewById(R.id.app_box_value);
        // Unlike font size, a stored 0 is kept as is, so unset padding starts the bar at 0.
        int icon_padding = WidgetDesignActivity.currentWidget.getWidgetStyle().getAppBoxIconPadding();
        valueText.setText(String.valueOf(icon_padding));
        seekBar.setProgress(icon_padding);
        seekBar.setOnSeekBarChangeListener(this);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        valueText.setText(String.valueOf(seekBar.getProgress()));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // When the guard returns false, the bar keeps its new position but the stored padding is
        // unchanged.
        if (ClickGuard.check(container.getContext())) {
            valueText.setText(String.valueOf(seekBar.getProgress()));
            int i = seekBar.getProgress();
            WidgetStyle widgetStyle = WidgetDesignActivity.currentWidget.getWidgetStyle();
            widgetStyle.setAppBoxIconPadding(i);
            widgetStyle.update(widgetStyle.getId());
            refreshWidget();
        }
    }
}
