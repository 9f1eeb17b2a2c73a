/*
 * Shows every check-in item with its count in a dialog whose buttons add an item, clear the
 * records or close. Picking an item opens a menu to view details, rename or delete it. Each
 * follow-up dialog ends by calling refresh, which redraws the widget and reopens a freshly loaded
 * list.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.example.raccoon.dialogwidget.app.bean.CheckInData;
import com.example.raccoon.dialogwidget.app.db.CheckInItem;
import com.example.raccoon.dialogwidget.app.db.CheckInLog;
import com.example.raccoon.dialogwidget.widget.checkin.CheckInFactory;
import com.example.raccoon.dialogwidget.widget.checkin.activity.CheckInDetailActivity;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import org.litepal.LitePal;

import java.util.List;
import java.util.UUID;

import io.reactivex.Observable;

/**
 * The check-in widget's item list (a fragment, shown through DialogActivity): add an item, open,
 * rename or delete one, or clear every check-in record. Closing it ends the task.
 */
public class CheckInDialogActivity extends HostFragment {

    @Override
    public void showEditDialog(View view) {
        // The data is loaded fresh on each showing, so titles and counts reflect saves and
        // deletions made since the last one.
        List<CheckInData> dataList = CheckInFactory.loadCheckInDataList();
        String[] titles = new String[dataList.size()];
        for (int i = 0; i < titles.length; i++) {
            // Titles follow the list's order, so the index a click reports picks the matching
            // entry. For example, the second title maps to dataList.get(1).
            titles[i] = dataList.get(i).getCheckInItem().getTitle() + "（打卡" + dataList.get(i).getCheckInCountDay() + "次）";
        }
        // Closing or cancelling the list ends the whole task; the other buttons lead to dialogs
        // that come back here through refresh.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext())
                .setTitle("打卡项")
                .setPositiveButton("添加打卡项", (dialog, which) -> editItem(null))
                .setNeutralButton("清除记录", (dialog, which) -> confirmClear())
                .setNegativeButton("关闭", (dialog, which) -> getActivity().finishAndRemoveTask())
                .setOnCancelListener(dialog -> getActivity().finishAndRemoveTask());
        // With no items a hint message is shown instead, and setItems is used only when there is
        // at least one title.
        if (titles.length == 0) {
            builder.setMessage("还没有打卡项，点击“添加打卡项”创建");
        } else {
            builder.setItems(titles, (dialog, which) -> showItem(dataList.get(which).getCheckInItem()));
        }
        builder.show();
    }

    @Override
    public void refresh() {
        // Redraws the widget from request, then shows the list again; every sub-dialog comes back
        // here.
        FrameWorkWidget.refresh(getContext(), request);
        showEditDialog(getView());
    }

    private void showItem(CheckInItem item) {
        new AlertDialog.Builder(getContext())
                .setTitle(item.getTitle())
                .setItems(new String[]{"查看详情", "重命名", "删除"}, (dialog, which) -> {
                    if (which == 0) {
                        Intent intent = new Intent(getContext(), CheckInDetailActivity.class);
                        // The detail screen receives the widget's database id and the item's uid.
                        intent.putExtra("AW_PROVIDER_WIDGET_DB_ID", request.getId());
                        intent.putExtra("APPWIDGET_CHECK_IN_ITEM_ID", item.getUid());
                        // its own task, which outlives the dialog's
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        // Ending this task after the launch leaves only the detail screen, and
                        // refresh is not called on this path.
                        getActivity().finishAndRemoveTask();
                    } else if (which == 1) {
                        editItem(item);
                    } else {
                        new AlertDialog.Builder(getContext())
                                .setTitle("提示")
                                .setMessage("删除“" + item.getTitle() + "”及其打卡记录？")
                                .setPositiveButton("删除", (d, w) -> {
                                    // Logs whose guid matches the item's uid are deleted before
                                    // the item itself, so no log rows are left for a removed item.
                                    LitePal.deleteAll(CheckInLog.class, "guid = ?", item.getUid());
                                    item.delete();
                                    refresh();
                                })
                                .setNegativeButton("取消", (d, w) -> refresh())
                                .setOnCancelListener(d -> refresh())
                                .show();
                    }
                })
                .setOnCancelListener(dialog -> refresh())
                .show();
    }

    /** A new item when item is null, else the item renamed. */
    private void editItem(CheckInItem item) {
        EditText editText = new EditText(getContext());
        editText.setSingleLine();
        editText.setHint("打卡项名称");
        if (item != null) editText.setText(item.getTitle());
        new AlertDialog.Builder(getContext())
                .setTitle(item == null ? "添加打卡项" : "重命名")
                .setView(editText)
                .setPositiveButton("保存", (dialog, which) -> {
                    // The title is trimmed first, so a title of only spaces counts as empty and is
                    // refused.
                    String title = editText.getText().toString().trim();
                    if (TextUtils.isEmpty(title)) {
                        // An empty title shows a toast and then falls through to refresh, which
                        // reopens the list rather than this editor.
                        FrameWorkWidget.showToast(getContext(), "请填写输入内容");
                    } else if (item == null) {
                        CheckInItem newItem = new CheckInItem();
                        // A random UUID becomes the uid that log deletion and the detail screen
                        // use to find this item.
                        newItem.setUid(UUID.randomUUID().toString());
                        newItem.setTitle(title);
                        newItem.save();
                    } else {
                        // Renaming keeps the uid, so existing logs stay matched to the item.
                        item.setTitle(title);
                        item.save();
                    }
                    refresh();
                })
                .setNegativeButton("取消", (dialog, which) -> refresh())
                .setOnCancelListener(dialog -> refresh())
                .show();
    }

    private void confirmClear() {
        new AlertDialog.Builder(getContext())
                .setTitle("提示")
                .setMessage("清除全部打卡记录？打卡项会保留。")
                .setPositiveButton("清除", (dialog, which) -> {
                    // The progress dialog and this fragment go to ClearDataObserver, which
                    // receives the result on the main thread.
                    ProgressDialog progressDialog = new ProgressDialog(getContext());
                    progressDialog.setMessage("正在清理...");
                    progressDialog.show();
                    // deleteAll runs on the IO scheduler, keeping the database work off the main
                    // thread. Only CheckInLog rows are removed; items remain.
                    Observable.fromCallable(() -> LitePal.deleteAll(CheckInLog.class))
                            .subscribeOn(IoScheduler.INSTANCE)
                            .observeOn(MainScheduler.getInstance())
                            .subscribe(new ClearDataObserver(this, progressDialog));
                })
                .setNegativeButton("取消", (dialog, which) -> refresh())
                .setOnCancelListener(dialog -> refresh())
                .show();
    }
}
