/*
 * Renders one target as a list row, with a title, an encouragement line, a count line, a percent
 * line and a progress bar, all coloured from the widget style. The row's click intent carries the
 * TargetItem, and onItemChildClick forwards that same intent to TargetActionActivity. onItemClick
 * opens the design screen instead.
 */
package com.example.raccoon.dialogwidget.widget.target;

import android.content.Context;
import android.content.Intent;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.bean.TargetData;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.TargetItem;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;
import com.example.raccoon.dialogwidget.widget.target.activity.TargetActionActivity;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import unnamed.ActivityRegistry;
import unnamed.AppUtils;
import unnamed.BaseItemWidget;

public class TargetItemView extends BaseItemWidget<TargetData> {



    public TargetItemView(Context context, AppWidget widget) {
        super(context, widget, R.layout.widget_target_item);
    }

    @Override
    public void onItemSet() {

        WidgetStyle style = widget.getWidgetStyle();

        TargetItem targetItem = item.getTargetItem();

        showSelectedSlot(style.getBubbleColor(), style.getRoundRadius());

        setTextViewText(R.id.target_item_encourage, targetItem.getEncourage());
        // For a current count of 3, a target of 10 and a unit u, this gives 进度：3/10 u.
        setTextViewText(R.id.target_item_progress, String.format("进度：%d/%d %s",
                item.getCurrentNum(), targetItem.getTargetNum(), targetItem.getUnit()));
        setTextViewText(R.id.target_item_title, targetItem.getTitle());
        // %% prints a literal percent sign, so a progress of 40 shows as 已完成：40%.
        setTextViewText(R.id.target_item_percent, String.format("已完成：%d%%", item.getProgress()));

        setTextColorSafe(R.id.target_item_encourage, style.getFontColor());
        setTextColorSafe(R.id.target_item_progress, style.getFontColor());
        setTextColorSafe(R.id.target_item_title, style.getFontColor());
        setTextColorSafe(R.id.target_item_percent, style.getFontColor());

        setDrawableBitmap(context,R.id.target_item_img, R.drawable.ic_target_item, style.getFontColor());
        // The bar's maximum is fixed at 100, so getProgress is read as a percentage, matching the
        // text above; the bar's view id comes from AppUtils.showSelectedTab with the progress bar
        // colour.
        setProgressBar(AppUtils.showSelectedTab(this,style.getProgressBarColor()),100, item.getProgress(), false);

        Intent intent = new Intent();
        // The TargetItem travels under this key, and TargetActionActivity receives it when
        // onItemChildClick redirects this intent.
        intent.putExtra("TARGET_ITEM_DATA", targetItem);
        setItemClickIntent(R.id.trigger_backgound_layout,intent);
    }

    @Override
    public void onItemClick(int id, Intent intent) {
        if (intent != null) {
            // Forwards whatever widget the click intent carries to the design screen, after
            // registering that activity.
            AppWidget tempWidget = intent.getParcelableExtra("AW_PROVIDER_WIDGET_DATA");
            try {
                ActivityRegistry.registerActivity(WidgetDesignActivity.class.getName());
                Intent targetIntent = new Intent().setClassName(context, WidgetDesignActivity.class.getName());
                targetIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                targetIntent.putExtra("AW_PROVIDER_WIDGET_DATA",tempWidget);
                context.startActivity(targetIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onItemChildClick(int id, Intent intent) {
        if (intent != null) {
            // The incoming intent is reused so its extras reach the activity; setFlags replaces
            // any flags it had with FLAG_ACTIVITY_NEW_TASK, which starting from a non-Activity
            // context requires.
            intent.setClass(context, TargetActionActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            FrameWorkWidget.showMessage(context, "数据传递失败");
        }
    }
}
