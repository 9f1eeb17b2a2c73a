/*
 * Binds the target list to its data: each onGetViewFactory call from the system returns a new
 * TargetFactory.
 */
package com.example.raccoon.dialogwidget.widget.target;

import android.content.Intent;
import android.widget.RemoteViewsService;

public class TargetService extends RemoteViewsService {
    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new TargetFactory(this, intent);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }
}
