/*
 * Reacts to the buttons of the counter's display-rule dialog. onShow fills the input from the
 * saved rule. onConfirm rejects an empty rule with a toast; otherwise it saves the rule, refreshes
 * the item and closes. The neutral and cancel buttons only edit the input.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

/**
 * The display rule of a counter (F.countFormatText, %d stands for the count): "确定" saves,
 * "插入%d" inserts the placeholder at the cursor, "重置" empties the input.
 */
public class RuleDialogListener implements ConfirmDialog.ConfirmDialogListener {
    public final RuleDialogItem panel;
    public AlertDialog dialog;

    public RuleDialogListener(RuleDialogItem panel) {
        this.panel = panel;
    }

    public void setDialog(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onShow(AlertDialog dialog, EditText input) {
        String rule = WidgetDesignActivity.currentWidget.getWidgetFeature().getCountFormatText();
        // A missing rule shows as an empty input.
        input.setText(rule == null ? "" : rule);
    }

    @Override
    public void onConfirm(AlertDialog dialog, EditText input) {
        String rule = input.getText().toString();
        if (TextUtils.isEmpty(rule)) {
            FrameWorkWidget.showToast(panel.getContext(), "请填写显示规则");
            // Returns without dismissing so the user can still fill in the rule.
            return;
        }
        WidgetFeature widgetFeature = WidgetDesignActivity.currentWidget.getWidgetFeature();
        widgetFeature.setCountFormatText(rule);
        widgetFeature.update(widgetFeature.getId());
        panel.refresh();
        dialog.dismiss();
    }

    @Override
    public void onNeutral(AlertDialog dialog, EditText input) {
        // getSelectionStart is -1 when the input has no cursor; clamping to 0 puts %d at the start
        // then.
        input.getText().insert(Math.max(input.getSelectionStart(), 0), "%d");
    }

    @Override
    public void onCancel(AlertDialog dialog, EditText input) {
        // Clears only the input; the saved rule changes only on confirm.
        input.setText("");
    }
}
