/*
 * Hands the check-in collection widget a new CheckInFactory for each factory request, built with
 * the incoming intent.
 */
package com.example.raccoon.dialogwidget.widget.checkin;

import android.content.Intent;
import android.widget.RemoteViewsService;

public class CheckInService extends RemoteViewsService {

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new CheckInFactory(this, intent);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }
}
