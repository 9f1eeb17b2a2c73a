/*
 * Serves the app box collection by creating a new AppBoxFactory for each onGetViewFactory call,
 * with this service as its Context.
 */
package com.example.raccoon.dialogwidget.widget.appbox;

import android.content.Intent;
import android.widget.RemoteViewsService;

public class AppBoxService extends RemoteViewsService {

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new AppBoxFactory(this, intent);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }
}
