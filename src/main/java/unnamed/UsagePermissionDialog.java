/*
 * Shows an alert only when UsageStatsUtil reports that usage access is missing; if access is
 * already granted, nothing happens. The alert has a title, a message and a single positive button.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

public class UsagePermissionDialog {
    public void showPermissionDialog(final Context context) {
        if (!UsageStatsUtil.hasUsagePermission(context)) {
            new android.app.AlertDialog.Builder(context)
                    .setTitle("\u63d0\u793a")
                    .setMessage("\u68c0\u6d4b\u5230\u5f53\u524d\u672a\u6388\u6743\u3010APP \u4f7f\u7528\u60c5\u51b5\u8bbf\u95ee\u3011\u6743\u9650\uff0c\u6240\u4ee5\u5c0f\u90e8\u4ef6\u65e0\u6cd5\u8ba1\u7b97 APP \u4f7f\u7528\u65f6\u95f4\u3002")
                    .setPositiveButton("\u53bb\u6388\u6743", new DialogInterface.OnClickListener() {
                        // Pressing the button starts the permission request through UsageStatsUtil
                        // and also shows a hint message through FrameWorkWidget.
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            UsageStatsUtil.requestPermission(context);
                            FrameWorkWidget.showMessage(
                                    context, "\u8bf7\u6388\u6743\u4f1a\u8bdd\u5fae\u4ef6\u3010APP \u4f7f\u7528\u60c5\u51b5\u8bbf\u95ee\u3011\u6743\u9650");
                        }
                    })
                    .show();
        }
    }
}
