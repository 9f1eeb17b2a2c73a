/*
 * Collects a dialog's title, message and up to three button texts and listeners in public fields,
 * then copies them onto an AlertDialog with apply. The accessors just return the fields, so a
 * button counts as set only when its text is non-null.
 */
package unnamed;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * Stands in for appcompat's AlertController, which is package-private there: its AlertParams,
 * the title, message and buttons a dialog is built from.
 */
public class AlertController {

    /**
     * The fields are public and set directly, and nothing is checked until apply.
     */
    public static class AlertParams {
        public CharSequence mTitle;
        public CharSequence mMessage;
        public CharSequence mPositiveButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener;
        public CharSequence mNegativeButtonText;
        public DialogInterface.OnClickListener mNegativeButtonListener;
        public CharSequence mNeutralButtonText;
        public DialogInterface.OnClickListener mNeutralButtonListener;

        public CharSequence title() {
            return mTitle;
        }

        public CharSequence positiveText() {
            return mPositiveButtonText;
        }

        public DialogInterface.OnClickListener positiveListener() {
            return mPositiveButtonListener;
        }

        public CharSequence negativeText() {
            return mNegativeButtonText;
        }

        public DialogInterface.OnClickListener negativeListener() {
            return mNegativeButtonListener;
        }

        public CharSequence neutralText() {
            return mNeutralButtonText;
        }

        public DialogInterface.OnClickListener neutralListener() {
            return mNeutralButtonListener;
        }

        /** Puts the title, message and the buttons that have a text on the dialog. */
        public void apply(AlertDialog dialog) {
            // The title is always set, even when null, unlike the message and the buttons.
            dialog.setTitle(title());
            if (mMessage != null) {
                dialog.setMessage(mMessage);
            }
            // The button is added whenever its text exists, even with a null listener; a listener
            // without a text is never used.
            if (positiveText() != null) {
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveText(), positiveListener());
            }
            if (negativeText() != null) {
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeText(), negativeListener());
            }
            if (neutralText() != null) {
                // The neutral button follows the same rule, so a dialog gets zero to three
                // buttons.
                dialog.setButton(DialogInterface.BUTTON_NEUTRAL, neutralText(), neutralListener());
            }
        }
    }
}
