/*
 * Acts as a launch trampoline: the static start methods build an intent with a numeric "type"
 * extra and its payload, and initView dispatches on that type to open a quick-start item, an app
 * by package, a URL, a scheme with an optional error text, or a system settings screen, then calls
 * finish(). Each start method first starts CoreService with the CHECK_OPEN_ACTIVITY action and
 * only then starts this activity in a new task. initView sets CommonService.activityOpened before
 * dispatching. Failures are reported to the user only as toasts through FrameWorkWidget.showToast.
 */
package com.example.raccoon.dialogwidget.app.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.service.widget.CommonService;
import com.example.raccoon.dialogwidget.app.service.widget.CoreService;
import com.example.raccoon.dialogwidget.app.service.widget.WeChatQRService;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import unnamed.AppUtils;
import unnamed.IntentHelper;
import unnamed.QuickStartItem;
import unnamed.SchemeUtils;
import unnamed.StringTable;

/**
 * Codes in the "type" extra: 1 is a quick-start item, 2 a package, 3 a url, 4 a scheme with error
 * text, and 5 a settings flag; any other value, including the -1 default, opens nothing.
 */
public class DrawboardActivity extends AppBaseActivity {
    /**
     * Shared by every branch that opens a scheme: its open method returns a boolean success, and
     * its prefix field is cast to String and passed to SchemeUtils.openWithPrefix.
     */
    public IntentHelper intentHelper = new IntentHelper(5);

    /**
     * 启动到快捷开关
     */
    public static void startWithItem(Context context, QuickStartItem data) {
        // Each launcher here starts the service before the activity. NEW_TASK is needed because
        // the caller's Context may not be an Activity, and Android rejects an activity start from
        // a non-Activity context without that flag.
        context.startService(new Intent(context, CoreService.class)
                .setAction("CHECK_OPEN_ACTIVITY"));
        // Type 1 carries a Parcelable QuickStartItem; initView then dispatches a second time on
        // that item's own type field.
        context.startActivity(new Intent(context, DrawboardActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("QUICK_START_ITEM_DATA", data)
                .putExtra("type", 1));
    }

    /**
     * 启动到应用
     */
    public static void startWithPackage(Context context, String pkg) {
        context.startService(new Intent(context, CoreService.class)
                .setAction("CHECK_OPEN_ACTIVITY"));
        // Type 2; an unknown package, or one with no launch entry, ends in a toast rather than an
        // uncaught exception.
        context.startActivity(new Intent(context, DrawboardActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("pkg", pkg)
                .putExtra("type", 2));
    }

    /**
     * 启动到其他
     */
    public static void startWithError(Context context, String scheme, String error) {
        context.startService(new Intent(context, CoreService.class)
                .setAction("CHECK_OPEN_ACTIVITY"));
        // Type 4, not 3, because the codes do not follow method order. The error text is shown
        // only if opening the scheme fails and the text is non-empty.
        context.startActivity(new Intent(context, DrawboardActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("scheme", scheme)
                .putExtra("error", error)
                .putExtra("type", 4));
    }

    /**
     * 启动到设置
     */
    public static void startWithFlag(Context context, int flag) {
        context.startService(new Intent(context, CoreService.class)
                .setAction("CHECK_OPEN_ACTIVITY"));
        // Type 5; flag picks one of ten settings actions, 0 to 9, and any other value opens
        // nothing.
        context.startActivity(new Intent(context, DrawboardActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("flag", flag)
                .putExtra("type", 5));
    }

    /**
     * 启动到其他
     */
    public static void startWithUrl(Context context, String url) {
        context.startService(new Intent(context, CoreService.class)
                .setAction("CHECK_OPEN_ACTIVITY"));
        // Type 3; initView parses the url with Uri.parse and opens it with ACTION_VIEW.
        context.startActivity(new Intent(context, DrawboardActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("url", url)
                .putExtra("type", 3));
    }

    @Override
    public void initView() {
        // Set before any dispatch, so it is true even when the type is unknown or the launch
        // fails.
        CommonService.activityOpened = true;
        // Defaults to -1 when the extra is absent, which matches no case and goes straight to
        // finish().
        final int type = getIntent().getIntExtra("type", -1);
        switch (type) {
            case 1:
                QuickStartItem item = getIntent().getParcelableExtra("QUICK_START_ITEM_DATA");
                // A missing item leaves the outer switch silently, with no toast.
                if (item == null) break;

                // Starts true, so the service-only branches (16, 21, 22) and any item.type without
                // a case never show the failure toast.
                boolean suc = true;
                switch (item.type) {
                    case 1:
                        // The helper's boolean result alone decides whether the failure toast
                        // appears.
                        suc = intentHelper.open(this, StringTable.get(-276476889933007L));
                        break;
                    case 2:
                        // Branches of this form differ only in the numeric key. The boolean from
                        // openWithPrefix feeds the toast check after the switch.
                        suc = SchemeUtils.openWithPrefix(new StringBuilder(), (String) intentHelper.prefix,
                                -276683048363215L, intentHelper, this);
                        break;
                    case 3: {
                        // Explicit component launch with a boolean extra. If the target app is
                        // missing, startActivity throws; the catch turns that into suc = false and
                        // so into the toast.
                        Intent componentIntent = new Intent();
                        componentIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        componentIntent.putExtra(StringTable.get(-269441733502159L), true);
                        componentIntent.setComponent(new ComponentName(StringTable.get(-269579172455631L),
                                StringTable.get(-269523337880783L)));
                        try {
                            startActivity(componentIntent);
                        } catch (Exception e) {
                            suc = false;
                        }
                        break;
                    }
                    case 4: {
                        // Same as case 3, except that it puts a string extra instead of a boolean
                        // one.
                        Intent componentIntent = new Intent();
                        componentIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        componentIntent.putExtra(StringTable.get(-269665071801551L),
                                StringTable.get(-269815395656911L));
                        componentIntent.setComponent(new ComponentName(StringTable.get(-269965719512271L),
                                StringTable.get(-270184762844367L)));
                        try {
                            startActivity(componentIntent);
                        } catch (Exception e) {
                            suc = false;
                        }
                        break;
                    }
                    case 5:
                        suc = SchemeUtils.openWithPrefix(new StringBuilder(), (String) intentHelper.prefix,
                                -276927861499087L, intentHelper, this);
                        break;
                    case 6:
                        suc = SchemeUtils.openWithPrefix(new StringBuilder(), (String) intentHelper.prefix,
                                -276880616858831L, intentHelper, this);
                        break;
                    case 7:
                        suc = SchemeUtils.openWithPrefix(new StringBuilder(), (String) intentHelper.prefix,
                                -276850552087759L, intentHelper, this);
                        break;
                    case 8:
                        suc = SchemeUtils.openWithPrefix(new StringBuilder(), (String) intentHelper.prefix,
                                -276803307447503L, intentHelper, this);
                        break;
                    case 9:
                        suc = SchemeUtils.openWithPrefix(new StringBuilder(), (String) intentHelper.prefix,
                                -277048120583375L, intentHelper, this);
                        break;
                    case 10:
                        suc = SchemeUtils.openWithPrefix(new StringBuilder(), (String) intentHelper.prefix,
                                -277005170910415L, intentHelper, this);
                        break;
                    case 11:
                        suc = SchemeUtils.openWithPrefix(new StringBuilder(), (String) intentHelper.prefix,
                                -274999421183183L, intentHelper, this);
                        break;
                    case 12:
                        suc = SchemeUtils.openWithPrefix(new StringBuilder(), (String) intentHelper.prefix,
                                -274969356412111L, intentHelper, this);
                        break;
                    case 13:
                        suc = SchemeUtils.openWithPrefix(new StringBuilder(), (String) intentHelper.prefix,
                                -274922111771855L, intentHelper, this);
                        break;
                    case 14:
                        suc = SchemeUtils.openWithPrefix(new StringBuilder(), (String) intentHelper.prefix,
                                -274892047000783L, intentHelper, this);
                        break;
                    case 15:
                        suc = intentHelper.open(this, StringTable.get(-275330133664975L));
                        break;
                    case 16:
                        // Hands the work to WeChatQRService through an action string. suc stays
                        // true, so a failure inside the service never reaches the toast below.
                        Intent aliQrIntent = new Intent(this, WeChatQRService.class);
                        aliQrIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        aliQrIntent.setAction("OPEN_ALI_QR_ACTION");
                        startService(aliQrIntent);
                        break;
                    case 17:
                        suc = intentHelper.open(this, StringTable.get(-275793990132943L));
                        break;
                    case 18:
                        suc = SchemeUtils.openWithPrefix(new StringBuilder(), (String) intentHelper.prefix,
                                -275119680267471L, intentHelper, this);
                        break;
                    case 19:
                        suc = SchemeUtils.openWithPrefix(new StringBuilder(), (String) intentHelper.prefix,
                                -275089615496399L, intentHelper, this);
                        break;
                    case 20:
                        suc = SchemeUtils.openWithPrefix(new StringBuilder(), (String) intentHelper.prefix,
                                -275042370856143L, intentHelper, this);
                        break;
                    case 21:
                        // Same service pattern as case 16, with a different action; case 22
                        // repeats it once more.
                        Intent qqScanIntent = new Intent(this, WeChatQRService.class);
                        qqScanIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        qqScanIntent.setAction("OPEN_QQ_SCAN_ACTION");
                        startService(qqScanIntent);
                        break;
                    case 22:
                        Intent qqQrIntent = new Intent(this, WeChatQRService.class);
                        qqQrIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        qqQrIntent.setAction("OPEN_QQ_QR_ACTION");
                        startService(qqQrIntent);
                        break;
                    case 23:
                        suc = intentHelper.open(this, StringTable.get(-275725270656207L));
                        break;
                    case 24:
                        suc = intentHelper.open(this, StringTable.get(-275875594511567L));
                        break;
                    case 25:
                        suc = SchemeUtils.openWithPrefix(new StringBuilder(), (String) intentHelper.prefix,
                                -275287183992015L, intentHelper, this);
                        break;
                    case 26:
                        suc = SchemeUtils.openWithPrefix(new StringBuilder(), (String) intentHelper.prefix,
                                -275239939351759L, intentHelper, this);
                        break;
                    case 27:
                        suc = SchemeUtils.openWithPrefix(new StringBuilder(), (String) intentHelper.prefix,
                                -275209874580687L, intentHelper, this);
                        break;
                    case 28:
                        suc = SchemeUtils.openWithPrefix(new StringBuilder(), (String) intentHelper.prefix,
                                -275162629940431L, intentHelper, this);
                        break;
                    case 29:
                        suc = SchemeUtils.openWithPrefix(new StringBuilder(), (String) intentHelper.prefix,
                                -275407443076303L, intentHelper, this);
                        break;
                    case 30:
                        suc = SchemeUtils.openWithPrefix(new StringBuilder(), (String) intentHelper.prefix,
                                -275360198436047L, intentHelper, this);
                        break;
                    case 31:
                        suc = intentHelper.open(this, StringTable.get(-270326496765135L));
                        break;
                }
                // The message is plain concatenation: item.name, then fixed text, then
                // item.installPackage. A null field shows up as "null" in the toast.
                if (!suc) {
                    FrameWorkWidget.showToast(this, item.name + "\u542f\u52a8\u5931\u8d25\uff0c\u8bf7\u5b89\u88c5"
                            + item.installPackage);
                }
                break;
            case 2:
                // pkg is not checked here; a null or unknown value is left to the try block.
                String pkg = getIntent().getStringExtra("pkg");
                try {
                    // Returns null for a package with no launch entry, so setFlags throws a
                    // NullPointerException and the catch shows the toast.
                    Intent launchIntent = getPackageManager().getLaunchIntentForPackage(pkg);
                    launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(launchIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                    FrameWorkWidget.showToast(this,
                            "\u65e0\u6cd5\u542f\u52a8\uff0c\u53ef\u80fd\u672a\u5b89\u88c5\u76f8\u5173APP");
                }
                break;
            case 5:
                // Defaults to -1 when the extra is absent, which matches none of the cases.
                switch (getIntent().getIntExtra("flag", -1)) {
                    case 0:
                        // Each flag maps to one platform action, always started with NEW_TASK
                        // through AppUtils.startIntent; for example, flag 1 opens the Bluetooth
                        // settings action.
                        AppUtils.startIntent("android.settings.WIFI_SETTINGS", Intent.FLAG_ACTIVITY_NEW_TASK, this);
                        break;

                    case 1:
                        AppUtils.startIntent("android.settings.BLUETOOTH_SETTINGS", Intent.FLAG_ACTIVITY_NEW_TASK, this);
                        break;

                    case 2:
                        AppUtils.startIntent("android.settings.NETWORK_OPERATOR_SETTINGS", Intent.FLAG_ACTIVITY_NEW_TASK, this);
                        break;

                    case 3:
                        AppUtils.startIntent("android.settings.LOCATION_SOURCE_SETTINGS", Intent.FLAG_ACTIVITY_NEW_TASK, this);
                        break;

                    case 4:
                        // Unlike the other cases, this action uses the android.intent.action
                        // prefix rather than android.settings.
                        AppUtils.startIntent("android.intent.action.POWER_USAGE_SUMMARY", Intent.FLAG_ACTIVITY_NEW_TASK, this);
                        break;

                    case 5:
                        AppUtils.startIntent("android.settings.INTERNAL_STORAGE_SETTINGS", Intent.FLAG_ACTIVITY_NEW_TASK, this);
                        break;

                    case 6:
                        AppUtils.startIntent("android.settings.DATE_SETTINGS", Intent.FLAG_ACTIVITY_NEW_TASK, this);
                        break;

                    case 7:
                        AppUtils.startIntent("android.settings.DEVICE_INFO_SETTINGS", Intent.FLAG_ACTIVITY_NEW_TASK, this);
                        break;

                    case 8:
                        AppUtils.startIntent("android.settings.SETTINGS", Intent.FLAG_ACTIVITY_NEW_TASK, this);
                        break;

                    case 9:
                        AppUtils.startIntent("android.settings.AIRPLANE_MODE_SETTINGS", Intent.FLAG_ACTIVITY_NEW_TASK, this);
                        break;
                }
                break;
            case 3:
                String url = getIntent().getStringExtra("url");
                try {
                    // A missing url or one that no app opens throws; finish() below still runs.
                    Intent viewIntent = new Intent();
                    viewIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    viewIntent.setAction("android.intent.action.VIEW");
                    viewIntent.setData(Uri.parse(url));
                    startActivity(viewIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 4:
                String scheme = getIntent().getStringExtra("scheme");
                String error = getIntent().getStringExtra("error");

                // Opens the scheme through the same helper used by the quick-start branches. A
                // false result is the only trigger for the error toast.
                boolean opened = intentHelper.open(this, scheme);
                // TextUtils.isEmpty treats null and "" alike, so a caller that passes no error
                // text gets a silent failure.
                if (!opened && !TextUtils.isEmpty(error)) {
                    FrameWorkWidget.showToast(this, error);
                }

                break;
        }

        // Reached on every path, including unknown types and caught failures, so the activity
        // closes after each dispatch.
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_drawboard;
    }

    @Override
    public boolean isLightStatusBar() {
        return false;
    }

    @Override
    public int getToolbarId() {
        return 0;
    }

    @Override
    public void onBtnClick(View v) {

    }

    @Override
    public void initData() {

    }
}
