/*
 * Each time the dialog shows, a click handler is attached to its positive button. The handler
 * counts presses in the fragment's cancelCountdown field and redraws the label through the
 * fragment after every press. At the fifth press, deleteAccount sends the request on a new thread
 * and posts the outcome back to the button's UI thread.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.example.raccoon.dialogwidget.app.activity.main.MainProfileFragment;
import com.example.raccoon.dialogwidget.app.db.LoginInfo;
import com.example.raccoon.dialogwidget.app.service.AccountUpdateService;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;
import com.google.gson.JsonObject;

import java.io.IOException;

import org.litepal.LitePal;

/**
 * The delete-account dialog's button counts down "💀确定注销（n）" from 5 (cancelCountdown); the
 * fifth press asks the backend's user/delete, and once it agrees the stored account is dropped.
 */
public class CancelAccountShowListener implements DialogInterface.OnShowListener {
    public final MainProfileFragment fragment;
    public final AlertDialog dialog;

    public CancelAccountShowListener(MainProfileFragment fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface d) {
        // The count restarts each time the dialog shows, so presses from an earlier showing don't
        // carry over.
        fragment.cancelCountdown = 0;
        final Button button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        button.setText(fragment.getCancelButtonText());
        // Setting the listener directly on the button replaces AlertDialog's own handling, so a
        // press no longer dismisses the dialog.
        button.setOnClickListener(v -> {
            fragment.cancelCountdown++;
            button.setText(fragment.getCancelButtonText());
            if (fragment.cancelCountdown >= 5) {
                // The button is disabled before the request starts, so further presses cannot
                // start a second request while this one runs.
                button.setEnabled(false);
                deleteAccount(button);
            }
        });
    }

    public void deleteAccount(final Button button) {
        final android.content.Context context = fragment.requireContext();
        new Thread(() -> {
            String message;
            boolean deleted = false;
            try {
                JsonObject reply = AccountUpdateService.call("delete", "token", ApiConfig.getToken());
                message = reply.get("msg").getAsString();
                // Only a reply that isOk accepts removes the stored LoginInfo rows; any other
                // reply keeps the account and only reports its msg.
                if (AccountUpdateService.isOk(reply)) {
                    LitePal.deleteAll(LoginInfo.class);
                    deleted = true;
                }
            } catch (IOException e) {
                message = "注销失败：" + e.getMessage();
            }
            final boolean done = deleted;
            // The UI changes run on the button's thread. On failure, the count and label reset and
            // the button is enabled again, so the five presses start over.
            button.post(() -> {
                if (done) {
                    dialog.dismiss();
                    fragment.refreshMemberInfo();
                } else {
                    fragment.cancelCountdown = 0;
                    button.setText(fragment.getCancelButtonText());
                    button.setEnabled(true);
                }
            });
            FrameWorkWidget.showMessage(context, message);
        }).start();
    }
}
