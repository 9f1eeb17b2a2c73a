/*
 * Abstract base holding the text field whose end icon a subclass manages; each subclass decides
 * how the icon's click handlers are removed.
 */
package unnamed;

import com.google.android.material.textfield.TextInputLayout;

/** An end-icon delegate of a text field; clearListeners removes the icon's click handlers. */
public abstract class EndIconDelegate {
    public final TextInputLayout textInputLayout;

    public EndIconDelegate(TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
    }

    public abstract void clearListeners();
}
