/*
 * Feeds the constellation widget's list with exactly one row. reloadItems looks up the stored
 * Constellation whose name matches the widget feature. createItemView wraps that record in a
 * ConstellationItemView, sets it as the item and renders it.
 */
package com.example.raccoon.dialogwidget.widget.constellation;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.example.raccoon.dialogwidget.app.db.Constellation;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;

import org.litepal.LitePal;

import unnamed.BaseRemoteViewsFactory;

public class ConstellationFactory extends BaseRemoteViewsFactory {

  /**
   * This starts non-null, so createItemView has an item even before reloadItems runs.
   */
  public Constellation constellation = new Constellation();

  public ConstellationFactory(Context context, Intent intent) {
    super(context, intent);
  }

  /**
   * Never returns null. An empty feature name gives a blank Constellation without a query, and a
   * name with no matching row also falls back to a blank one.
   */
  public static Constellation findConstellation(WidgetFeature f) {
    Constellation c = new Constellation();
    if (!TextUtils.isEmpty(f.getConstellation())) {
      c = LitePal.where("name = ?", f.getConstellation()).findFirst(Constellation.class);
    }
    if (c == null) {
      c = new Constellation();
    }
    return c;
  }

  // The list always holds a single item
  @Override
  public int getItemCount() {
    return 1;
  }

  @Override
  public void reloadItems() {
    // Replaces the shared field that createItemView reads on each call.
    constellation = findConstellation(widget.getWidgetFeature());
  }

  @Override
  public RemoteViews createItemView(int position) {
    ConstellationItemView view = new ConstellationItemView(context, widget);
    // The item must be set before onItemSet, because onItemSet reads every field from it.
    view.item = constellation;
    view.onItemSet();
    return view;
  }
}
