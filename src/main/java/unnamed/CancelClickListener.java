/*
 * Dismisses the dialog it is attached to on any click, whichever button sent it.
 */
package unnamed;

import android.content.DialogInterface;

/** Closes the colour dialog without using the colour. */
public class CancelClickListener implements DialogInterface.OnClickListener {
    public final AppDialogBuilder builder;

    public CancelClickListener(AppDialogBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
