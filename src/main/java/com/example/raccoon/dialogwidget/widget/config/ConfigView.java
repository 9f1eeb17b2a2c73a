/*
 * Backs a widget that uses the unsupported layout and offers only a route to WidgetTypeActivity.
 * onLoadData gives the nav bar an intent for that activity, carrying the widget. Every item or
 * child click goes through startTypeActivity, which re-reads the stored AppWidget and opens the
 * activity only when the record exists and its type is 0. Otherwise it shows a message. Binding
 * and onIntent only ask FrameWorkWidget to update the widget.
 */
package com.example.raccoon.dialogwidget.widget.config;

import android.content.Context;
import android.content.Intent;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.WidgetTypeActivity;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import org.litepal.LitePal;

import unnamed.BaseCollectionWidget;
import unnamed.WidgetType;

public class ConfigView extends BaseCollectionWidget {
  public ConfigView(Context context, AppWidget appWidget) {
    super(context, R.layout.widget_unsupport, appWidget);
  }

  @Override
  public void onInitAdapter() {

  }

  @Override
  public void onInitView() {

  }

  @Override
  public void onLoadData() {
    Intent intentType = new Intent(context, WidgetTypeActivity.class);
    // The widget travels under "AW_PROVIDER_WIDGET_DATA".
    intentType.putExtra("AW_PROVIDER_WIDGET_DATA", widget);
    setClickIntent(context, R.id.widget_nav_bar, intentType);
  }

  @Override
  public void onItemClickEvent(int id, Intent intent) {
    startTypeActivity(intent);
  }

  @Override
  public void onChildClickEvent(int id, Intent intent) {
    startTypeActivity(intent);
  }

  public void startTypeActivity(Intent intent) {
    // Reloads the row by id from LitePal rather than trusting the in-memory widget, and gets null
    // if the row has been removed.
    AppWidget w = LitePal.find(AppWidget.class, widget.getId());
    if (w == null) {
      FrameWorkWidget.showMessage(context, "检查到当前小部件加载出现异常，尝试重启系统解决。");
      return;
    }

    int appwidgetType = w.getAppWidgetType();
    // Any non-zero type counts as a load fault and gets the same message as a missing row.
    if (appwidgetType != 0) {
      FrameWorkWidget.showMessage(context, "检查到当前小部件加载出现异常，尝试重启系统解决。");
      return;
    }

    // The incoming click intent is redirected to WidgetTypeActivity, so whatever extras it carries
    // reach the activity.
    intent.setClass(context, WidgetTypeActivity.class);
    // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK, and
    // setFlags replaces any flags the intent already had.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }

  @Override
  public void onBindItem(Intent intent, WidgetType type) {
    FrameWorkWidget.updateWidget(context, widget);
  }

  @Override
  public void onConfigure() {

  }

  @Override
  public void onIntent(Intent intent) {
    FrameWorkWidget.updateWidget(context, widget);
  }
}
