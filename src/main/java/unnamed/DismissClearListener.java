/*
 * When a dialog is dismissed, sets the host's activeDialog to null so the host no longer
 * references that dialog.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * 关闭监听
 */
public final class DismissClearListener implements DialogInterface.OnDismissListener {
    public final PermissionHost host;

    public DismissClearListener(PermissionHost host) {
        this.host = host;
    }

    @Override
    public final void onDismiss(DialogInterface it) {
        this.host.activeDialog = null;
    }
}
