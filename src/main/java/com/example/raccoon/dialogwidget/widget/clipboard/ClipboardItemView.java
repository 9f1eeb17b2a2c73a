/*
 * Builds one clipboard list row and handles its clicks. onItemSet shows the item's title with the
 * clip icon tinted in the font color, and puts the item into two click intents. onItemChildClick
 * then uses the clicked view id either to open the item dialog or to copy the title.
 */
package com.example.raccoon.dialogwidget.widget.clipboard;

import android.content.Context;
import android.content.Intent;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.ClipboardItem;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;
import com.example.raccoon.dialogwidget.app.widgetbase.DialogActivity;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import unnamed.BaseItemWidget;
import unnamed.ClipboardItemDialog;
import unnamed.ClipboardUtil;

public class ClipboardItemView extends BaseItemWidget<ClipboardItem> {

    public ClipboardItemView(Context context, AppWidget widget) {
        super(context, widget, R.layout.default_layout_clipboard_item);
    }

    @Override
    public void onItemSet() {
        WidgetStyle style = widget.getWidgetStyle();

        setTextViewText(R.id.clipboard_item_text_title, item.getTitle());
        setTextColorSafe(R.id.clipboard_item_text_title, style.getFontColor());
        setDrawableBitmap(context, R.id.clipboard_item_img_clip, R.drawable.icon_material_clip, style.getFontColor());

        // Both intents carry the item under the same key, so ClipboardItem must be Parcelable; the
        // copy branch reads it back with getParcelableExtra.
        Intent copy = new Intent();
        copy.putExtra("APPWIDGET_CLIPBOARD_ITEM", item);
        setItemClickIntent(R.id.clipboard_item_img_clip, copy);

        Intent show = new Intent();
        show.putExtra("APPWIDGET_CLIPBOARD_ITEM", item);
        setItemClickIntent(R.id.clipboard_item_layout, show);
    }

    @Override
    public void onItemClick(int viewId, Intent intent) {
        launchDesignActivity(context, widget);
    }

    @Override
    public void onItemChildClick(int viewId, Intent intent) {
        switch (viewId) {
            case R.id.clipboard_item_layout:
                // The whole intent is passed on, so the dialog receives the item extra set in
                // onItemSet.
                DialogActivity.startDialogWithIntent(context, ClipboardItemDialog.class, intent, widget);
                break;
            case R.id.clipboard_item_img_clip:
                ClipboardItem item = intent.getParcelableExtra("APPWIDGET_CLIPBOARD_ITEM");
                // A missing extra yields null, and the click then does nothing, not even the
                // toast.
                if (item != null) {
                    ClipboardUtil.copyToClipboard(context, item.getTitle());
                    FrameWorkWidget.showToast(context, "已复制");
                }
                break;
        }
    }

}
