/*
 * Sends the trimmed code from the dialog's input to the backend on a new thread and always reports
 * the backend's msg, or the IO error, as a long toast. Only a success reply closes the dialog, on
 * the UI thread, and starts AccountUpdateService with ACTION_CLICK_UPDATE to reload the account.
 */
package unnamed;

import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.example.raccoon.dialogwidget.app.activity.main.MainProfileFragment;
import com.example.raccoon.dialogwidget.app.service.AccountUpdateService;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;
import com.google.gson.JsonObject;

import java.io.IOException;

/**
 * "激活" in the activation-code dialog: the backend's user/activate decides; on success the dialog
 * closes and the account is refreshed from the backend, otherwise its message is shown.
 */
public class ActivationConfirmListener implements ConfirmDialog.ConfirmDialogListener {
    public final MainProfileFragment fragment;

    public ActivationConfirmListener(MainProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPositive(final AlertDialog dialog, EditText input) {
        // The input is read on the calling UI thread before the worker starts; leading and
        // trailing spaces are dropped.
        final String code = input.getText().toString().trim();
        // The context is taken before the thread starts; requireContext throws if the fragment is
        // already detached.
        final android.content.Context context = fragment.requireContext();
        new Thread(() -> {
            String message;
            try {
                // The call arguments alternate key and value: the stored token under "token" and
                // the code under "code".
                JsonObject reply = AccountUpdateService.call("activate", "token", ApiConfig.getToken(), "code", code);
                message = reply.get("msg").getAsString();
                if (AccountUpdateService.isOk(reply)) {
                    // Dismissing must run on the UI thread, so it is posted there while the worker
                    // goes on.
                    fragment.requireActivity().runOnUiThread(dialog::dismiss);
                    AccountUpdateService.startWithAction(context, "ACTION_CLICK_UPDATE");
                }
            } catch (IOException e) {
                // Only IO failures are caught and reported with their message; the dialog then
                // stays open for another try.
                message = "激活失败：" + e.getMessage();
            }
            // The message is shown on both success and failure; showMessage posts to the main
            // looper, so this worker thread may call it.
            FrameWorkWidget.showMessage(context, message);
        }).start();
    }
}
