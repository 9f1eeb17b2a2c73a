/*
 * Hides the soft keyboard whenever the dialog closes, whether by a button or a back press, using
 * the input field's window token so the keyboard tied to that field goes.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;

/**
 * Closing the colour code dialog hides the keyboard its input opened.
 */
public class ColorDialogDismissListener implements DialogInterface.OnDismissListener {
    public final ColorCodeDialog colorDialog;

    public ColorDialogDismissListener(ColorCodeDialog colorDialog) {
        this.colorDialog = colorDialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        InputMethodManager imm = (InputMethodManager) colorDialog.context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flags 0 put no condition on hiding, so the keyboard goes however it was opened.
        imm.hideSoftInputFromWindow(colorDialog.colorInput.getWindowToken(), 0);
    }
}
