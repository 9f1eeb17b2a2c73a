/*
 * Copies one stored color string to the clipboard and shows a toast made of a fixed prefix
 * followed by that string. The adapter only supplies its activity as the Context for both calls.
 */
package com.example.raccoon.dialogwidget.app.activity;

import android.view.View;

import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import unnamed.AppUtils;
import unnamed.ClipboardUtil;

public class ColorCopyClickListener implements View.OnClickListener {
    public final ColorCaptureActivity.ColorAdapter adapter;
    public final String colorText;

    public ColorCopyClickListener(ColorCaptureActivity.ColorAdapter adapter, String colorText) {
        this.adapter = adapter;
        this.colorText = colorText;
    }

    @Override
    public void onClick(View v) {
        ClipboardUtil.copy(adapter.activity, colorText);
        FrameWorkWidget.showToast(adapter.activity, AppUtils.newBuilder("已复制颜色 ").append(colorText).toString());
    }
}
