/*
 * Button item for choosing the clock's time zone in TimeZoneListActivity. onClick registers this
 * item as the dispatcher's result receiver and starts the activity from the dispatcher's fragment.
 * onActivityResult stores the returned id in the current widget's feature, saves it by id and
 * refreshes.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.TimeZoneListActivity;
import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;

/**
 * The clock's time zone (F.timeZone, a zone id; empty follows the phone): its button starts
 * TimeZoneListActivity, which answers RESULT_OK with the zone id under "timeZone".
 */
public class TimeRangeItem extends ButtonItem {
    /**
     * Request code that ties the result back to this item; results with other codes are ignored.
     */
    public static final int REQUEST_TIME_ZONE = 0x0503;

    public TimeRangeItem(ListenerDispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    public String label() {
        return "选取时区";
    }

    @Override
    public void onClick(View v) {
        // Registered before the activity starts, so the result reaches this item through the
        // dispatcher.
        dispatcher.setResultReceiver(this);
        dispatcher.getFragment().startActivityForResult(new Intent(getContext(), TimeZoneListActivity.class), REQUEST_TIME_ZONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results, other requests and missing data leave the stored zone unchanged.
        if (requestCode != REQUEST_TIME_ZONE || resultCode != Activity.RESULT_OK || data == null) return;
        WidgetFeature widgetFeature = WidgetDesignActivity.currentWidget.getWidgetFeature();
        // If the extra is absent, getStringExtra returns null and null is stored.
        widgetFeature.setTimeZone(data.getStringExtra("timeZone"));
        widgetFeature.update(widgetFeature.getId());
        refresh();
    }
}
