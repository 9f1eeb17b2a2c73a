package com.example.raccoon.dialogwidget.widget.calendar.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import unnamed.AlertController;
import androidx.appcompat.widget.Toolbar;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.AppBaseActivity;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.ToDoItem;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.CalendarTodoAdapter;
import unnamed.ConfirmDialog;
import unnamed.MessageDialog;

public class CalendarTodoActivity extends AppBaseActivity implements Toolbar.OnMenuItemClickListener {

    public static final int defaultIndex = 0;
    public ListView listView;
    public TextView emptyView;
    public long calendarTime;
    public String todoId;
    public AppWidget appWidget;
    public CalendarTodoAdapter todoAdapter;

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
        // Falls back to 0 when the extra is absent. The title and any new items then use that
        // value.
        calendarTime = intent.getLongExtra("CALENDAR_DAY_INTENT",0);
        if (appWidget == null || appWidget.getWidgetFeature() == null) {
            MessageDialog dialog = new MessageDialog(this);
            AlertController.AlertParams params = dialog.params;
            params.mTitle = "提示";
            params.mMessage = "数据传递过程异常，可尝试重新操作！";
            dialog.setButtonText("退出");
            dialog.show();
        } else {
            // The same value is stored as each new item's guid and passed to refresh together with
            // calendarTime.
            todoId = appWidget.getWidgetFeature().getTodoId();
            todoAdapter = new CalendarTodoAdapter(listView, emptyView, appWidget,calendarTime);
            listView.setAdapter(todoAdapter);
        }
        // Built from calendarTime on both paths, so a missing day extra still gives a title,
        // formatted from the 0 default.
        String time = new SimpleDateFormat("yyyy年MM月dd", Locale.getDefault()).format(new Date(calendarTime));
        toolbar.setTitle(time);
        setSupportActionBar(toolbar);
        // Sends toolbar menu clicks to onMenuItemClick; the items come from R.menu.add, inflated
        // in onCreateOptionsMenu.
        toolbar.setOnMenuItemClickListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.add, menu);
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_add:
                //添加ToDo
                ConfirmDialog confirmDialog = new ConfirmDialog(this);
                confirmDialog.params.mTitle = "添加ToDo";
                confirmDialog.listener = new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(androidx.appcompat.app.AlertDialog dialog, EditText message) {

                        String todoString = message.getText().toString();
                        // Blank input only shows a toast and returns before anything is saved.
                        if (TextUtils.isEmpty(todoString)) {
                            showToast("请填写输入内容");
                            return;
                        }
                        ToDoItem toDoItem = new ToDoItem();
                        toDoItem.setTitle(todoString);
                        toDoItem.setCalendarTime(calendarTime);
                        toDoItem.setGuid(todoId);
                        // The item is saved before refresh and notifyDataSetChanged, and the
                        // widget update comes last.
                        toDoItem.save();
                        showToast("保存成功!");
                        // Clears the field so another to-do can be typed without deleting the
                        // previous text.
                        message.setText("");
                        todoAdapter.refresh(todoId,calendarTime);
                        todoAdapter.notifyDataSetChanged();
                        FrameWorkWidget.updateWidget(CalendarTodoActivity.this,appWidget);
                    }

                    @Override
                    public void onCancel(androidx.appcompat.app.AlertDialog dialog, EditText message) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onShow(androidx.appcompat.app.AlertDialog dialog, EditText message) {

                    }

                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }
                };
                AlertController.AlertParams params = confirmDialog.params;
                params.mPositiveButtonText = "添加";
                // The buttons get labels but no listeners through params; confirmDialog.listener,
                // set above, is the only handler this code provides.
                params.mPositiveButtonListener = null;
                params.mNegativeButtonText = "取消";
                params.mNegativeButtonListener = null;
                confirmDialog.show();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean isLightStatusBar() {
        // Returns true here, while the all-to-do screen returns false.
        return true;
    }



}
