package com.example.raccoon.dialogwidget.widget.todo;

import android.content.Intent;
import android.widget.RemoteViewsService;

/**
 * Hands the collection host a new to-do factory each time it asks.
 */
public class ToDoService extends RemoteViewsService {
    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new ToDoFactory(this, intent);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }
}
