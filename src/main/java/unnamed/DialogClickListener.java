/*
 * Dialog button handler that always dismisses the dialog, and for action 1 also finishes the
 * fragment's activity and removes its task.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * A button of CheckInClickListener's dialogs; action 1 (the exit button) closes the dialog's
 * activity and its task.
 */
public class DialogClickListener implements DialogInterface.OnClickListener {
    public final BaseFragment fragment;
    public final int action;

    public DialogClickListener(BaseFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // getActivity is null once the fragment is detached; then only the dismissal happens. Any
        // action other than 1 never ends the task.
        if (action == 1 && fragment.getActivity() != null) {
            fragment.getActivity().finishAndRemoveTask();
        }
    }
}
