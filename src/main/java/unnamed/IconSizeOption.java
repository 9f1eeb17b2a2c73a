/*
 * Settings panel with a seek bar for the app-box icon size, where the bar value is 16 minus the
 * stored size. initView converts the stored size into bar progress, and dragging updates only the
 * label. When the drag ends and ClickGuard.check allows it, the bar value is converted back, saved
 * to the widget style and the widget is refreshed.
 */
package unnamed;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;

public class IconSizeOption extends BaseSettingPanel implements SeekBar.OnSeekBarChangeListener {
    public TextView valueText;

    public IconSizeOption(ContainerFragment.ListenerDispatcher listenerDispatcher) {
        super(listenerDispatcher);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_box_icon_size_option;
    }

    @Override
    public void initView(View itemView) {
        SeekBar seekBar = itemView.findViewById(R.id.app_box_icon_size_seek);
        valueText = itemView.findViewById(R.id.app_box_value);
        // the bar runs inverted against the stored icon size
        int seekBarValue = 16 - WidgetDesignActivity.currentWidget.getWidgetStyle().getAppBoxIconSize();
        // The label shows the bar value, not the stored size: a stored size of 10 gives 6 on both,
        // and a stored 0 gives 16.
        valueText.setText(String.valueOf(seekBarValue));
        seekBar.setProgress(seekBarValue);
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
        if (ClickGuard.check(container.getContext())) {
            valueText.setText(String.valueOf(seekBar.getProgress()));
            // Reverses the mapping: a bar at 4 saves size 12, which initView turns back into 4, so
            // the value survives a round trip.
            int i = 16 - seekBar.getProgress();
            WidgetStyle widgetStyle = WidgetDesignActivity.currentWidget.getWidgetStyle();
            widgetStyle.setAppBoxIconSize(i);
            widgetStyle.update(widgetStyle.getId());
            refreshWidget();
        }
    }
}
