/*
 * Shows a one-shot prompt asking for notification access: the positive button opens the system
 * listener settings, and dismissal by any route finishes and removes the host activity's task.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

/**
 * Shown by the music widget while its notification listener is not running: leads to the
 * notification access settings. Closing the dialog ends the task.
 */
public class MusicServiceDialog extends BaseFragment {

    @Override
    public void showEditDialog(View view) {
        new AlertDialog.Builder(getContext())
                .setTitle("提示")
                .setMessage("音乐小部件需要“通知使用权”来读取和控制正在播放的音乐，请在设置中为会话微件开启。")
                .setPositiveButton("去开启", (dialog, which) -> startActivity(
                        new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)))
                .setNegativeButton("取消", null)
                .setOnDismissListener(dialog -> getActivity().finishAndRemoveTask())
                .show();
    }
}
