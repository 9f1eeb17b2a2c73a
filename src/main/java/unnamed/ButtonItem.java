/*
 * A setting panel made of one button: subclasses supply the label and the click handling, since
 * the class itself is the listener.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

/**
 * A design item that is one button showing label(); a tap calls onClick.
 */
public abstract class ButtonItem extends BaseSettingPanel implements View.OnClickListener {

    public ButtonItem(ListenerDispatcher dispatcher) {
        super(dispatcher);
    }

    public abstract String label();

    @Override
    public int getLayoutId() {
        return R.layout.design_item_button;
    }

    @Override
    public void initView(View root) {
        Button button = root.findViewById(R.id.design_item_button);
        // The label is read once, when the view is built.
        button.setText(label());
        button.setOnClickListener(this);
    }
}
