/*
 * Binds the RSS card list to its data: each onGetViewFactory call from the system returns a new
 * RSSCardFactory.
 */
package com.example.raccoon.dialogwidget.widget.rsscard;

import android.content.Intent;
import android.widget.RemoteViewsService;

public class RSSCardService extends RemoteViewsService {
    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new RSSCardFactory(this,intent);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }
}
