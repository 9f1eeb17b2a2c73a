package unnamed;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * Stands in for appcompat's AlertController, which is package-private there: its AlertParams,
 * the title, message and buttons a dialog is built from. The callers write them under the real
 * names and under obfuscated ones (Ͷ and Ϳ title, Ϗ/Ϣ positive, ϣ/Ϥ negative, ϥ/Ϧ neutral);
 * both reach the dialog.
 */
public class AlertController {

    public static class AlertParams {
        public CharSequence mTitle;
        public CharSequence mMessage;
        public CharSequence mPositiveButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener;
        public CharSequence mNegativeButtonText;
        public DialogInterface.OnClickListener mNegativeButtonListener;
        public CharSequence mNeutralButtonText;
        public DialogInterface.OnClickListener mNeutralButtonListener;
        public CharSequence Ͷ;
        public CharSequence Ϳ;
        public CharSequence Ϗ;
        public DialogInterface.OnClickListener Ϣ;
        public CharSequence ϣ;
        public DialogInterface.OnClickListener Ϥ;
        public CharSequence ϥ;
        public DialogInterface.OnClickListener Ϧ;

        public CharSequence title() {
            return mTitle != null ? mTitle : Ͷ != null ? Ͷ : Ϳ;
        }

        public CharSequence positiveText() {
            return mPositiveButtonText != null ? mPositiveButtonText : Ϗ;
        }

        public DialogInterface.OnClickListener positiveListener() {
            return mPositiveButtonListener != null ? mPositiveButtonListener : Ϣ;
        }

        public CharSequence negativeText() {
            return mNegativeButtonText != null ? mNegativeButtonText : ϣ;
        }

        public DialogInterface.OnClickListener negativeListener() {
            return mNegativeButtonListener != null ? mNegativeButtonListener : Ϥ;
        }

        public CharSequence neutralText() {
            return mNeutralButtonText != null ? mNeutralButtonText : ϥ;
        }

        public DialogInterface.OnClickListener neutralListener() {
            return mNeutralButtonListener != null ? mNeutralButtonListener : Ϧ;
        }

        /** Puts the title, message and the buttons that have a text on the dialog. */
        public void apply(AlertDialog dialog) {
            dialog.setTitle(title());
            if (mMessage != null) {
                dialog.setMessage(mMessage);
            }
            if (positiveText() != null) {
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveText(), positiveListener());
            }
            if (negativeText() != null) {
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeText(), negativeListener());
            }
            if (neutralText() != null) {
                dialog.setButton(DialogInterface.BUTTON_NEUTRAL, neutralText(), neutralListener());
            }
        }
    }
}
