/*
 * Builds an AlertDialog whose view is a padded FrameLayout around one EditText, and gathers the
 * title and button texts in AlertParams, which only reach the dialog when show runs. show then
 * wires the listener in: it becomes the dismiss listener, takes over the click of every button
 * that has no handler of its own, hears every text change, and is told once the dialog is up. Each
 * call passes the dialog and the input, so the listener reads the typed text there.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;

/**
 * A dialog with one text input: the title, message and button texts go into params (or the
 * setters); the buttons with no listener of their own go to listener (confirmListener is the
 * same), with the dialog and the input. content, when set, fills and handles the input.
 */
public class ConfirmDialog {
    public final Context context;
    /**
     * The setters only record into params; nothing reaches alertDialog until show calls apply.
     */
    public final AlertController.AlertParams params = new AlertController.AlertParams();
    public final AlertDialog alertDialog;
    public final EditText editText;
    /** Where a content attaches itself: this dialog. */
    public final ConfirmDialog holder = this;
    public TextInputContent content;
    public ConfirmDialogListener listener;
    public ConfirmDialogListener confirmListener;

    public ConfirmDialog(Context context) {
        this.context = context;
        // AlertDialog's constructor is protected, so an empty subclass builds the dialog.
        alertDialog = new AlertDialog(context) {
        };
        editText = new EditText(context);
        FrameLayout frame = new FrameLayout(context);
        // 20 dp on the sides, half of that on top and none below; at a density of 2 that is 40 px
        // on the sides and 20 px on top.
        int padding = DensityUtils.dp2px(context, 20);
        frame.setPadding(padding, padding / 2, padding, 0);
        frame.addView(editText);
        alertDialog.setView(frame);
    }

    public ConfirmDialog setTitle(CharSequence title) {
        params.mTitle = title;
        return this;
    }

    public ConfirmDialog setPositiveButton(CharSequence text, DialogInterface.OnClickListener l) {
        params.mPositiveButtonText = text;
        params.mPositiveButtonListener = l;
        return this;
    }

    public ConfirmDialog setNegativeButton(CharSequence text, DialogInterface.OnClickListener l) {
        params.mNegativeButtonText = text;
        params.mNegativeButtonListener = l;
        return this;
    }

    public void showDialog() {
        show();
    }

    public void show() {
        // confirmListener is only a fallback, used when listener is unset; once copied, listener
        // keeps it for later shows.
        if (listener == null) {
            listener = confirmListener;
        }
        // Applied before alertDialog.show so the title and buttons exist when the dialog builds
        // its views.
        params.apply(alertDialog);
        if (listener != null) {
            alertDialog.setOnDismissListener(listener);
        }
        // AlertDialog creates its buttons only when shown, so every getButton call below must come
        // after this line.
        alertDialog.show();
        if (listener == null) {
            return;
        }
        final ConfirmDialogListener l = listener;
        // A DialogInterface listener given through a setter keeps priority; only buttons without
        // one are routed to the listener. A View click listener set directly replaces the dialog's
        // own handler, so these clicks do not dismiss by themselves and the listener decides when
        // to close.
        if (params.positiveListener() == null) {
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> l.onPositive(alertDialog, editText));
        }
        if (params.negativeListener() == null) {
            alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(v -> l.onNegative(alertDialog, editText));
        }
        if (params.neutralListener() == null) {
            alertDialog.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(v -> l.onNeutral(alertDialog, editText));
        }
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including text set from code, such as in onShow.
                l.onInputChanged(alertDialog, editText);
            }
        });
        // Called last, after the buttons are wired, so onShow can set initial text (which already
        // reaches onInputChanged) or enable and disable buttons.
        l.onShow(alertDialog, editText);
    }

    /**
     * The buttons of a ConfirmDialog. Each button has several names across the callers; each
     * name passes on to the next, so a listener overrides the one it uses: positive onPositive,
     * onConfirm, saveSiteLeftText; negative onNegative, onCancel (dismisses); neutral onNeutral.
     */
    public interface ConfirmDialogListener extends DialogInterface.OnDismissListener {
        /**
         * Overriding any one of onPositive, onConfirm or saveSiteLeftText catches the positive
         * click; overriding onPositive cuts off the other two, and the dialog stays open unless
         * the override dismisses it.
         */
        default void onPositive(AlertDialog dialog, EditText input) {
            onConfirm(dialog, input);
        }

        default void onConfirm(AlertDialog dialog, EditText input) {
            saveSiteLeftText(dialog, input);
        }

        default void saveSiteLeftText(AlertDialog dialog, EditText input) {
        }

        /**
         * With no override, the negative button ends in dismiss, which also calls onDismiss.
         */
        default void onNegative(AlertDialog dialog, EditText input) {
            onCancel(dialog, input);
        }

        default void onCancel(AlertDialog dialog, EditText input) {
            dialog.dismiss();
        }

        /**
         * Does nothing by default, and because show took over the neutral click, the dialog stays
         * open.
         */
        default void onNeutral(AlertDialog dialog, EditText input) {
        }

        default void onShow(AlertDialog dialog, EditText input) {
        }

        default void onInputChanged(AlertDialog dialog, EditText input) {
        }

        @Override
        default void onDismiss(DialogInterface dialog) {
        }

        /**
         * ConfirmDialog's show never calls this; it is empty unless a listener overrides it.
         */
        default void setNumericInput(EditText input) {
        }
    }
}
