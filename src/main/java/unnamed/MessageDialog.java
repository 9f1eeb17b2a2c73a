/*
 * Collects a title, a message and one button's text into alert parameters, then builds the dialog
 * on show. Pressing the button dismisses the dialog and finishes the activity.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * A dialog with a title, a message and one button that closes the activity behind it. The button
 * text is set under three names (setPositiveButton, showNegativeButton, setButtonText).
 */
public class MessageDialog implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final AlertController.AlertParams params = new AlertController.AlertParams();

    public MessageDialog(Activity activity) {
        this.activity = activity;
    }

    public MessageDialog setTitle(String title) {
        params.mTitle = title;
        return this;
    }

    public MessageDialog setMessage(String message) {
        params.mMessage = message;
        return this;
    }

    public MessageDialog setButtonText(String text) {
        params.mPositiveButtonText = text;
        // This object is the button's listener, so its onClick runs when the button is pressed.
        params.mPositiveButtonListener = this;
        return this;
    }

    public MessageDialog setPositiveButton(String text) {
        return setButtonText(text);
    }

    /**
     * Fills the same positive slot as the other two setters, and whichever runs last wins.
     */
    public MessageDialog showNegativeButton(String text) {
        return setButtonText(text);
    }

    public void show() {
        // The dialog is not cancelable, so back and outside taps do not close it; if no button
        // text was set first, the user has no way to close it.
        AlertDialog dialog = new AlertDialog.Builder(activity).setCancelable(false).create();
        params.apply(dialog);
        dialog.show();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
