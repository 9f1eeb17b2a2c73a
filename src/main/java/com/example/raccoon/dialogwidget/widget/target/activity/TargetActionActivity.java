/*
 * Edits one goal of the target widget in a dialog over the launcher. initData reads the widget and
 * the goal from the intent and fills the form from the goal. Delete removes a stored goal; save
 * checks the input, stamps the goal with the feature's target id and stores it. Both redraw the
 * widget and dismiss the dialog, and dismissing finishes the activity and removes its task.
 */
package com.example.raccoon.dialogwidget.widget.target.activity;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.AppBaseActivity;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.TargetItem;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import unnamed.DismissOnClickListener;

/**
 * Adds or edits a goal of the target widget (TARGET_ITEM_DATA; an unsaved item is a new goal)
 * in a dialog over the launcher; saving or deleting redraws the widget
 * (AW_PROVIDER_WIDGET_DATA).
 */
public class TargetActionActivity extends AppBaseActivity {

    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    public AlertDialog dialog;
    public AppWidget appWidget;
    public TargetItem targetItem;

    @Override
    public int getLayoutId() {
        // 0 means no content view; the dialog is the only UI.
        return 0;
    }

    @Override
    public int getToolbarId() {
        return 0;
    }

    @Override
    public boolean isLightStatusBar() {
        return true;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        appWidget = getIntent().getParcelableExtra("AW_PROVIDER_WIDGET_DATA");
        targetItem = (TargetItem) getIntent().getSerializableExtra("TARGET_ITEM_DATA");
        // Without both extras no dialog is built and the activity closes.
        if (appWidget == null || targetItem == null) {
            showToast("数据传递失败");
            finish();
            return;
        }
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_target_action, null);
        ((TextView) view.findViewById(R.id.target_date)).setText("今天：" + dateFormat.format(new Date()));
        EditText title = view.findViewById(R.id.target_title);
        EditText encourage = view.findViewById(R.id.target_encourage);
        EditText unit = view.findViewById(R.id.target_unit);
        EditText targetNum = view.findViewById(R.id.target_num);
        EditText currentNum = view.findViewById(R.id.target_current);
        title.setText(targetItem.getTitle());
        encourage.setText(targetItem.getEncourage());
        unit.setText(targetItem.getUnit());
        // The counts are shown as plain decimal text, so an unset goal shows 0.
        targetNum.setText(String.valueOf(targetItem.getTargetNum()));
        currentNum.setText(String.valueOf(targetItem.getCurrentNum()));

        View delete = view.findViewById(R.id.target_delete);
        // only a stored goal can be deleted
        delete.setVisibility(targetItem.isSaved() ? View.VISIBLE : View.GONE);
        delete.setOnClickListener(v -> {
            // Deletes the stored goal, redraws the widget and dismisses the dialog.
            targetItem.delete();
            FrameWorkWidget.refreshWidget(this, appWidget);
            dialog.dismiss();
        });
        view.findViewById(R.id.target_cancel).setOnClickListener(new DismissOnClickListener(this));
        view.findViewById(R.id.target_save).setOnClickListener(v -> {
            // Empty or non-numeric input parses to 0, so "abc" is rejected just like a blank
            // title.
            long target = parse(targetNum);
            if (TextUtils.isEmpty(title.getText().toString().trim()) || target <= 0) {
                showToast("请填写目标名称和目标数量");
                return;
            }
            WidgetFeature feature = appWidget.getWidgetFeature();
            // The first save makes a random target id and stores it on the feature; every later
            // goal of this widget reuses it as its guid.
            if (TextUtils.isEmpty(feature.getTargetId())) {
                feature.setTargetId(UUID.randomUUID().toString());
                feature.update(feature.getId());
            }
            targetItem.setGuid(feature.getTargetId());
            targetItem.setTitle(title.getText().toString().trim());
            targetItem.setEncourage(encourage.getText().toString());
            targetItem.setUnit(unit.getText().toString());
            targetItem.setTargetNum(target);
            // A negative current count is stored as 0: "-3" becomes 0; a value above the target is
            // kept.
            targetItem.setCurrentNum(Math.max(0, parse(currentNum)));
            // Inserts a new goal or updates a stored one.
            targetItem.save();
            FrameWorkWidget.refreshWidget(this, appWidget);
            dialog.dismiss();
        });
        dialog = new AlertDialog.Builder(this)
                .setTitle(targetItem.isSaved() ? "编辑目标" : "添加目标")
                .setView(view)
                .setOnDismissListener(d -> finishAndRemoveTask())
                .show();
    }

    /**
     * Trims the input first; a number outside the long range also gives 0.
     */
    private static long parse(EditText editText) {
        try {
            return Long.parseLong(editText.getText().toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void onBtnClick(View v) {
    }
}
