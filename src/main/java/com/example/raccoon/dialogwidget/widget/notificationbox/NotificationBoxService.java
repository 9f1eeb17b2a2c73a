/*
 * Hands the widget host a new NotificationBoxFactory each time an adapter is requested; onUnbind
 * only defers to the superclass.
 */
package com.example.raccoon.dialogwidget.widget.notificationbox;

import android.content.Intent;
import android.widget.RemoteViewsService;

public class NotificationBoxService extends RemoteViewsService {

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {

        return new NotificationBoxFactory(this, intent);
    }

    @Override
    public boolean onUnbind(Intent intent) {

        return super.onUnbind(intent);
    }
}
