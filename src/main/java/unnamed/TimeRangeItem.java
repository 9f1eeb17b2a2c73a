package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;

import java.util.Arrays;
import java.util.TimeZone;

/**
 * The clock's time zone (F.timeZone, a zone id; empty follows the phone), picked from the
 * phone's zone list.
 */
public class TimeRangeItem extends ButtonItem {

    public TimeRangeItem(ListenerDispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    public String label() {
        return "选取时区";
    }

    @Override
    public void onClick(View v) {
        final String[] ids = TimeZone.getAvailableIDs();
        Arrays.sort(ids);
        String current = WidgetDesignActivity.currentWidget.getWidgetFeature().getTimeZone();
        new AlertDialog.Builder(getHostContext())
                .setTitle(label())
                .setSingleChoiceItems(ids, Arrays.asList(ids).indexOf(current), (dialog, which) -> {
                    WidgetFeature widgetFeature = WidgetDesignActivity.currentWidget.getWidgetFeature();
                    widgetFeature.setTimeZone(ids[which]);
                    widgetFeature.update(widgetFeature.getId());
                    refresh();
                    dialog.dismiss();
                })
                .setNeutralButton("跟随系统", (dialog, which) -> {
                    WidgetFeature widgetFeature = WidgetDesignActivity.currentWidget.getWidgetFeature();
                    widgetFeature.setTimeZone("");
                    widgetFeature.update(widgetFeature.getId());
                    refresh();
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
