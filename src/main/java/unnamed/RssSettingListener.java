/*
 * Shows the source dialog. It splits the stored links on the separator and fills at most as many
 * fields as the dialog has. It then replaces the positive button's handler after show, so a click
 * runs the submit check.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;

/**
 * The RSS sources of a widget (up to three, F.rssLink joined with "/#,,#/"): show() opens a
 * ThreeFieldDialog filled with the saved sources; RssSubmitClickListener checks and saves them.
 */
public class RssSettingListener implements ThreeFieldDialog.Listener {
    public final BaseSettingPanel panel;

    public RssSettingListener(BaseSettingPanel panel) {
        this.panel = panel;
    }

    public void show() {
        ThreeFieldDialog fieldDialog = new ThreeFieldDialog(panel.getHostContext());
        fieldDialog.listener = this;
        String links = WidgetDesignActivity.currentWidget.getWidgetFeature().getRssLink();
        if (!TextUtils.isEmpty(links)) {
            String[] sources = links.split("/#,,#/");
            // Sources beyond the field count are not shown; fewer sources leave the remaining
            // fields empty.
            for (int i = 0; i < sources.length && i < fieldDialog.editTexts.length; i++) {
                fieldDialog.editTexts[i].setText(sources[i]);
            }
        }
        fieldDialog.setTitle("设置RSS数据源")
                .setPositiveButton("确定", null)
                .setNegativeButton("取消", null);
        // The built dialog is wrapped and kept on the field dialog so the submit listener can
        // reach it.
        fieldDialog.dialog = new BaseDialog(fieldDialog.create());
        fieldDialog.dialog.show();
        // getButton returns the button only once the dialog is shown, so this must follow show().
        fieldDialog.positiveButton = fieldDialog.dialog.dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        fieldDialog.positiveButton.setOnClickListener(new RssSubmitClickListener(fieldDialog));
    }
}
