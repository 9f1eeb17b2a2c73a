/*
 * Mirrors a stream of String messages in a ProgressDialog: each message replaces the dialog text
 * and shows it, completion dismisses it, and an error first toasts the throwable's message and
 * then dismisses it.
 */
package com.example.raccoon.dialogwidget.app.activity;

import android.app.ProgressDialog;

import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import unnamed.Disposable;
import unnamed.ResultObserver;

public class DownloadProgressObserver implements ResultObserver {
    public final SettingsActivity.SettingsFragment settings;
    public final ProgressDialog progressDialog;

    public DownloadProgressObserver(SettingsActivity.SettingsFragment settings, ProgressDialog progressDialog) {
        this.settings = settings;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onComplete() {
        progressDialog.dismiss();
    }

    @Override
    public void onError(Throwable throwable) {
        FrameWorkWidget.showToast(settings.getContext(), throwable.getMessage());
        progressDialog.dismiss();
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onNext(Object o) {
        // Items must be Strings or this cast throws; calling show on each item is harmless once
        // the dialog is already up.
        String msg = (String) o;
        progressDialog.setMessage(msg);
        progressDialog.show();
    }
}
