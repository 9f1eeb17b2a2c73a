/*
 * Lets the user choose which of the 31 quick-start types the widget shows. A multi-choice dialog
 * starts from the saved type numbers and tracks ticks in a local array. On confirm it writes the
 * ticked numbers back joined by commas, updates the feature row by id and refreshes this item.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;

import java.util.ArrayList;
import java.util.List;

/**
 * The quick-start items the widget shows (F.quickStartItems, their types comma-separated as
 * ArrayUtil reads them), checked in a list of the 31 types.
 */
public class QuickStartPickItem extends ButtonItem {

    public QuickStartPickItem(ListenerDispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    public String label() {
        return "选取快捷启动项";
    }

    @Override
    public void onClick(View v) {
        final String[] names = new String[31];
        final boolean[] checked = new boolean[31];
        for (int i = 0; i < names.length; i++) {
            // Types are numbered from 1, so slot i holds the name of type i + 1; the
            // QuickStartItem is built only to read its name.
            names[i] = new QuickStartItem(i + 1).name;
        }
        for (QuickStartItem item : ArrayUtil.toQuickStartItems(WidgetDesignActivity.currentWidget.getWidgetFeature().getQuickStartItems().split(","))) {
            // Marks each saved type's slot with the same one-based mapping; saved types 3 and 7
            // tick slots 2 and 6.
            checked[item.type - 1] = true;
        }
        new AlertDialog.Builder(getHostContext())
                .setTitle(label())
                .setMultiChoiceItems(names, checked, (dialog, which, isChecked) -> checked[which] = isChecked)
                .setPositiveButton("确定", (dialog, which) -> {
                    List<String> types = new ArrayList<>();
                    for (int i = 0; i < checked.length; i++) {
                        // Turns slots back into type numbers in ascending order; ticking slots 0
                        // and 4 saves "1,5", and ticking none saves an empty string.
                        if (checked[i]) types.add(String.valueOf(i + 1));
                    }
                    WidgetFeature target = WidgetDesignActivity.currentWidget.getWidgetFeature();
                    target.setQuickStartItems(TextUtils.join(",", types));
                    target.update(target.getId());
                    refresh();
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
