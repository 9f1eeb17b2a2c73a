/*
 * Settings panel whose seek bar edits the current widget style's normal font size. Binding shows
 * the stored size, or 12 when none is stored. Dragging updates only the label. Releasing saves the
 * value to the style record and refreshes the preview.
 */
package unnamed;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;

public class FontSizeSetting extends BaseSettingPanel
        implements SeekBar.OnSeekBarChangeListener {
    public TextView valueText;

    public FontSizeSetting(ContainerFragment.ListenerDispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    public int getLayoutId() {
        return R.layout.side_design_font_size_view;
    }

    @Override
    public void bindViews(View view) {
        valueText = view.findViewById(R.id.tv_font_size_value);
        SeekBar seekBar = view.findViewById(R.id.sb_font_size);

        Integer value = WidgetDesignActivity.currentWidget.getWidgetStyle()
                .getSystemPanelNormalFontSize();
        // A style that never had a size stored yields null, so the bar and the label both start at
        // 12.
        if (value == null)
            value = 12;
        seekBar.setProgress(value);
        valueText.setText(value + "");
        // The listener is registered after setProgress, so the initial setup triggers no callback.
        seekBar.setOnSeekBarChangeListener(this);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        // During a drag the label follows the bar, but nothing is saved until the touch ends.
        valueText.setText(seekBar.getProgress() + "");
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        int value = seekBar.getProgress();
        WidgetStyle widgetStyle = WidgetDesignActivity.currentWidget.getWidgetStyle();
        widgetStyle.setSystemPanelNormalFontSize(value);
        // The style is updated under its own id, and the preview is refreshed only after this
        // save.
        widgetStyle.update(widgetStyle.getId());
        valueText.setText(value + "");
        refreshPreview();
    }
}
