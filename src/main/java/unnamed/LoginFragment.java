/*
 * Signs the user in by phone number through a confirm dialog. The account service is called off
 * the main thread, and every UI change is posted back to it.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.InputType;
import android.widget.EditText;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.example.raccoon.dialogwidget.app.service.AccountUpdateService;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;
import com.google.gson.JsonObject;

import java.io.IOException;

/**
 * Sign-in dialog hosted by DialogActivity: the phone number is sent to the backend's user/login,
 * the account it answers is stored, and the host finishes with RESULT_OK. Membership comes only
 * from that account. Closing the dialog closes the host.
 */
public class LoginFragment extends BaseFragment {

    @Override
    public void initView(View view) {
        ConfirmDialog dialog = new ConfirmDialog(getContext());
        dialog.setTitle("手机号登录");
        // Both buttons are added without their own listeners; the positive press is handled
        // through confirmListener.
        dialog.setNegativeButton("取消", null);
        dialog.setPositiveButton("登录", null);
        dialog.editText.setHint("手机号");
        dialog.editText.setInputType(InputType.TYPE_CLASS_PHONE);
        dialog.confirmListener = new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onPositive(AlertDialog alertDialog, EditText input) {
                // The number is trimmed but not checked, so an empty string is sent as it is.
                login(alertDialog, input.getText().toString().trim());
            }

            @Override
            public void onDismiss(DialogInterface d) {
                // Every dismissal ends the host, including the one after a successful login, so
                // success needs no separate finish.
                if (getActivity() != null) getActivity().finish();
            }
        };
        dialog.showDialog();
    }

    public void login(final AlertDialog dialog, final String phone) {
        final Activity activity = getActivity();
        // The service call can throw IOException and runs on its own thread; all UI work is posted
        // back with runOnUiThread.
        new Thread(() -> {
            String message;
            try {
                JsonObject reply = AccountUpdateService.call("login", "phone", phone);
                if (AccountUpdateService.isOk(reply)) {
                    AccountUpdateService.store(reply.getAsJsonObject("data"));
                    activity.runOnUiThread(() -> {
                        // The result is set before the dismissal, because the dismissal finishes
                        // the activity and the result must already be in place.
                        activity.setResult(Activity.RESULT_OK);
                        dialog.dismiss();
                    });
                    return;
                }
                // When the login is refused, the dialog stays open and the server's msg is shown,
                // so the user can try again.
                message = reply.get("msg").getAsString();
            } catch (IOException e) {
                message = "登录失败：" + e.getMessage();
            }
            final String text = message;
            activity.runOnUiThread(() -> FrameWorkWidget.showMessage(activity, text));
        }).start();
    }
}
