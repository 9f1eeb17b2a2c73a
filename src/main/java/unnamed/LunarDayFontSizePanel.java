/*
 * Seek-bar panel that edits the lunar day font size of the widget being designed. bindViews reads
 * the stored size from WidgetDesignActivity.currentWidget's style and sets bar and label. While
 * dragging only the label follows the bar. On release the size is written to the style, saved by
 * its id and announced through notifySettingChanged.
 */
package unnamed;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;

/**
 * 农历“日”的字体大小设置面板
 */
public class LunarDayFontSizePanel extends BaseSettingPanel implements SeekBar.OnSeekBarChangeListener {

    public TextView valueView;

    public LunarDayFontSizePanel(ContainerFragment.ListenerDispatcher listenerDispatcher) {
        super(listenerDispatcher);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.lunar_day_font_size_panel;
    }

    @Override
    public void bindViews(View view) {
        valueView = view.findViewById(R.id.lunar_progress_number);
        SeekBar seekBar = view.findViewById(R.id.lunar_font_size_seekbar);
        WidgetStyle widgetStyle = WidgetDesignActivity.currentWidget.getWidgetStyle();
        int lunarDayFontSize = widgetStyle.getLunarDayFontSize();
        // A stored size of 0 is treated as unset, so the bar starts at 8; for example stored 12
        // shows 12, stored 0 shows 8.
        int minSize = 8;
        if (lunarDayFontSize != 0) {
            minSize = lunarDayFontSize;
        }
        seekBar.setProgress(minSize);
        valueView.setText(minSize+ "");
        seekBar.setOnSeekBarChangeListener(this);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only updates the label, so intermediate positions are never saved.
        valueView.setText(seekBar.getProgress() + "");
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        int progress = seekBar.getProgress();
        WidgetStyle widgetStyle = WidgetDesignActivity.currentWidget.getWidgetStyle();
        // Saving once when the touch stops keeps the style from being written on every progress
        // step during a drag.
        widgetStyle.setLunarDayFontSize(progress);
        widgetStyle.update(widgetStyle.getId());
        valueView.setText(progress + "");
        notifySettingChanged();
    }
}
