/*
 * Hands the launcher a fresh RSSFactory, built from the request intent, for each view-factory
 * request.
 */
package com.example.raccoon.dialogwidget.widget.rss;

import android.content.Intent;
import android.widget.RemoteViewsService;

/**
 * Binds the RSS list to a new RSSFactory for each view-factory request.
 */
public class RSSService extends RemoteViewsService {
    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new RSSFactory(this, intent);
    }
}
