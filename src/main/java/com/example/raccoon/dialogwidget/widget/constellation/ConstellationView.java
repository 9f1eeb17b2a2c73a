/*
 * Hosts the constellation widget: a styled header with a refresh icon and the chosen sign, above a
 * list served by ConstellationService. onInitView applies background, colour, text, size and
 * padding from the style. onLoadData wires the nav bar click, the row click template and the
 * remote adapter. A child click and onIntent start ConstellationDataService with true, binding
 * starts it with false, and an item click only refreshes the collection. onConfigure asks the app
 * widget manager to refetch the list for this widget id.
 */
package com.example.raccoon.dialogwidget.widget.constellation;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;
import com.example.raccoon.dialogwidget.app.service.DataSourceService;
import com.example.raccoon.dialogwidget.widget.constellation.datasource.ConstellationDataService;

import unnamed.BaseCollectionWidget;
import unnamed.WidgetRemoteViews;
import unnamed.WidgetType;

public class ConstellationView extends BaseCollectionWidget {

  public ConstellationView(Context context, AppWidget appWidget) {
    super(context, R.layout.widget_constellation, appWidget);
  }

  @Override
  public void onInitAdapter() {

  }

  @Override
  public void onInitView() {
    WidgetStyle style = widget.getWidgetStyle();
    WidgetFeature feature = widget.getWidgetFeature();
    setPhotoBackground(style.getImgBgPath(), style.getRoundRadius());
    // The resolved colour tints both the refresh icon and the name text, so the two always match.
    String color = firstNonEmpty(style.getFontColor(), WidgetRemoteViews.fallbackColor);
    setDrawableBitmap(context, R.id.element_btn, R.drawable.ic_autorenew_black_36dp, color);
    // Shows the placeholder text when no constellation has been chosen.
    setTextOrDefault(R.id.element_text, feature.getConstellation(), "(未选择星座)");
    setTextColorSafe(R.id.element_text, color);
    setTextViewTextSize(R.id.element_text, TypedValue.COMPLEX_UNIT_SP, style.getFontSize());
    showSelectedSlot(style.getBubbleColor(), style.getRoundRadius());
    // A non-zero shape pads the nav bar with setSquarePadding according to the shape gravity.
    // Shape 0 sets all padding to zero, clearing any earlier square padding.
    if (style.getShape() != 0) {
      setSquarePadding(R.id.widget_nav_bar, style.getShapeGravity());
    } else {
      setViewPadding(R.id.widget_nav_bar, 0, 0, 0, 0);
    }
  }

  @Override
  public void onLoadData() {
    setClickIntent(context, R.id.widget_nav_bar, new Intent());
    // Rows supply only their own click intents (see ConstellationItemView), and this template on
    // the list is what those intents are combined with.
    setItemClickTemplate(R.id.widget_list, new Intent());
    // The list's rows come from ConstellationService, which builds a ConstellationFactory per
    // request.
    setRemoteAdapter(R.id.widget_list, new Intent(context, ConstellationService.class));
  }

  @Override
  public void onItemClickEvent(int id, Intent intent) {
    refreshCollection();
  }

  @Override
  public void onChildClickEvent(int id, Intent intent) {
    DataSourceService.startDataSource(
        context, ConstellationDataService.class, widget, true);
  }

  @Override
  public void onIntent(Intent intent) {
    DataSourceService.startDataSource(
        context, ConstellationDataService.class, widget, true);
  }

  @Override
  public void onBindItem(Intent intent, WidgetType type) {
    DataSourceService.startDataSource(
        context, ConstellationDataService.class, widget, false);
  }

  @Override
  public void onConfigure() {
    // Marks the list data stale for this widget id, so the host asks the factory for its rows
    // again.
    AppWidgetManager.getInstance(context)
        .notifyAppWidgetViewDataChanged(widget.getAppWidgetId(), R.id.widget_list);
  }

}
