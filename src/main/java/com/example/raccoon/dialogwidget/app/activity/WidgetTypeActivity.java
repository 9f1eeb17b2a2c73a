/*
 * Screen for changing a widget's style. initView reads the widget from the intent. If it is
 * missing or no longer on the home screen, an error dialog is shown and nothing else is set up.
 * Otherwise a WidgetTypeFragment is added into the fragment container.
 */
package com.example.raccoon.dialogwidget.app.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import unnamed.MessageDialog;
import unnamed.WidgetTypeFragment;

/**
 * 修改小部件样式页面
 */
public class WidgetTypeActivity extends AppBaseActivity {
    public AppWidget widget;

    @Override
    public void initView() {
        // 获取查看的小部件，判断小部件是否存在
        widget = getIntent().getParcelableExtra("AW_PROVIDER_WIDGET_DATA");
        if (widget == null ||
                !FrameWorkWidget.isWidgetExist(this, widget.getAppWidgetId())) {
            MessageDialog dialog = new MessageDialog(this);
            dialog.setTitle("错误提示");
            dialog.setMessage("该微件无效，无法进行编辑！");
            dialog.showNegativeButton("退出");
            dialog.show();
            // Returning here leaves the fragment container empty behind the error dialog.
            return;
        }

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        WidgetTypeFragment declareTypeFragment = new WidgetTypeFragment();
        Bundle bundle = new Bundle();
        declareTypeFragment.setArguments(bundle);
        // The widget reaches the fragment through its public field rather than the arguments
        // bundle, which stays empty.
        declareTypeFragment.currentWidget = widget;
        transaction.add(R.id.fragment_container, declareTypeFragment);
        // commit only schedules the transaction, so the fragment is attached after initView
        // returns, not during this call.
        transaction.commit();
    }

    @Override
    public void onBtnClick(View v) {
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_widget_type;
    }

    @Override
    public int getToolbarId() {
        return 0;
    }

    @Override
    public boolean isLightStatusBar() {
        return true;
    }
}
