/*
 * Dialog builder whose content view, inflated from three_field_dialog, holds three text fields.
 * They are stored in editTexts in the order name, phone, time, and the view is set on the builder
 * in the constructor. The dialog, button and listener fields are not assigned here.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

public class ThreeFieldDialog extends AlertDialog.Builder {

    public BaseDialog dialog;
    public Button positiveButton;
    public Button negativeButton;
    public Button neutralButton;
    public EditText[] editTexts = new EditText[3];
    public Listener listener;

    public ThreeFieldDialog(Context context) {
        super(context);
        View contentView = View.inflate(context, R.layout.three_field_dialog, null);
        editTexts[0] = contentView.findViewById(R.id.user_info_name);
        editTexts[1] = contentView.findViewById(R.id.user_info_phone);
        editTexts[2] = contentView.findViewById(R.id.user_info_time);
        setView(contentView);
    }

    /**
     * Declares no methods, so a listener receives no calls through this type.
     */
    public interface Listener {
    }

}
