/*
 * Dialog fragment for one existing countdown, which arrives as a serialized TimeListItem in the
 * activity's intent. The title and day count are prefilled. 保存 writes the edited values back and
 * 删除 removes the item, and each is followed by a widget refresh. However the dialog closes, the
 * activity finishes and its task is removed.
 */
package unnamed;

import android.app.AlertDialog;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.example.raccoon.dialogwidget.app.db.TimeListItem;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

/**
 * One countdown of the time list (TIME_LIST_ITEM): change its title and day count, or delete
 * it. Closing the dialog ends the task.
 */
public class TimeListItemDialog extends BaseFragment {

    @Override
    public void showEditDialog(View view) {
        TimeListItem item = (TimeListItem) getActivity().getIntent().getSerializableExtra("TIME_LIST_ITEM");
        // Without the extra there is nothing to edit, so the toast is shown and the task ends
        // before any dialog is built.
        if (item == null) {
            FrameWorkWidget.showToast(getContext(), "该项不存在，请重试当前操作");
            getActivity().finishAndRemoveTask();
            return;
        }
        EditText title = new EditText(getContext());
        title.setSingleLine();
        title.setText(item.getTitle());
        EditText days = new EditText(getContext());
        // Digits only with no signed flag, so a minus sign cannot be typed.
        days.setInputType(InputType.TYPE_CLASS_NUMBER);
        days.setText(String.valueOf(item.getDayNum()));
        new AlertDialog.Builder(getContext())
                .setTitle("编辑倒/正计时")
                .setView(ExpressDialog.fields(title, days))
                .setPositiveButton("保存", (dialog, which) -> {
                    // A blank title or an empty day count saves nothing. The dialog still closes
                    // after the click.
                    if (TextUtils.isEmpty(title.getText().toString().trim()) || TextUtils.isEmpty(days.getText())) return;
                    item.setTitle(title.getText().toString().trim());
                    item.setDayNum(Integer.parseInt(days.getText().toString()));
                    item.save();
                    FrameWorkWidget.refresh(getContext(), appWidget);
                })
                .setNegativeButton("删除", (dialog, which) -> {
                    // There is no confirmation step: one tap deletes the item and refreshes the
                    // widget.
                    item.delete();
                    FrameWorkWidget.refresh(getContext(), appWidget);
                })
                .setNeutralButton("取消", null)
                .setOnDismissListener(dialog -> getActivity().finishAndRemoveTask())
                .show();
    }
}
