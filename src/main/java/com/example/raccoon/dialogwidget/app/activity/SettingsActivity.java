/*
 * Hosts the app's settings screen. initView wires the toolbar's back arrow and places a
 * SettingsFragment in the container. The fragment builds its preferences from R.xml.settings,
 * stores them in the private "setting" file, and registers itself as click listener on the action
 * entries and as change listener on the switches. Every click runs through one switch on the
 * preference key. The actions open external pages, the in-app web view or the open-source list,
 * copy text, start a version check, or scan for cache files on an I/O thread behind a blocking
 * progress dialog.
 */
package com.example.raccoon.dialogwidget.app.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.AsyncTaskHelper;
import unnamed.ClipboardUtil;
import unnamed.IconLoader;
import unnamed.IoScheduler;
import unnamed.MainScheduler;
import unnamed.RxObservable;
import unnamed.StringTable;
import unnamed.UpdateChecker;

public class SettingsActivity extends AppBaseActivity {

    public final static int DEFAULT_VALUE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Static so the fragment can call it; the Preference goes to the IconLoader callback and the
     * URL is the single execute argument, so the icon arrives after onCreatePreferences has
     * returned.
     */
    public static void loadIcon(Preference preference, String url) {
        new AsyncTaskHelper<>(new IconLoader(preference))
                .execute(url);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_settings;
    }

    @Override
    public boolean isLightStatusBar() {
        return true;
    }

    @Override
    public int getToolbarId() {
        return R.id.tool_bar;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finishAndRemoveTask ends this activity and also drops its task from the
                // recent-tasks list, unlike a plain finish.
                finishAndRemoveTask();
            }
        });

        final FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace, not add, so any fragment already in the container is removed first; commit is
        // asynchronous, so the preferences exist only after the transaction runs.
        transaction.replace(R.id.fl_setting_container, new SettingsFragment());
        transaction.commit();
    }

    @Override
    public void onBtnClick(View view) {

    }

    public static class SettingsFragment extends PreferenceFragmentCompat implements Preference.OnPreferenceClickListener, Preference.OnPreferenceChangeListener {

        /**
         * Collects absolute paths of the plain files directly inside file, without descending into
         * subdirectories; a path that does not exist yields an empty list.
         */
        public static List listFilePaths(SettingsFragment settingsFragment, File file) {
            List<String> list = new ArrayList<>();
            if (file.exists()) {
                for (File f : file.listFiles()) {
                    if (f.isFile()) {
                        list.add(f.getAbsolutePath());
                    }
                }
            }
            return list;
        }

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            // The name and mode must be set before setPreferencesFromResource so the preferences
            // read and write the "setting" file.
            getPreferenceManager().setSharedPreferencesName("setting");
            getPreferenceManager().setSharedPreferencesMode(Context.MODE_PRIVATE);
            setPreferencesFromResource(R.xml.settings, rootKey);

            // findPreference returns null for a key absent from R.xml.settings, so every key
            // looked up here must be declared there or the chained call throws.
            Preference friendSilent = findPreference("friend_silent");
            friendSilent.setOnPreferenceClickListener(this);
            loadIcon(friendSilent, "http://pp.myapp.com/ma_icon/0/icon_52483857_1576163730/256");

            Preference friendColorCapture = findPreference("friend_color_capture");
            friendColorCapture.setOnPreferenceClickListener(this);
            loadIcon(friendColorCapture, "http://image.coolapk.com/apk_logo/2020/0131/15/ic_launcher-231885-o_1dvt9pako1f9e1q3rmi0r9pgcrr-uid-2679471@192x192.png");

            Preference friendSoftCircle = findPreference("friend_soft_circle");
            friendSoftCircle.setOnPreferenceClickListener(this);
            loadIcon(friendSoftCircle, "http://image.coolapk.com/apk_logo/2020/0509/16/256-77703-o_1e7s9ret916sdpqgoec1n9m1scvr-uid-3573335@256x256.png");

            findPreference("refresh_all_widget").setOnPreferenceClickListener(this);
            findPreference("clear_cache").setOnPreferenceClickListener(this);
            findPreference("qq_feedback_group").setOnPreferenceClickListener(this);
            findPreference("qq_group").setOnPreferenceClickListener(this);
            findPreference("wx_mp").setOnPreferenceClickListener(this);
            findPreference("privacy_policy").setOnPreferenceClickListener(this);
            findPreference("user_agreement").setOnPreferenceClickListener(this);
            findPreference("open_source").setOnPreferenceClickListener(this);
            findPreference("check_version").setOnPreferenceClickListener(this);
            findPreference("greed_group").setOnPreferenceClickListener(this);
            findPreference("friend_bai_miao").setOnPreferenceClickListener(this);

            // These four switches get only the change listener; the framework persists each new
            // value because onPreferenceChange returns true.
            findPreference("double_click").setOnPreferenceChangeListener(this);
            findPreference("enable_dark_mode").setOnPreferenceChangeListener(this);
            findPreference("enable_oppo_wgt").setOnPreferenceChangeListener(this);
            findPreference("enable_vibrator").setOnPreferenceChangeListener(this);

            Preference appVersion = findPreference("app_version");
            appVersion.setSummary("会话微件 v4.5.3_20221015");
            appVersion.setOnPreferenceClickListener(this);
        }

        @Override
        public boolean onPreferenceClick(final Preference p) {
            // Every preference routed here was registered by key above, so key is not null; a key
            // with no case falls out of the switch and the click is still reported as handled.
            String key = p.getKey();
            switch (key) {
                case "refresh_all_widget":
                    new AlertDialog.Builder(getContext())
                            .setTitle("强制刷新小部件")
                            .setMessage(R.string.refresh_widget_msg)
                            .setPositiveButton("刷新", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    FrameWorkWidget.refreshAllWidgets(getContext());
                                }
                            })
                            .setNegativeButton("取消", null)
                            .show();
                    break;
                case "qq_feedback_group": {
                    StringTable.get(-276365220783311L);
                    Context context = getContext();
                    String feedbackGroup = getResources().getString(R.string.qq_feedback_group);
                    // The join URI is a prefix from StringTable followed by the group number from
                    // resources, opened with an intent action also taken from StringTable.
                    String joinUri = StringTable.get(-268539790369999L) + feedbackGroup;
                    Intent joinIntent = new Intent(StringTable.get(-268763128669391L), Uri.parse(joinUri));
                    joinIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    boolean joined = false;
                    // startActivity throws ActivityNotFoundException when nothing handles the
                    // intent; the catch leaves joined false so the fallback runs.
                    try {
                        context.startActivity(joinIntent);
                        joined = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // fall back to copying the number when the intent can't be opened
                    if (!joined) {
                        ClipboardUtil.copyText(getContext(), getResources().getString(R.string.qq_feedback_group));
                        FrameWorkWidget.showToast(getContext(), "成功复制反馈群 QQ 号，有问题就找开发者帮忙");
                    }
                    break;
                }
                case "qq_group": {
                    // Unlike the feedback entry, this one copies the number and shows a toast
                    // before trying the join intent, so the clipboard holds the number whether or
                    // not the join succeeds.
                    copyToClipboard(getActivity().getResources().getString(R.string.qq_group));
                    StringTable.get(-276365220783311L);
                    Context context = getContext();
                    String qqGroup = getResources().getString(R.string.qq_group);
                    String joinUri = StringTable.get(-268539790369999L) + qqGroup;
                    Intent joinIntent = new Intent(StringTable.get(-268763128669391L), Uri.parse(joinUri));
                    joinIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    boolean joined = false;
                    try {
                        context.startActivity(joinIntent);
                        joined = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // fall back to copying the number when the intent can't be opened
                    if (!joined) {
                        ClipboardUtil.copyText(getContext(), getResources().getString(R.string.qq_group));
                        FrameWorkWidget.showToast(getContext(), "成功复制交流群 QQ 号，进群灌水闲聊");
                    }
                    break;
                }
                case "greed_group":
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://green-android.org")));
                    break;
                case "wx_mp":
                    copyToClipboard("会话微件");
                    break;
                case "friend_silent":
                    // The action string here is the value of Intent.ACTION_VIEW, the same action
                    // greed_group uses through the constant.
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.coolapk.com/apk/com.example.silent")));
                    break;
                case "friend_color_capture":
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.coolapk.com/apk/com.wizeyes.colorcapture")));
                    break;
                case "friend_soft_circle":
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.coolapk.com/apk/com.example.softcircle")));
                    break;
                case "friend_bai_miao":
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.coolapk.com/apk/com.uzero.baimiao")));
                    break;
                case "app_version":
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.coolapk.com/apk/com.example.raccoon.dialogwidget")));
                    break;
                case "privacy_policy":
                    // The policy and agreement pages open in BuiltInWebActivity rather than in an
                    // external browser.
                    BuiltInWebActivity.start(getContext(), "http://widget.example/privacy-policy.html");
                    break;
                case "user_agreement":
                    BuiltInWebActivity.start(getContext(), "http://widget.example/user-agreement.html");
                    break;
                case "open_source":
                    startActivity(new Intent(getContext(), OpenSourceActivity.class));
                    break;
                case "check_version":
                    // The toast appears at once; the outcome is reported through
                    // UpdateCheckCallback, which also receives the checker itself.
                    Toast.makeText(getContext(), "正在检查最新版本...", Toast.LENGTH_SHORT).show();
                    final UpdateChecker updateChecker = new UpdateChecker();
                    updateChecker.check(getContext(), new UpdateCheckCallback(this, updateChecker));
                    break;
                case "clear_cache":
                    final ProgressDialog progressDialog = new ProgressDialog(getContext());
                    // Not cancelable, so back presses and outside taps cannot close it; closing is
                    // left to DownloadProgressObserver, the only code this dialog is handed to.
                    progressDialog.setCancelable(false);
                    progressDialog.setMessage("正在查找可删除文件...");
                    progressDialog.show();
                    CacheCleaner cacheCleaner = new CacheCleaner(this);
                    // CacheCleaner's work runs on IoScheduler and results are delivered on the
                    // main thread, where the observer may touch the dialog.
                    new RxObservable<>(cacheCleaner)
                            .subscribeOn(IoScheduler.INSTANCE)
                            .observeOn(MainScheduler.instance())
                            .subscribe(new DownloadProgressObserver(this, progressDialog));
                    break;
            }
            return true;
        }

        /**
         * The switches take every new value; the readers (CoreService for enable_dark_mode) read
         * the "setting" file when they need it.
         */
        @Override
        public boolean onPreferenceChange(Preference preference, Object newValue) {
            // Returning false instead would reject the change and leave the stored value as it
            // was.
            return true;
        }

        /**
         * Called by wx_mp with a fixed name and by qq_group with the group number; the toast
         * echoes exactly the text that was copied.
         */
        public final void copyToClipboard(String content) {
            ClipboardUtil.copyText(getContext(), content);
            Toast.makeText(getContext(), "已复制: " + content, Toast.LENGTH_SHORT).show();
        }
    }

}
