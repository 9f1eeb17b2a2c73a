/*
 * Lists saved widget configurations that no home-screen widget currently uses, so they can be
 * restored. initData reads the AppWidget passed in the launch intent. Each onResume checks that
 * this widget still exists, showing a notice if not and otherwise calling loadWidgets. loadWidgets
 * scans the LitePal store off the main thread and deletes unused entries of the NULL type along
 * the way. It hands the rest to a WidgetGridAdapter wrapped in a WidgetPickAdapter, whose clicks
 * go to a RestoreConfigClickListener over the same list.
 */
package com.example.raccoon.dialogwidget.app.activity;

import android.app.ProgressDialog;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

import unnamed.AsyncTaskHelper;
import unnamed.MessageDialog;
import unnamed.WidgetGridAdapter;
import unnamed.WidgetType;

public class ResumeWidgetActivity extends AppBaseActivity implements Toolbar.OnMenuItemClickListener {

    public final static int DEFAULT_TYPE = 0;
    public AppWidget appWidget;
    public RecyclerView recyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.act_resume_widget;
    }

    @Override
    public boolean isLightStatusBar() {
        return false;
    }

    @Override
    public int getToolbarId() {
        return R.id.tool_bar;
    }

    @Override
    public void initData() {
        // Null when the extra is missing; onResume treats that the same as a widget that no longer
        // exists.
        appWidget = getIntent().getParcelableExtra("AW_PROVIDER_WIDGET_DATA");
    }

    @Override
    public void initView() {
        // 导航栏
        toolbar.setOnMenuItemClickListener(this);
        recyclerView = findViewById(R.id.rv_resume_widgets);
    }

    @Override
    public void onBtnClick(View view) {

    }

    // toolbar inflater
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.resume_widget, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The item is not inspected, so every menu entry opens the same help dialog; returning true
     * marks the click handled.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        new AlertDialog.Builder(this)
                .setTitle("帮助")
                .setMessage("当小部件意外消失或者不慎被移除时，可以在这里恢复小部件的配置数据。\n\n当前界面显示本机未使用的小部件配置数据，会话微件卸载后这里的数据也会被清除。")
                .setPositiveButton("了解", (dialog, which) -> dialog.dismiss())
                .show();
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so the list is rebuilt after returning from
        // another screen and reflects widgets added or removed meanwhile.
        if (appWidget == null || !FrameWorkWidget.isWidgetExist(this, appWidget.getAppWidgetId())) {
            MessageDialog messageDialog = new MessageDialog(this);
            // No button handler is attached here, so what the exit button does is left to
            // MessageDialog.
            messageDialog.setTitle("提示")
                    .setMessage("该小部件已不存在");
            messageDialog.setPositiveButton("退出");
            messageDialog.show();
        } else {
            loadWidgets();
        }
    }

    public final void loadWidgets() {
        // Created before the task and captured by the callback, so onStart shows it and both
        // onFinish and onError dismiss it.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("加载数据中");
        new AsyncTaskHelper<Void, List>(new AsyncTaskHelper.Callback<Void, List>() {

            @Override
            public void onStart() {
                progressDialog.show();
            }

            @Override
            public List doInBackground(Void... raw) {
                List<Integer> usingWidgetsId = FrameWorkWidget.getWidgetIds(ResumeWidgetActivity.this);

                List<AppWidget> restorable = new ArrayList<>();
                // The true argument requests an eager load in LitePal, so associated records come
                // back with each AppWidget.
                List<AppWidget> restoreWidgets = LitePal.findAll(AppWidget.class, true);

                // Example: with live ids [5, 7] and stored records 5, 9 (NULL type) and 12, record
                // 5 is skipped as in use, 9 is deleted from the database, and only 12 is returned;
                // records still in use are never deleted here.
                for (AppWidget restoreAppWidget : restoreWidgets) {
                    Integer restoreId = restoreAppWidget.getAppWidgetId();
                    if (!usingWidgetsId.contains(restoreId)) {
                        int widgetType = restoreAppWidget.getAppWidgetType();
                        if (widgetType == WidgetType.NULL.id) {
                            restoreAppWidget.delete();
                        } else {
                            restorable.add(restoreAppWidget);
                        }
                    }
                }
                return restorable;
            }

            @Override
            public void onFinish(List result) {
                progressDialog.dismiss();
                // Unchecked assignment from the raw List; doInBackground only adds AppWidget
                // objects, so the elements match.
                final List<AppWidget> restoreData = result;

                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ResumeWidgetActivity.this);
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerView.setLayoutManager(linearLayoutManager);
                // The grid adapter and the click listener are given the same restoreData list
                // instance.
                WidgetGridAdapter gridAdapter = new WidgetGridAdapter(ResumeWidgetActivity.this, 3, recyclerView, linearLayoutManager, restoreData);
                WidgetPickAdapter widgetAdapter = new WidgetPickAdapter(new RestoreConfigClickListener(ResumeWidgetActivity.this, restoreData), gridAdapter);
                recyclerView.setAdapter(widgetAdapter);
            }

            @Override
            public void onError(Exception e) {
                // On failure only the dialog is closed; no adapter is set, so the list stays as it
                // was.
                progressDialog.dismiss();
            }
        }).execute();
    }
}
