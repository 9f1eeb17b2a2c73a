/*
 * Reports an update check on the settings screen: when an update exists the checker builds and
 * shows its update dialog, otherwise a toast says the app is at the latest version, and errors are
 * ignored.
 */
package com.example.raccoon.dialogwidget.app.activity;

import com.example.raccoon.dialogwidget.app.bean.VersionMeta;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import unnamed.UpdateChecker;

public class UpdateCheckCallback implements UpdateChecker.Callback {
    public final SettingsActivity.SettingsFragment settings;
    public final UpdateChecker checker;

    public UpdateCheckCallback(SettingsActivity.SettingsFragment settings, UpdateChecker checker) {
        this.settings = settings;
        this.checker = checker;
    }

    @Override
    public void onResult(boolean hasUpdate, VersionMeta versionMeta) {
        if(hasUpdate) {
            // getContext is read when the result arrives, so the fragment must still be attached
            // then.
            checker.createUpdateDialog(settings.getContext(), versionMeta).show();
        } else {
            FrameWorkWidget.showToast(settings.getContext(), "已是最新版");
        }
    }

    @Override
    public void onError(Throwable err) {

    }
}
