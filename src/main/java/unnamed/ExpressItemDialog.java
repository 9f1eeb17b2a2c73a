/*
 * Reads the tracking entry passed in the activity's intent and shows it in an AlertDialog with two
 * single-line fields. Save writes the trimmed number and remark back, and Delete removes the
 * entry; both then redraw the widget held in appWidget. Every way out of the dialog passes through
 * the dismiss listener, which finishes and removes the host task, including Cancel and the back
 * key.
 */
package unnamed;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.example.raccoon.dialogwidget.app.db.ExpressItem;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

/**
 * One tracking number (EXPRESS_ITEM_NAME): change it and its remark, or delete it. Closing the
 * dialog ends the task.
 */
public class ExpressItemDialog extends BaseFragment {

    @Override
    public void showEditDialog(View view) {
        ExpressItem item = (ExpressItem) getActivity().getIntent().getSerializableExtra("EXPRESS_ITEM_NAME");
        // A missing extra shows the toast and ends the task at once, without building a dialog.
        if (item == null) {
            FrameWorkWidget.showToast(getContext(), "该快递不存在，请重试当前操作");
            getActivity().finishAndRemoveTask();
            return;
        }
        EditText num = new EditText(getContext());
        num.setSingleLine();
        num.setText(item.getNum());
        EditText remark = new EditText(getContext());
        remark.setSingleLine();
        remark.setHint("备注");
        remark.setText(item.getRemark());
        new AlertDialog.Builder(getContext())
                .setTitle("快递")
                .setView(ExpressDialog.fields(num, remark))
                .setPositiveButton("保存", (dialog, which) -> {
                    // A blank or whitespace-only number leaves the entry unchanged, but the dialog
                    // still closes because AlertDialog buttons dismiss it.
                    if (TextUtils.isEmpty(num.getText().toString().trim())) return;
                    item.setNum(num.getText().toString().trim());
                    item.setRemark(remark.getText().toString().trim());
                    item.save();
                    FrameWorkWidget.refresh(getContext(), appWidget);
                })
                .setNegativeButton("删除", (dialog, which) -> {
                    item.delete();
                    FrameWorkWidget.refresh(getContext(), appWidget);
                })
                .setNeutralButton("取消", null)
                .setOnDismissListener(dialog -> getActivity().finishAndRemoveTask())
                .show();
    }
}
