/*
 * A slider row whose value passes through chains of overridable hooks. Reads go getAlpha, then
 * getColorProgress, then getProgress, then getProgressValue, which returns 255. Writes go
 * applyAlpha, then onColorSelected, then onProgressChanged, which does nothing. Overriding any
 * link cuts the chain at that point.
 */
package unnamed;

import android.view.View;
import android.widget.SeekBar;

/**
 * A design item with one 0-255 slider (a colour's alpha or progress). The value hooks have three
 * spellings; a subclass overrides one pair: applyAlpha / getAlpha, onColorSelected /
 * getColorProgress, or onProgressChanged with getProgress or getProgressValue. The value is saved
 * when the drag ends. Dispatched values arrive in onSettingChanged(key, value).
 */
public abstract class SliderSettingBase extends BaseSettingPanel implements ChangeListener {
    public SeekBar slider;

    public SliderSettingBase(ListenerDispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    public int getLayoutId() {
        return R.layout.design_item_slider;
    }

    @Override
    public void initView(View root) {
        slider = root.findViewById(R.id.slider);
        // The starting position comes from the read chain, so it is 255 unless a hook is
        // overridden.
        slider.setProgress(getAlpha());
        slider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Only the release writes; moves during the drag are ignored, so each drag saves
                // exactly one value.
                applyAlpha(seekBar.getProgress());
            }
        });
    }

    @Override
    public void onChange(String key, Object value) {
        // Dispatched changes are forwarded as they arrive; the default handler ignores them.
        onSettingChanged(key, value);
    }

    public void onSettingChanged(String key, Object value) {
    }

    public void applyAlpha(int value) {
        onColorSelected(value);
    }

    public void onColorSelected(int value) {
        onProgressChanged(value);
    }

    public void onProgressChanged(int value) {
    }

    public int getAlpha() {
        return getColorProgress();
    }

    public int getColorProgress() {
        return getProgress();
    }

    public int getProgress() {
        return getProgressValue();
    }

    public int getProgressValue() {
        // End of the read chain: with no override, every slider starts at 255.
        return 255;
    }
}
