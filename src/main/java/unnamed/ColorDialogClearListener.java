/*
 * Empties the dialog's text field on click and calls no dismiss, so the dialog stays open for a
 * new code.
 */
package unnamed;

import android.view.View;

/**
 * "清空" of the colour code dialog: empties the input and keeps the dialog open.
 */
public class ColorDialogClearListener implements View.OnClickListener {
    public final ColorCodeDialog colorDialog;

    public ColorDialogClearListener(ColorCodeDialog colorDialog) {
        this.colorDialog = colorDialog;
    }

    @Override
    public void onClick(View v) {
        colorDialog.colorInput.setText("");
    }
}
