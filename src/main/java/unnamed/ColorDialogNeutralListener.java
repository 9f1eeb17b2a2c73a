/*
 * Dismisses without reading the input, so nothing reaches the picker; the dismiss listener still
 * hides the keyboard.
 */
package unnamed;

import android.view.View;

/**
 * The neutral button of the colour code dialog: closes it without a change.
 */
public class ColorDialogNeutralListener implements View.OnClickListener {
    public final ColorCodeDialog colorDialog;

    public ColorDialogNeutralListener(ColorCodeDialog colorDialog) {
        this.colorDialog = colorDialog;
    }

    @Override
    public void onClick(View v) {
        colorDialog.dialog.dismiss();
    }
}
