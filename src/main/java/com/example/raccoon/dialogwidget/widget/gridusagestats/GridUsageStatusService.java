/*
 * Gives every collection adapter binding a new GridUsageStatusFactory built from this service and
 * the binding intent; onUnbind only defers to the superclass.
 */
package com.example.raccoon.dialogwidget.widget.gridusagestats;

import android.content.Intent;
import android.widget.RemoteViewsService;

public class GridUsageStatusService extends RemoteViewsService {

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new GridUsageStatusFactory(this, intent);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }
}
