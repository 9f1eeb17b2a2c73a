/*
 * Hands the widget's month grid a CalendarFactory for each adapter request, passing the service
 * context and the binding intent so the factory can read the widget's data.
 */
package com.example.raccoon.dialogwidget.widget.calendar;

import android.content.Intent;
import android.widget.RemoteViewsService;

/**
 * @description: 显示一个月的日历
 */

public class CalendarCardService extends RemoteViewsService {

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new CalendarFactory(this, intent);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }
}
