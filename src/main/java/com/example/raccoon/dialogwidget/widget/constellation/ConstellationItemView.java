/*
 * Renders one constellation record as a list row. onItemSet writes the fortune values, appending
 * "%" to the overall, health, money, love and work values, and colours every value and label with
 * the style's font colour. A click on the row opens the design activity for the widget, and a
 * child click starts ConstellationDataService with the flag true.
 */
package com.example.raccoon.dialogwidget.widget.constellation;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.Constellation;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;
import com.example.raccoon.dialogwidget.app.service.DataSourceService;
import com.example.raccoon.dialogwidget.widget.constellation.datasource.ConstellationDataService;

import unnamed.BaseItemWidget;
import unnamed.WidgetRemoteViews;

public class ConstellationItemView extends BaseItemWidget<Constellation> {
  public ConstellationItemView(Context context, AppWidget widget) {
    super(context, widget, R.layout.item_constellation);
  }

  /** Whether the summary line shows (the editor's preview sets it). */
  public boolean showSummary = true;

  @Override
  public void onItemSet() {
    // The font colour is the style's colour when non-empty, otherwise fallbackColor.
    String fontColor = WidgetRemoteViews.fallbackColor;
    WidgetStyle style = widget.getWidgetStyle();

    fontColor = firstNonEmpty(style.getFontColor(), fontColor);
    // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so a
    // malformed style colour fails here.
    int color = Color.parseColor(fontColor);

    // Empty fields are skipped, so those views keep their existing text. A value of "80" is shown
    // as "80%".
    if (!TextUtils.isEmpty(item.getAll())) setTextViewText(R.id.con_all, item.getAll() + "%");
    if (!TextUtils.isEmpty(item.getHealth())) setTextViewText(R.id.con_health, item.getHealth() + "%");
    if (!TextUtils.isEmpty(item.getColor())) setTextViewText(R.id.con_color, item.getColor());
    if (!TextUtils.isEmpty(item.getMoney())) setTextViewText(R.id.con_money, item.getMoney() + "%");
    // The number is always written, converted through string concatenation, even for a blank
    // record.
    setTextViewText(R.id.con_number, item.getNumber() + "");
    if (!TextUtils.isEmpty(item.getLove())) setTextViewText(R.id.con_love, item.getLove() + "%");
    if (!TextUtils.isEmpty(item.getWork())) setTextViewText(R.id.con_work, item.getWork() + "%");
    if (!TextUtils.isEmpty(item.getQfriend())) setTextViewText(R.id.con_qfriend, item.getQfriend());
    if (!TextUtils.isEmpty(item.getSummary())) setTextViewText(R.id.summary, item.getSummary());
    // Visibility depends only on showSummary, so the summary view can show even when no summary
    // text was written.
    setViewVisibility(R.id.summary, showSummary ? View.VISIBLE : View.GONE);

    setTextColor(R.id.con_all, color);
    setTextColor(R.id.con_money, color);
    setTextColor(R.id.con_number, color);
    setTextColor(R.id.con_health, color);
    setTextColor(R.id.con_qfriend, color);
    setTextColor(R.id.con_love, color);
    setTextColor(R.id.con_work, color);
    setTextColor(R.id.con_color, color);
    setTextColor(R.id.summary, color);

    // Labels take the same colour as their values, so a row stays in one colour.
    setTextColor(R.id.con_all_label, color);
    setTextColor(R.id.con_money_label, color);
    setTextColor(R.id.con_number_label, color);
    setTextColor(R.id.con_health_label, color);
    setTextColor(R.id.con_qfriend_label, color);
    setTextColor(R.id.con_love_label, color);
    setTextColor(R.id.con_work_label, color);
    setTextColor(R.id.con_color_label, color);

    // Registers an empty intent on the nav bar as the row's click target; the click handlers below
    // ignore its contents.
    setItemClickIntent(R.id.widget_nav_bar, new Intent());
  }

  @Override
  public void onItemClick(int id, Intent intent) {
    launchDesignActivity(context, widget);
  }

  @Override
  public void onItemChildClick(int id, Intent intent) {
    DataSourceService.startDataSource(
        context, ConstellationDataService.class, widget, true);
  }
}
