/*
 * Handles the cancel button of the restore dialog by dismissing it; nothing is read or written, so
 * the saved configs stay untouched.
 */
package unnamed;

import android.content.DialogInterface;

import com.example.raccoon.dialogwidget.app.activity.ResumeWidgetActivity;

/** Closes the restore question and leaves the saved configs as they are. */
public class ResumeCancelListener implements DialogInterface.OnClickListener {
    public final ResumeWidgetActivity activity;

    public ResumeCancelListener(ResumeWidgetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
