/*
 * Returns a new ExpressFactory for each adapter request, passing along the request intent so the
 * factory can build the list rows.
 */
package com.example.raccoon.dialogwidget.widget.expresslist;

import android.content.Intent;
import android.widget.RemoteViewsService;

public class ExpressService extends RemoteViewsService {
    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new ExpressFactory(this, intent);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }
}
