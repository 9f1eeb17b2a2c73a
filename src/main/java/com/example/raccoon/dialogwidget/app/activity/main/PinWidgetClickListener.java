/*
 * Handles the add button on one card of WidgetAdapter, looking up the widget type at the stored
 * position and the host fragment at click time. When the system supports pinning app widgets, a
 * deprecated type shows a toast. Any other type gets a confirmation dialog with its label that
 * offers pinning or a manual-add guide. When pinning is unavailable, a dialog tells the user to
 * add the widget by hand.
 */
package com.example.raccoon.dialogwidget.app.activity.main;

import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import unnamed.AppUtils;
import unnamed.ManualAddGuideListener;
import unnamed.PinWidgetConfirmListener;
import unnamed.WidgetType;

public class PinWidgetClickListener implements View.OnClickListener {

    public final WidgetAdapter adapter;
    /**
     * Position captured at bind time; the item is read from previews.items only when clicked.
     */
    public final int position;

    public PinWidgetClickListener(WidgetAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick (View v) {
        WidgetType item = adapter.previews.items.get(position);
        // The cast requires the adapter's host to be a MainHomeFragment; any other WidgetHost
        // throws ClassCastException here.
        MainHomeFragment fragment = (MainHomeFragment) adapter.host;
        // The SDK check comes first so the short-circuit skips isRequestPinAppWidgetSupported,
        // which exists only from API 26, on older systems.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && fragment.appWidgetManager.isRequestPinAppWidgetSupported()) {
            // A disabled type only gets a toast and no dialog.
            if (!item.enabled) {
                FrameWorkWidget.showToast(fragment.getContext(),
                        "该功能已被弃用，不再建议使用，请使用新提供的功能。");
            } else {
                View contentView = View.inflate(fragment.getContext(), R.layout.dialog_pin_widget_hint, null);
                ((TextView) contentView.findViewById(R.id.pin_tips))
                        .setText(AppUtils.newStringBuilder("将「").append(item.label)
                        .append("」添加到桌面？").toString());
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
                builder.setView(contentView);
                builder.setNeutralButton("如何手动添加", new ManualAddGuideListener(fragment));
                // Pinning itself is delegated to PinWidgetConfirmListener with the fragment and
                // the chosen item.
                builder.setPositiveButton("添加到桌面", new PinWidgetConfirmListener(fragment, item));
                builder.show();
            }
        } else {
            // the launcher cannot pin widgets, point the user to adding it by hand
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
            builder.setTitle("检测到当前桌面不支持「自动添加小部件」功能，请使用手动添加方式。");
            builder.setPositiveButton("了解", null);
            builder.show();
        }
    }
}
