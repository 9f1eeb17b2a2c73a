/*
 * Click handler that closes the dialog held by the given activity; that activity's dialog field
 * must be non-null when a click arrives.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.widget.target.activity.TargetActionActivity;

public class DismissOnClickListener implements View.OnClickListener {
    public final TargetActionActivity activity;

    public DismissOnClickListener(TargetActionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
    }
}
