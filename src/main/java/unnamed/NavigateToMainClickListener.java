/*
 * Dialog button listener that starts MainActivity from the host's activity, passing
 * R.id.nav_local_widgetics as the navigate_id extra; dialog and which are ignored.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.example.raccoon.dialogwidget.app.activity.main.MainActivity;

/**
 * 监听跳转至首页的按钮点击事件
 */
public class NavigateToMainClickListener implements DialogInterface.OnClickListener {

    public final HostActivity host;

    public NavigateToMainClickListener(HostActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        host.activity.startActivity(new Intent(host.activity, MainActivity.class).putExtra("navigate_id", R.id.nav_local_widgetics));
    }
}
