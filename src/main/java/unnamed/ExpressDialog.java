/*
 * Shows an add-parcel dialog over the fragment's activity. Two single-line fields are stacked by
 * fields; the positive button checks the number, saves an ExpressItem and refreshes the widget.
 * Any dismissal, whichever button or a cancel, ends the task. fields is a static helper usable for
 * any stack of input rows.
 */
package unnamed;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.example.raccoon.dialogwidget.app.db.ExpressItem;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

/**
 * Adds a tracking number (and a remark) to the express list. Closing the dialog ends the task.
 */
public class ExpressDialog extends BaseFragment {

    @Override
    public void showEditDialog(View view) {
        EditText num = new EditText(getContext());
        num.setSingleLine();
        num.setHint("快递单号");
        EditText remark = new EditText(getContext());
        remark.setSingleLine();
        remark.setHint("备注（可不填）");
        new AlertDialog.Builder(getContext())
                .setTitle("添加快递")
                .setView(fields(num, remark))
                .setPositiveButton("添加", (dialog, which) -> {
                    String number = num.getText().toString().trim();
                    // A blank number, after trimming, only shows a toast and returns. The button
                    // has already closed the dialog, so the dismiss listener still ends the task.
                    if (TextUtils.isEmpty(number)) {
                        FrameWorkWidget.showToast(getContext(), "请填写快递单号");
                        return;
                    }
                    ExpressItem item = new ExpressItem();
                    item.setNum(number);
                    // An empty remark is stored as "", not null.
                    item.setRemark(remark.getText().toString().trim());
                    // The item is saved before the refresh so the redrawn widget can include it.
                    item.save();
                    FrameWorkWidget.refresh(getContext(), appWidget);
                })
                .setNegativeButton("取消", null)
                .setOnDismissListener(dialog -> getActivity().finishAndRemoveTask())
                .show();
    }

    /** The input fields one under the other. */
    public static LinearLayout fields(View... views) {
        // views[0] supplies the context, so at least one view is required; an empty call throws
        // ArrayIndexOutOfBoundsException.
        LinearLayout layout = new LinearLayout(views[0].getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        // 20 dp of padding on left and right only, converted to pixels for this display.
        int padding = DensityUtils.dpToPx(views[0].getContext(), 20);
        layout.setPadding(padding, 0, padding, 0);
        for (View v : views) layout.addView(v);
        return layout;
    }
}
