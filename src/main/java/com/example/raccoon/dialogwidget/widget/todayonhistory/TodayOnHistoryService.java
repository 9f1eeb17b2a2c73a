/*
 * Hands the widget host a new TodayOnHistoryFactory for each factory request; onUnbind only defers
 * to RemoteViewsService.
 */
package com.example.raccoon.dialogwidget.widget.todayonhistory;

import android.content.Intent;
import android.widget.RemoteViewsService;

public class TodayOnHistoryService extends RemoteViewsService {
    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new TodayOnHistoryFactory(this, intent);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }
}
