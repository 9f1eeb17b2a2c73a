/*
 * Renders one row of the countdown list. onItemSet writes the item's title and day count in the
 * widget font color and attaches the item itself to the more button's intent. Tapping that button
 * opens TimeListItemDialog with the intent that carries the item, while a tap elsewhere on the row
 * opens the design screen for the widget.
 */
package com.example.raccoon.dialogwidget.widget.timelist;

import android.content.Context;
import android.content.Intent;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.TimeListItem;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;
import com.example.raccoon.dialogwidget.app.widgetbase.DialogActivity;

import unnamed.BaseItemWidget;
import unnamed.TimeListItemDialog;

/*
    列表中子item
 */
public class TimeListItemView extends BaseItemWidget<TimeListItem> {
    //构造函数：载入资源--》onItemSet--》填充数据   点击事件
    public TimeListItemView(Context context, AppWidget widget) {
        super(context, widget, R.layout.widget_time_list_item);
    }


    @Override
    public void onItemSet() {
        WidgetStyle style = widget.getWidgetStyle();
        setTextViewText(R.id.txtTitle, item.getTitle());
        // Concatenating with an empty string turns the day count into its text form for the view.
        setTextViewText(R.id.txtDay, "" + item.getDayNum());
        setTextColorSafe(R.id.txtTitle, style.getFontColor());//标题
        setTextColorSafe(R.id.txtDay, style.getFontColor());//加倒数天数
        setTextColorSafe(R.id.txtDayUnit, style.getFontColor());//“天”字
        // The item goes into the intent under TIME_LIST_ITEM, and onItemChildClick passes this
        // same intent on to the dialog.
        setItemClickIntent(R.id.moreItem, new Intent().putExtra("TIME_LIST_ITEM", item));
    }

    @Override
    public void onItemClick(int id, Intent data) {
        launchDesignActivity(context, widget);
    }

    @Override
    public void onItemChildClick(int id, Intent data) {
        if (id == R.id.moreItem) {
            DialogActivity.startDialogWithIntent(context, TimeListItemDialog.class, data, widget);
        }
    }
}
