/*
 * Builds a labelled seek bar row for one numeric design setting. initView fills in the label, the
 * range and the current value. The value text follows the thumb on every move, but the value is
 * written through setValue only when the drag ends, and refresh is called after that. Subclasses
 * supply label, max, getValue and setValue.
 */
package unnamed;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * A design item setting a number with a seek bar: the label follows the thumb, the value is
 * saved when the drag ends.
 */
public abstract class SeekValueItem extends BaseSettingPanel implements SeekBar.OnSeekBarChangeListener {
    /**
     * Set in initView; onProgressChanged writes to it, so initView attaches the listener only
     * after this is set.
     */
    public TextView valueText;

    public SeekValueItem(ListenerDispatcher dispatcher) {
        super(dispatcher);
    }

    public abstract String label();

    public abstract int max();

    public abstract int getValue();

    /** Sets and saves the value. */
    public abstract void setValue(int value);

    @Override
    public int getLayoutId() {
        return R.layout.design_item_seek;
    }

    @Override
    public void initView(View root) {
        ((TextView) root.findViewById(R.id.design_item_label)).setText(label());
        valueText = root.findViewById(R.id.design_item_value);
        SeekBar seekBar = root.findViewById(R.id.design_item_seek);
        seekBar.setMax(max());
        seekBar.setProgress(getValue());
        valueText.setText(String.valueOf(getValue()));
        // Attached after setProgress, so the initial value is shown directly and never goes
        // through the listener.
        seekBar.setOnSeekBarChangeListener(this);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        valueText.setText(String.valueOf(progress));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // One write per drag rather than one per step; refresh is called only after the value has
        // been stored.
        setValue(seekBar.getProgress());
        refresh();
    }
}
