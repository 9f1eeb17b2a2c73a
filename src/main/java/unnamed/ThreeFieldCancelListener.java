/*
 * Click handler for a ThreeFieldDialog's cancel button. It reads the host's listener and inner
 * dialog when clicked, not when built, so it sees later changes to the host. It then checks the
 * listener and dismisses the dialog.
 */
package unnamed;

import android.view.View;

import java.util.Objects;

public class ThreeFieldCancelListener implements View.OnClickListener {

    public final ThreeFieldDialog host;

    public ThreeFieldCancelListener(ThreeFieldDialog host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        ThreeFieldDialog.Listener listener = host.listener;
        BaseDialog dialog = host.dialog;
        // Throws before dismissing unless the listener is a non-null DefaultThreeFieldListener, so
        // otherwise the dialog stays open.
        Objects.requireNonNull((DefaultThreeFieldListener) listener);
        dialog.dismiss();
    }
}
