/*
 * Holds a hex colour input and a preview swatch, inflated once in the constructor, plus the alert
 * parameters. create builds an AlertDialog around that view and applies params to it. Every edit
 * of the input redraws the swatch, so the swatch shows the last valid code or nothing.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

/**
 * The hex colour input of ColorCodePickerFragment: an input with a live preview swatch. The
 * caller sets the texts in params and attaches the button listeners after show().
 */
public class ColorCodeDialog {
    public final Context context;
    public final AlertController.AlertParams params = new AlertController.AlertParams();
    public final EditText colorInput;
    public final View colorPreview;
    public final int previewSize;
    public final int previewRadius;
    public ColorCodeInputListener onColorInput;
    public AlertDialog dialog;
    public Button positiveButton;
    public Button negativeButton;
    public Button neutralButton;
    public final View contentView;

    public ColorCodeDialog(Context context) {
        this.context = context;
        // The swatch side and corner radius are converted from 40 and 16 dp once, so every redraw
        // reuses them.
        previewSize = DensityUtils.dp2px(context, 40);
        previewRadius = DensityUtils.dp2px(context, 16);
        contentView = View.inflate(context, R.layout.dialog_color_code, null);
        colorInput = contentView.findViewById(R.id.color_code_input);
        colorPreview = contentView.findViewById(R.id.color_code_preview);
        colorInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every change, setText included, so a prefilled code also shows a
                // swatch.
                showPreview(s.toString());
            }
        });
    }

    /** Shows a valid code in the preview swatch; an invalid one clears it. */
    public void showPreview(String code) {
        // Checking first keeps codes that fail Utils.isValidColor away from Color.parseColor.
        if (!Utils.isValidColor(code)) {
            colorPreview.setBackground(null);
            return;
        }
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.parseColor(code));
        drawable.setSize(previewSize, previewSize);
        drawable.setCornerRadius(previewRadius);
        // A one-pixel grey outline frames the swatch.
        drawable.setStroke(1, Color.GRAY);
        colorPreview.setBackground(drawable);
    }

    /** Builds the dialog from params, with a neutral "取消" unless params name one. */
    public AlertDialog create() {
        // A neutral text set by the caller is kept; only a missing one becomes 取消.
        if (params.neutralText() == null) {
            params.mNeutralButtonText = "取消";
        }
        AlertDialog alertDialog = new AlertDialog.Builder(context).setView(contentView).create();
        // params are applied after the dialog is created, so the texts and buttons come from
        // params, not from the builder.
        params.apply(alertDialog);
        return alertDialog;
    }
}
