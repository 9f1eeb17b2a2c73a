/*
 * Extends the plain text widget so that its content comes from SentenceDataService. Binding,
 * incoming intents and taps on the text area start that service through DataSourceService. A tap
 * on the message copies the sentence to the clipboard, and a tap on the icon opens
 * DrawboardActivity for the stored package name.
 */
package com.example.raccoon.dialogwidget.widget.blocksentence;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.DrawboardActivity;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;
import com.example.raccoon.dialogwidget.app.service.DataSourceService;
import com.example.raccoon.dialogwidget.widget.blocktext.BlockTextView;
import com.example.raccoon.dialogwidget.widget.cardsentence.datasource.SentenceDataService;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import unnamed.ClipboardUtil;
import unnamed.WidgetType;

public class BlockSentenceView extends BlockTextView {

    public BlockSentenceView(Context c, AppWidget a) {
        super(c, a);
    }


    @Override
    public void onBindItem(Intent intent, WidgetType type) {
        WidgetFeature feature = widget.getWidgetFeature();
        // An update type of 2 skips fetching on bind, so in that mode the sentence changes only
        // through an intent or a tap on the text area.
        if (feature.getUpdateType() == 2)
            return;
        DataSourceService.startDataSource(context, SentenceDataService.class, widget, false);
    }

    @Override
    public void onIntent(Intent intent) {
        DataSourceService.startDataSource(context, SentenceDataService.class, widget, false);
    }

    @Override
    public void onLoadData() {
        // Calling the parent keeps the click targets for the icon and the text area, and the
        // message view is added as a third target.
        super.onLoadData();
        setClickIntent(context, R.id.dialog_chat_box_message, new Intent());
    }

    @Override
    public void onChildClickEvent(int idRes, Intent intent) {
        switch (idRes) {
            case R.id.text_container_layout:
                DataSourceService.startDataSource(context, SentenceDataService.class, widget, false);
                break;
            case R.id.dialog_chat_box_user_face:
                String pkgName = intent.getStringExtra("pkg");
                if (!TextUtils.isEmpty(pkgName))
                    DrawboardActivity.startWithPackage(context, pkgName);
                break;
            case R.id.dialog_chat_box_message:
                WidgetFeature feature = widget.getWidgetFeature();
                // Copies the chat content and the second hitokoto field on separate lines. Ids not
                // listed fall out of the switch with no action, unlike the parent, whose default
                // case refreshes the widget.
                String content = String.format("%s\n%s", feature.getChatContent(), feature.getHitokotoAnother());
                ClipboardUtil.copyText(context, content);
                FrameWorkWidget.showToast(context, "已复制句子集内容");
                break;
        }
    }


}
