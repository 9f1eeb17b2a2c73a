/*
 * Signs the user out by deleting every stored LoginInfo row and then refreshing the profile's
 * membership view.
 */
package unnamed;

import android.content.DialogInterface;

import com.example.raccoon.dialogwidget.app.activity.main.MainProfileFragment;
import com.example.raccoon.dialogwidget.app.db.LoginInfo;

import org.litepal.LitePal;

/**
 * "退出": the stored account is dropped and the profile shows the signed-out card.
 */
public class LogoutClickListener implements DialogInterface.OnClickListener {
    public final MainProfileFragment fragment;

    public LogoutClickListener(MainProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        LitePal.deleteAll(LoginInfo.class);
        // Runs after the delete, so the refresh reads an empty table.
        fragment.refreshMemberInfo();
    }
}
