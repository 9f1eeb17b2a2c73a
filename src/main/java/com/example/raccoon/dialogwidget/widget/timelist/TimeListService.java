/*
 * Hands the launcher a new TimeListFactory on each onGetViewFactory call, built with this service
 * as the context and the incoming intent.
 */
package com.example.raccoon.dialogwidget.widget.timelist;

import android.content.Intent;
import android.widget.RemoteViewsService;

/*
    列表服务

   onGetViewFactory-》TimeListFactory-》items -》TimeListItemView(item)-》onItemSet()
 */
public class TimeListService extends RemoteViewsService {

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new TimeListFactory(this, intent);
    }
}
