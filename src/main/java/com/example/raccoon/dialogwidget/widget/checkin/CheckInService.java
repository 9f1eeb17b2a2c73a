package com.example.raccoon.dialogwidget.widget.checkin;

import android.content.Intent;
import android.widget.RemoteViewsService;

public class CheckInService extends RemoteViewsService {

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        // Each bind gets a new factory built from the binding intent.
        CheckInFactory adapter = new CheckInFactory(this, intent);
        return adapter;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }
}
