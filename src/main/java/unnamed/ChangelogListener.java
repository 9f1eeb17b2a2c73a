/*
 * Reuses ChangelogAckListener so that both buttons store the same version mark, then opens the
 * changelog page in BuiltInWebActivity.
 */
package unnamed;

import android.content.DialogInterface;

import com.example.raccoon.dialogwidget.app.activity.BuiltInWebActivity;
import com.example.raccoon.dialogwidget.app.activity.main.MainActivity;

/**
 * "更新日志" on the upgrade dialog: the upgrade counts as seen (as with "了解") and the changelog
 * page opens.
 */
public class ChangelogListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public ChangelogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The acknowledgement is called before the page is started, so the mark is written
        // whatever happens when the page opens.
        new ChangelogAckListener(activity).onClick(dialog, which);
        BuiltInWebActivity.start(activity, "https://docs.example/v2/changelog.html");
    }
}
