/*
 * Detaches the end icon's click and long-click listeners from the text input layout held by the
 * base delegate.
 */
package unnamed;

import com.google.android.material.textfield.TextInputLayout;

public class EndIconClearer extends EndIconDelegate {

    public EndIconClearer(TextInputLayout layout) {
        super(layout);
    }

    @Override
    public void clearListeners() {
        textInputLayout.setEndIconOnClickListener(null);
        textInputLayout.setEndIconOnLongClickListener(null);
    }
}
