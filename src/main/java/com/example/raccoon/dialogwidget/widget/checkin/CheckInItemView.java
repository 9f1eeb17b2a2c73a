/*
 * Draws one row of the check-in list and routes clicks on it. onItemSet fills in the title, a
 * count label and a checked or unchecked radio icon tinted with the style's font colour. It also
 * tags both the icon and the more button with the item's uid. On a child click, that uid comes
 * back in the fill-in intent: the icon opens CheckInClickListener as a dialog, and the more button
 * opens CheckInDetailActivity. A click on the row itself launches the design activity.
 */
package com.example.raccoon.dialogwidget.widget.checkin;

import android.content.Context;
import android.content.Intent;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.bean.CheckInData;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;
import com.example.raccoon.dialogwidget.app.widgetbase.DialogActivity;
import com.example.raccoon.dialogwidget.widget.checkin.activity.CheckInDetailActivity;

import unnamed.BaseItemWidget;
import unnamed.CheckInClickListener;

public class CheckInItemView extends BaseItemWidget<CheckInData> {

    public CheckInItemView(Context context, AppWidget appWidget) {
        super(context, appWidget, R.layout.appwidget_check_in_item_layout);
    }

    @Override
    public void onItemSet() {
        WidgetStyle widgetStyle = widget.getWidgetStyle();
        widget.getWidgetFeature();
        setHtmlTextWithFormat(R.id.titleTextView, item.getCheckInItem().getTitle(), widgetStyle.getFontType());
        // For a count of 12, the label reads "打卡：12次".
        setHtmlTextWithFormat(R.id.checkInCountTextView, "打卡：" + item.getCheckInCountDay() + "次", widgetStyle.getFontType());
        if (item.isCheckInToday()) {
            setDrawableBitmap(context, R.id.checkInImageView, R.drawable.radio_button_checked, widgetStyle.getFontColor());
        } else {
            setDrawableBitmap(context, R.id.checkInImageView, R.drawable.radio_button_unchecked, widgetStyle.getFontColor());
        }
        setTextColorSafe(R.id.titleTextView, widgetStyle.getFontColor());
        setTextColorSafe(R.id.checkInCountTextView, widgetStyle.getFontColor());
        // Both children carry the uid under the same extra key. onItemChildClick reads it back
        // from the fill-in intent, so the keys must match.
        setItemClickIntent(R.id.checkInImageView, new Intent().putExtra("APPWIDGET_CHECK_IN_ITEM_ID", item.getCheckInItem().getUid()));
        setItemClickIntent(R.id.moreImageView, new Intent().putExtra("APPWIDGET_CHECK_IN_ITEM_ID", item.getCheckInItem().getUid()));

    }

    @Override
    public void onItemClick(int position, Intent fillInIntent) {
        launchDesignActivity(context, widget);
    }

    @Override
    public void onItemChildClick(int childId, Intent fillInIntent) {
        // Child ids other than these two are ignored.
        switch (childId) {
            case R.id.checkInImageView:
                // The whole fill-in intent, including the uid, is handed to the dialog.
                DialogActivity.startDialogWithIntent(
                        context, CheckInClickListener.class, fillInIntent,
                        widget);
                break;
            case R.id.moreImageView:
                String itemId = fillInIntent.getStringExtra("APPWIDGET_CHECK_IN_ITEM_ID");
                Intent detailIntent = new Intent(context, CheckInDetailActivity.class);
                // The detail screen receives both the widget's database id and the item uid.
                detailIntent.putExtra("AW_PROVIDER_WIDGET_DB_ID", widget.getId());
                detailIntent.putExtra("APPWIDGET_CHECK_IN_ITEM_ID", itemId);
                // FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a non-activity
                // context.
                detailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(detailIntent);
                break;
        }
    }
}
