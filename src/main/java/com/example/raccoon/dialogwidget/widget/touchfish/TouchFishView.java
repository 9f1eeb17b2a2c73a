/*
 * Replaces TextView's bubble text with two lines: FishText's text, an HTML line break, and one
 * entry picked at random from FishText.texts. The pick happens in onInitView, so every redraw may
 * show a different second line. A tap on the bubble queues a redraw instead of opening the editor,
 * while the avatar still opens the stored package.
 */
package com.example.raccoon.dialogwidget.widget.touchfish;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.DrawboardActivity;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;
import com.example.raccoon.dialogwidget.widget.text.TextView;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import java.util.Random;

import unnamed.FishText;
import unnamed.WidgetDefaults;

/**
 * 气泡·摸鱼人: the bubble twin of CardTouchFishView: today's main line and a random second line.
 * A tap on the bubble draws it again (a new second line).
 */
public class TouchFishView extends TextView {

    public TouchFishView(Context context, AppWidget widget) {
        super(context, widget);
    }

    @Override
    public void onInitView() {
        // super runs first so the bubble colour, radius, image and padding are set; only the text
        // and its colour are then overwritten.
        super.onInitView();
        WidgetStyle ws = widget.getWidgetStyle();
        // nextInt(length) yields 0 to length-1, so with 5 texts the index is one of 0 to 4; an
        // empty texts array would make nextInt throw.
        String text = new FishText().toString() + "<br>" + FishText.texts[new Random().nextInt(FishText.texts.length)];
        setHtmlTextWithFormat(R.id.tvText, text, ws.getFontType());
        // firstNonEmpty chooses between the style's font colour and WidgetDefaults.FONT_COLOR.
        setTextColorSafe(R.id.tvText, firstNonEmpty(ws.getFontColor(), WidgetDefaults.FONT_COLOR));
    }

    @Override
    public void onChildClickEvent(int viewId, Intent intent) {
        switch (viewId) {
            case R.id.launchApp:
                String pkg = intent.getStringExtra("pkg");
                if (!TextUtils.isEmpty(pkg)) {
                    DrawboardActivity.startWithPackage(context, pkg);
                }
                break;
            default:
                // The bubble tap only redraws, and the redraw draws a new random line; no data
                // service is started.
                FrameWorkWidget.updateWidget(context, widget);
                break;
        }
    }
}
