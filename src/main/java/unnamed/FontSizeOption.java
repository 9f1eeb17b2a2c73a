/*
 * Settings panel with a seek bar for the app-box font size. initView loads the stored size into
 * the bar and label, showing a stored 0 as 10. Dragging only updates the label. When the drag ends
 * and ClickGuard.check allows it, the value is saved to the current widget's style and the widget
 * is refreshed.
 */
package unnamed;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;

public class FontSizeOption extends BaseSettingPanel implements SeekBar.OnSeekBarChangeListener {
    public TextView valueText;

    public FontSizeOption(ContainerFragment.ListenerDispatcher listenerDispatcher) {
        super(listenerDispatcher);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_box_font_size_option;
    }

    @Override
    public void initView(View itemView) {
        valueText = itemView.findViewById(R.id.app_box_value);
        SeekBar seekBar = itemView.findViewById(R.id.fontSizeItem);
        int font_size = WidgetDesignActivity.currentWidget.getWidgetStyle().getAppBoxFontSize();
        if (font_size == 0) {
            font_size = 10;
        }
        // The progress is set before the listener is registered, so the initial value is not
        // reported as a change.
        seekBar.setProgress(font_size);
        valueText.setText(String.valueOf(font_size));
        seekBar.setOnSeekBarChangeListener(this);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        // The label follows every change, including programmatic ones, but nothing is saved until
        // the touch ends.
        valueText.setText(String.valueOf(seekBar.getProgress()));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // If ClickGuard.check returns false, the new value is neither saved nor refreshed, though
        // the label already shows it.
        if (ClickGuard.check(container.getContext())) {
            int progress = seekBar.getProgress();
            WidgetStyle widgetStyle = WidgetDesignActivity.currentWidget.getWidgetStyle();
            widgetStyle.setAppBoxFontSize(progress);
            widgetStyle.update(widgetStyle.getId());
            valueText.setText(String.valueOf(seekBar.getProgress()));
            refreshWidget();
        }
    }
}
