/*
 * Application start-up fills process-wide static state before any activity or widget code runs:
 * widget colour strings and night-mode style, click vibration, picture directory paths, library
 * initialization, the core service and auto-start. Settings are read from the private "setting"
 * preferences file, and their keys come from StringTable. Other classes read the static fields of
 * WidgetRemoteViews, CommonService and PictureConfigs, so those fields hold these values only
 * after this method has run in the current process.
 */
package com.example.raccoon.dialogwidget.app;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.LoginInfo;
import com.example.raccoon.dialogwidget.app.db.SystemLog;
import com.example.raccoon.dialogwidget.app.service.widget.CommonService;
import com.example.raccoon.dialogwidget.app.service.widget.CoreService;
import com.mob.MobSDK;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.util.Locale;

import unnamed.AutoStartHelper;
import unnamed.PictureConfigs;
import unnamed.StringTable;
import unnamed.WidgetRemoteViews;

public class App  extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        String tag  = StringTable.get(-279908568802511L);
        Log.d(tag, StringTable.get(-279835554358479L));
        Log.d(tag, StringTable.get(-280037417821391L));
        Log.d(tag, StringTable.get(-280106137298127L));
        Log.d(tag, StringTable.get(-280299410826447L));
        Log.d(tag, StringTable.get(-273856959882447L));
        Log.d(tag, StringTable.get(-274007283737807L));
        Log.d(tag, StringTable.get(-274123247854799L));
        Log.d(tag, StringTable.get(-274312226415823L));
        Log.d(tag, StringTable.get(-274230622037199L));
        Log.d(tag, StringTable.get(-274531269747919L));


        // The mask 0x00FFFFFF drops the alpha byte of the ARGB resource colour before formatting,
        // so an opaque 0xFF336699 reaches the format string as 0x336699.
        WidgetRemoteViews.defaultColor = String.format(StringTable.get(-279406057628879L), getResources().getColor(R.color.widget_default_color) & 0x00FFFFFF);
        WidgetRemoteViews.fallbackColor = String.format(StringTable.get(-279380287825103L), getResources().getColor(R.color.widget_fallback_color) & 0x00FFFFFF);

        final SharedPreferences sp = getSharedPreferences("setting", MODE_PRIVATE);
        // When the stored flag is true, styleMode copies the current night bits (UI_MODE_NIGHT_YES
        // or UI_MODE_NIGHT_NO). Otherwise it is fixed to UNDEFINED and the system theme is not
        // consulted.
        if (sp.getBoolean(StringTable.get(-279354518021327L), false))
            WidgetRemoteViews.styleMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        else
            WidgetRemoteViews.styleMode = Configuration.UI_MODE_NIGHT_UNDEFINED;

        CommonService.vibrateOnClick = sp.getBoolean(StringTable.get(-279290093511887L), false);
        getExternalFilesDir(StringTable.get(-279496251942095L)).getAbsolutePath();

        // getExternalFilesDir can return null when external storage is unavailable, and the call
        // on it would then throw. The five subdirectory paths are only built as strings here, and
        // no directory is created.
        PictureConfigs.baseDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
        PictureConfigs.firstDir = PictureConfigs.baseDir + File.separator + StringTable.get(-279483367040207L);
        PictureConfigs.secondDir = PictureConfigs.baseDir + File.separator + StringTable.get(-279457597236431L);
        PictureConfigs.thirdDir = PictureConfigs.baseDir + File.separator + StringTable.get(-279440417367247L);
        PictureConfigs.fourthDir = PictureConfigs.baseDir + File.separator + StringTable.get(-279427532465359L);
        PictureConfigs.fifthDir = PictureConfigs.baseDir + File.separator + StringTable.get(-279685230503119L);

        com.raccoon.jni.SignValid.init(this);
        // Class.forName runs each class's static initializer now instead of on first use.
        try {
            // Force the db classes to load up front
            Class.forName(LoginInfo.class.getName());
            Class.forName(AppWidget.class.getName());
            Class.forName(SystemLog.class.getName());
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        // Crash reporting starts only when the stored integer is exactly 3. A missing key reads as
        // -1, which skips it.
        int channelId = sp.getInt(StringTable.get(-279668050633935L), -1);
        if (channelId == 3)
            CrashReport.initCrashReport(getApplicationContext(), StringTable.get(-279595036189903L), false);

        MobSDK.init(this);

        Intent coreServiceIntent = new Intent();
        coreServiceIntent.setAction(StringTable.get(-279556381484239L));
        // The core service is started on every process start, with an action string taken from
        // StringTable.
        CoreService.startCoreService(this, coreServiceIntent);

        {
            AutoStartHelper helper = new AutoStartHelper();
            SharedPreferences spAs = getSharedPreferences("setting", MODE_PRIVATE);

            // If the flag has not been stored, its default is whether the upper-cased manufacturer
            // appears in AutoStartHelper.manufacturers. Locale.ROOT keeps the upper-casing
            // independent of the device language. A true result enables auto-start; otherwise
            // setAutoStart(false) is called only when isAutoStartEnabled reports false.
            if (spAs.getBoolean(StringTable.get(-279702410372303L), AutoStartHelper.manufacturers.contains(Build.MANUFACTURER.toUpperCase(Locale.ROOT))))
                helper.setAutoStart(this, true);
            else {
                if (!helper.isAutoStartEnabled(this))
                    helper.setAutoStart(this, false);
            }
        }
    }
}
