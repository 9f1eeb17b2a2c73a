/*
 * Subclasses supply the row label, the button labels with their parallel int values, and the read
 * and save of the value. initView turns these into buttons inside the getLayoutId layout, and
 * onButtonChecked routes a choice back through setValue and refresh.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

/**
 * A design item choosing one of a few values with toggle buttons (the button's tag is its
 * value). The saved value is checked before the listener is added; a newly checked button saves
 * its value and asks for the redraw.
 */
public abstract class ChoiceItem extends BaseSettingPanel implements MaterialButtonToggleGroup.OnButtonCheckedListener {

    public ChoiceItem(ListenerDispatcher dispatcher) {
        super(dispatcher);
    }

    public abstract String label();

    /**
     * Read by index alongside values(), so it needs at least as many entries as values() or
     * initView throws.
     */
    public abstract String[] labels();

    public abstract int[] values();

    public abstract int getValue();

    /** Sets and saves the value. */
    public abstract void setValue(int value);

    @Override
    public int getLayoutId() {
        return R.layout.design_item_choice;
    }

    @Override
    public void initView(View root) {
        ((TextView) root.findViewById(R.id.design_item_label)).setText(label());
        MaterialButtonToggleGroup group = root.findViewById(R.id.design_item_group);
        String[] labels = labels();
        int[] values = values();
        int current = getValue();
        // Example: values {0, 1, 2} with getValue() returning 1 checks only the second button; a
        // saved value not in the list leaves every button unchecked.
        for (int i = 0; i < values.length; i++) {
            MaterialButton button = new MaterialButton(root.getContext(), null, R.attr.materialButtonOutlinedStyle);
            button.setId(View.generateViewId());
            button.setText(labels[i]);
            button.setTag(String.valueOf(values[i]));
            group.addView(button);
            if (values[i] == current) {
                group.check(button.getId());
            }
        }
        // Because the listener is added only after the checks, showing the saved value never calls
        // setValue or refresh.
        group.addOnButtonCheckedListener(this);
    }

    @Override
    public void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        // Unchecking also fires this; only the newly checked button is acted on.
        if (!isChecked) return;
        setValue(Integer.parseInt(group.findViewById(checkedId).getTag().toString()));
        refresh();
    }
}
