/*
 * Button handler for a BaseFragment's dialogs that always closes the dialog, and in mode 1 also
 * ends the hosting activity's task.
 */
package unnamed;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

/**
 * A dialog button of a BaseFragment dialog: closes the dialog, and with mode 1 (exit) also
 * the DialogActivity hosting the fragment.
 */
public class DismissClickListener implements DialogInterface.OnClickListener {

    public final BaseFragment fragment;
    public final int mode;

    public DismissClickListener(BaseFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The activity is read after the dismissal and is null when the fragment is detached; then
        // only the dialog closes. Any mode other than 1 leaves the activity open.
        FragmentActivity activity = fragment.getActivity();
        if (mode == 1 && activity != null) {
            activity.finishAndRemoveTask();
        }
    }
}
