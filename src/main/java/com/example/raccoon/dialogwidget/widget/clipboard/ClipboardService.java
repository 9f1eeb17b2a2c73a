/*
 * Gives the widget host a new ClipboardFactory for each view-factory request, built with this
 * service as its context and with the request intent.
 */
package com.example.raccoon.dialogwidget.widget.clipboard;

import android.content.Intent;
import android.widget.RemoteViewsService;

/**
 * 为粘贴板列表提供 RemoteViewsFactory 对象的服务
 */
public class ClipboardService extends RemoteViewsService {

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new ClipboardFactory(this,intent);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }
}
