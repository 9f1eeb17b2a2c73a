package unnamed;

import androidx.appcompat.app.AlertDialog;

/**
 * ThreeFieldDialog's dialog under the name its cancel listener uses.
 */
public class PopupDialog extends BaseDialog {
    public PopupDialog(AlertDialog dialog) {
        super(dialog);
    }
}
