/*
 * Dialog fragment that adds an entry to the countdown list. The user types a title and picks a
 * date, and daysFromToday turns the date into a day count. The new TimeListItem is saved before
 * the widget is refreshed. However the dialog closes, the activity finishes and its task is
 * removed.
 */
package unnamed;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;

import com.example.raccoon.dialogwidget.app.db.TimeListItem;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

/**
 * Adds a countdown to the time list: a title and a day; the item keeps the number of days
 * between today and that day. Closing the dialog ends the task.
 */
public class TimeListEditDialog extends BaseFragment {

    @Override
    public void showEditDialog(View view) {
        EditText title = new EditText(getContext());
        title.setSingleLine();
        title.setHint("事件名称");
        DatePicker datePicker = new DatePicker(getContext());
        new AlertDialog.Builder(getContext())
                .setTitle("添加倒/正计时")
                .setView(ExpressDialog.fields(title, datePicker))
                .setPositiveButton("添加", (dialog, which) -> {
                    // A blank or space-only title shows a toast and saves nothing. The dialog
                    // still closes, since AlertDialog buttons dismiss it after the listener runs,
                    // and that ends the task.
                    if (TextUtils.isEmpty(title.getText().toString().trim())) {
                        FrameWorkWidget.showToast(getContext(), "请填写输入内容");
                        return;
                    }
                    TimeListItem item = new TimeListItem();
                    item.setTitle(title.getText().toString().trim());
                    // DatePicker months are 0-based, which is what Calendar.set expects.
                    item.setDayNum(daysFromToday(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth()));
                    item.save();
                    FrameWorkWidget.refresh(getContext(), appWidget);
                })
                .setNegativeButton("取消", null)
                .setOnDismissListener(dialog -> getActivity().finishAndRemoveTask())
                .show();
    }

    /** Whole days between today and the day (month 0-based), counted either way. */
    public static int daysFromToday(int year, int month, int day) {
        Calendar today = Calendar.getInstance();
        // Cloning today keeps the current hour and minute on the target, so the difference is a
        // whole number of days unless the clock shifts in between.
        Calendar target = (Calendar) today.clone();
        target.set(year, month, day);
        long diff = Math.abs(target.getTimeInMillis() - today.getTimeInMillis());
        // One hour is added before flooring so a day shortened by daylight saving still counts.
        // For example, 10 days minus 1 hour is 239 hours; plus 1 gives 240, which is 10 days,
        // where plain flooring would give 9.
        return (int) TimeUnit.MILLISECONDS.toDays(diff + TimeUnit.HOURS.toMillis(1));
    }
}
