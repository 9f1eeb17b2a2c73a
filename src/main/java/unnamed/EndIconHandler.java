/*
 * Abstract base holding the text field of one end-icon mode; each subclass decides how its icon
 * and actions are taken off.
 */
package unnamed;

import com.google.android.material.textfield.TextInputLayout;

/** The end-icon mode of a text field; clearEndIcon removes the icon and its actions. */
public abstract class EndIconHandler {
    public final TextInputLayout textInputLayout;

    public EndIconHandler(TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
    }

    public abstract void clearEndIcon();
}
