/*
 * Renders one row of the express list and handles its clicks. onItemSet shows the remark and
 * tracking number in the style's font colour, and attaches two fill-in intents. The row carries
 * only the tracking number, while the remove icon carries the whole item. onItemChildClick reads
 * those extras back to open a tracking page or a removal dialog.
 */
package com.example.raccoon.dialogwidget.widget.expresslist;

import android.content.Context;
import android.content.Intent;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.DrawboardActivity;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.ExpressItem;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;
import com.example.raccoon.dialogwidget.app.widgetbase.DialogActivity;

import unnamed.BaseItemWidget;
import unnamed.ExpressItemDialog;

public class ExpressItemView extends BaseItemWidget<ExpressItem> {

    public ExpressItemView(Context context, AppWidget widget) {
        super(context, widget, R.layout.fwidget_express_list_item);
    }

    @Override
    public void onItemSet() {
        WidgetStyle style = widget.getWidgetStyle();
        setTextViewText(R.id.name_txv, item.getRemark());
        setTextViewText(R.id.num_txv, "单号:" + item.getNum());

        setTextColorSafe(R.id.name_txv, style.getFontColor());
        setTextColorSafe(R.id.num_txv, style.getFontColor());

        setDrawableBitmap(context, R.id.remove_img, R.drawable.ic_dialog_close_big, style.getFontColor());

        // The key "expressNum" must match the getStringExtra key used in onItemChildClick.
        setItemClickIntent(R.id.container, new Intent().putExtra("expressNum", item.getNum()));
        // This fillIn Intent is passed on unchanged to the removal dialog, which receives the item
        // under this key.
        setItemClickIntent(R.id.remove_img, new Intent().putExtra("EXPRESS_ITEM_NAME", item));
    }

    @Override
    public void onItemClick(int viewId, Intent fillIn) {
        // A plain item click opens the design screen for the widget, whichever row was tapped.
        launchDesignActivity(context, widget);
    }

    @Override
    public void onItemChildClick(int viewId, Intent fillIn) {

        // View ids other than these two are ignored.
        switch (viewId) {
            case R.id.container:
                String expressNum = fillIn.getStringExtra("expressNum");
                // The number is inserted into the query as-is, with no URL encoding, and the
                // carrier parameter is fixed.
                String url = String.format("https://m.kuaidi100.com/app/query/?nu=%s&coname=xxx", expressNum);
                DrawboardActivity.startWithUrl(context, url);
                break;
            case R.id.remove_img:
                DialogActivity.startDialogWithIntent(context, ExpressItemDialog.class, fillIn, widget);
                break;
        }
    }
}
