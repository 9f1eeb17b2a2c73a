/*
 * Hands the launcher a fresh QuickStartFactory, built from the request intent, for each
 * view-factory request.
 */
package com.example.raccoon.dialogwidget.widget.quickstart;

import android.content.Intent;
import android.widget.RemoteViewsService;

/**
 * Binds the quick-start grid to a new QuickStartFactory for each view-factory request.
 */
public class QuickStartService extends RemoteViewsService {
    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new QuickStartFactory(this, intent);
    }
}
