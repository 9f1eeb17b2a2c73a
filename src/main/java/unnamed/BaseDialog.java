/*
 * Wraps an already built AlertDialog so callers can show and dismiss it through one object.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;

/**
 * The shown dialog of a ThreeFieldDialog.
 */
public class BaseDialog {
    public final AlertDialog dialog;

    public BaseDialog(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
