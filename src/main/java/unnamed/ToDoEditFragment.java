package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.example.raccoon.dialogwidget.app.db.ToDoItem;

import org.litepal.LitePal;

/**
 * 描述：ToDo编辑界面
 */
public class ToDoEditFragment extends BaseFragment {
    public static final int DEFAULT_CODE = 0;

    @Override
    public void showEditDialog(View view) {
        // With no extra the id falls back to DEFAULT_CODE, which is 0, and that value is passed to
        // LitePal.find unchanged.
        long itemId = getActivity().getIntent().getLongExtra("APPWIDGET_TODO_ITEM_ID", DEFAULT_CODE);
        ToDoItem item = LitePal.find(ToDoItem.class, itemId);
        // Missing item: a non-cancelable notice whose only button goes to DismissClickListener
        // with code 1, then return before any editor is built.
        if (item == null) {
            new AlertDialog.Builder(getContext()).setCancelable(false).setTitle("提示")
                    .setMessage("该Todo项不存在，请重试当前操作")
                    .setPositiveButton("退出", new DismissClickListener(this, 1))
                    .show();
            return;
        }
        ConfirmDialog confirmDialog = new ConfirmDialog(getContext());
        confirmDialog.params.mTitle = "编辑ToDo";
        ToDoEditListener listener = new ToDoEditListener(this, item);
        confirmDialog.listener = listener;
        // The listener gets the dialog's alertDialog before show; the three buttons (modify,
        // delete, copy) then get labels but null listeners in params.
        listener.setDialog(confirmDialog.alertDialog);
        confirmDialog.params.mPositiveButtonText = "修改";
        confirmDialog.params.mPositiveButtonListener = null;
        confirmDialog.params.mNegativeButtonText = "删除";
        confirmDialog.params.mNegativeButtonListener = null;
        confirmDialog.params.mNeutralButtonText = "复制";
        confirmDialog.params.mNeutralButtonListener = null;
        confirmDialog.show();
    }

}
