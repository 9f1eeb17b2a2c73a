/*
 * Settings row whose click opens a ConfirmDialog titled with the row's own label, with confirm and
 * cancel buttons. The input goes to a SiteLeftTextDialogListener given this row.
 */
package unnamed;

import android.view.View;

/**
 * The text beside the site logo (F.pSiteLeftText), typed in a ConfirmDialog that
 * SiteLeftTextDialogListener saves.
 */
public class DialogHost extends ButtonItem {

    public DialogHost(ListenerDispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    public String label() {
        return "设置文本";
    }

    @Override
    public void onClick(View v) {
        ConfirmDialog dialog = new ConfirmDialog(getHostContext());
        dialog.params.mTitle = label();
        dialog.params.mPositiveButtonText = "确定";
        dialog.params.mNegativeButtonText = "取消";
        // The listener is attached before show so the dialog's buttons have a handler from the
        // moment it appears.
        dialog.listener = new SiteLeftTextDialogListener(this);
        dialog.show();
    }
}
