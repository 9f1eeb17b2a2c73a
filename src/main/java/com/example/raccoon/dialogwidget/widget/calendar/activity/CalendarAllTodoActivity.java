/*
 * Shows every to-do for one widget in a list. initData reads the widget from the launching intent;
 * when it has a feature, it hands the list and empty views to CalendarAllTodoAdapter, and
 * otherwise it shows a message dialog with an exit button instead. initView has to fill listView
 * and emptyView before initData builds the adapter from them.
 */
package com.example.raccoon.dialogwidget.widget.calendar.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import unnamed.AlertController;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.AppBaseActivity;
import com.example.raccoon.dialogwidget.app.db.AppWidget;

import unnamed.CalendarAllTodoAdapter;
import unnamed.MessageDialog;

public class CalendarAllTodoActivity extends AppBaseActivity {

    public static final int defaultIndex = 0;
    public ListView listView;
    public TextView emptyView;
    public AppWidget appWidget;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycler;
    }

    @Override
    public int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    public void initView() {
        listView = (ListView) findViewById(R.id.listView);
        emptyView = (TextView) findViewById(R.id.empty_view);
    }

    @Override
    public void onBtnClick(View v) {

    }

    @Override
    public void initData() {

        Intent intent = getIntent();
        //获取传递过来的数据
        appWidget = intent.getParcelableExtra("AW_PROVIDER_WIDGET_DATA");
        // A missing extra and a widget without a feature both take the dialog path. In that case
        // no adapter is set and the list stays unpopulated.
        if (appWidget == null || appWidget.getWidgetFeature() == null) {
            MessageDialog dialog = new MessageDialog(this);
            AlertController.AlertParams params = dialog.params;
            params.mTitle = "提示";
            params.mMessage = "数据传递过程异常，可尝试重新操作！";
            dialog.setButtonText("退出");
            dialog.show();
        } else {
            CalendarAllTodoAdapter todoAdapter = new CalendarAllTodoAdapter(listView, emptyView, appWidget);
            listView.setAdapter(todoAdapter);
        }
        // Runs on both paths, so the toolbar gets its title even while the error dialog is
        // showing.
        toolbar.setTitle("全部待办");
        setSupportActionBar(toolbar);

    }

    @Override
    public boolean isLightStatusBar() {
        // Returns false here, while the single-day to-do screen returns true.
        return false;
    }

}
