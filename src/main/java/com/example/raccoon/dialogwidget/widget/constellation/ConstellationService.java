/*
 * Hands each list request a new ConstellationFactory; onUnbind only defers to the superclass.
 */
package com.example.raccoon.dialogwidget.widget.constellation;

import android.content.Intent;
import android.widget.RemoteViewsService;

public class ConstellationService extends RemoteViewsService {
  @Override
  public RemoteViewsFactory onGetViewFactory(Intent intent) {
    return new ConstellationFactory(this, intent);
  }

  @Override
  public boolean onUnbind(Intent intent) {
    return super.onUnbind(intent);
  }
}
