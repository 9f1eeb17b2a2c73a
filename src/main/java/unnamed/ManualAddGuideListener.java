/*
 * Dialog button handler on the Home tab that opens the user manual in the app's built-in web
 * activity, using the fragment's context.
 */
package unnamed;

import android.content.DialogInterface;

import com.example.raccoon.dialogwidget.app.activity.BuiltInWebActivity;
import com.example.raccoon.dialogwidget.app.activity.main.MainHomeFragment;

/**
 * "如何手动添加" on the Home tab: the manual page, as on Discover.
 */
public class ManualAddGuideListener implements DialogInterface.OnClickListener {
    public final MainHomeFragment fragment;

    public ManualAddGuideListener(MainHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog is not dismissed here, and the address is fixed.
        BuiltInWebActivity.start(fragment.getContext(), "https://docs.example/v2/user-manual.html");
    }
}
