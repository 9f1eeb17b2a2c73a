/*
 * Main screen. Until the stored privacy flag equals 3, data setup only shows a consent dialog.
 * After that it compares the stored version code with 147, and it starts an update check unless
 * the stored check date falls on today. View setup links the bottom bar and a NavController and
 * opens the destination named in the launch intent. A running update check is disposed on destroy.
 */
package com.example.raccoon.dialogwidget.app.activity.main;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.Html;
import android.text.format.DateUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.NavController;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.AppBaseActivity;
import com.example.raccoon.dialogwidget.app.bean.VersionMeta;
import com.example.raccoon.dialogwidget.app.service.widget.CoreService;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.lang.ref.WeakReference;

import unnamed.BottomNavSync;
import unnamed.ChangelogAckListener;
import unnamed.ChangelogListener;
import unnamed.Disposable;
import unnamed.NavItemSelectedListener;
import unnamed.NavigationIds;
import unnamed.NavigationUtils;
import unnamed.PrivacyAcceptListener;
import unnamed.PrivacyDeclineListener;
import unnamed.UpdateChecker;

public class MainActivity extends AppBaseActivity implements UpdateChecker.Callback {
    /**
     * The activity itself is the callback for this checker's results, and its disposable is
     * released in onDestroy.
     */
    public final UpdateChecker updateChecker = new UpdateChecker();

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData() {
        SharedPreferences settings = getSharedPreferences("setting", MODE_PRIVATE);
        int privacyPolicy = settings.getInt("privacy_policy", -1);
        // A missing key reads as -1, so a first launch shows the dialog and skips the version and
        // update checks below for this call.
        if(privacyPolicy != 3) {
            View dialogView = View.inflate(this, R.layout.dialog_privacy_layout, null);
            TextView privacyMsgTv = dialogView.findViewById(R.id.privacyMsg);
            privacyMsgTv.setText(Html.fromHtml("请阅读会话微件的相关协议，其中描述了我们" +
                    "获取设备信息、申请权限的用途以及用户须知的条款，详情见" +
                    "<a href = 'http://app.example/privacy-policy.html'>《隐私政策》</a> 和 " +
                    "<a href = 'http://app.example/user-agreement.html'>《用户协议》</a>，后续你可以在" +
                    "「设置」界面底部找到两项条款的入口，以便你再次阅读。"));
            // Without LinkMovementMethod the two anchors from Html.fromHtml would render but not
            // respond to taps.
            privacyMsgTv.setMovementMethod(LinkMovementMethod.getInstance());

            // Not cancelable, so back and outside taps do nothing; only the two buttons close it,
            // through PrivacyDeclineListener and PrivacyAcceptListener.
            AlertDialog alertDialog = new AlertDialog.Builder(this)
                    .setTitle("阅读条款")
                    .setCancelable(false)
                    .setView(dialogView)
                    .setNegativeButton("不同意或拒绝", new PrivacyDeclineListener(this))
                    .setPositiveButton("同意和接受", new PrivacyAcceptListener(this))
                    .create();
            alertDialog.show();
        } else {
            SharedPreferences versionPrefs = getSharedPreferences("config", MODE_PRIVATE);
            int versionCodeRaw = versionPrefs.getInt("version_code", 0);
            // Three cases: 147 does nothing; 0, when no value is stored yet, stores 147 with no
            // dialog; any other value, such as 146, shows the update-success dialog and starts
            // CoreService with the UPGRADE_REFRESH_ALL_WIDGET action, and this branch writes no
            // new code.
            if(147 != versionCodeRaw) {
                if(versionCodeRaw == 0) {
                    SharedPreferences.Editor editor = getSharedPreferences("config", MODE_PRIVATE).edit();
                    editor.putInt("version_code", 147);
                    editor.apply();
                    editor.apply();
                } else {
                    // Also not cancelable; the neutral button goes to ChangelogListener and the
                    // positive one to ChangelogAckListener.
                    AlertDialog alertDialog = new AlertDialog.Builder(this)
                            .setTitle("更新成功")
                            .setCancelable(false)
                            .setMessage("当前版本：4.5.3_20221015")
                            .setNeutralButton("更新日志", new ChangelogListener(this))
                            .setPositiveButton("了解", new ChangelogAckListener(this))
                            .create();
                    alertDialog.show();

                    CoreService.startCoreService(this, new Intent().setAction("UPGRADE_REFRESH_ALL_WIDGET"));
                }
            }

            SharedPreferences config = getSharedPreferences("config", MODE_PRIVATE);
            long lastCheckTime = config.getLong("SP_KEY_VERSION_CHECK_DATE", 0);
            // A missing date reads as 0, the epoch, which DateUtils.isToday reports as not today,
            // so a first run checks.
            if(!DateUtils.isToday(lastCheckTime)) updateChecker.checkForUpdate(this, this);
        }
    }

    @Override
    public void initView() {
        BottomNavigationView mainNav = findViewById(R.id.main_navigation);
        int defaultDestinationId = NavigationIds.DEFAULT_TAB;
        View navHostView;
        // requireViewById exists from API 28 and throws IllegalArgumentException for a missing
        // view; the older branch reproduces that with findViewById and a null check.
        if (Build.VERSION.SDK_INT >= 28) {
            navHostView = requireViewById(R.id.main_nav_host_fragment);
        } else {
            navHostView = findViewById(R.id.main_nav_host_fragment);
            if (navHostView == null) {
                throw new IllegalArgumentException("ID does not reference a View inside this Activity");
            }
        }
        NavController navController = NavigationUtils.findNavController(navHostView);
        if (navController == null) {
            throw new IllegalStateException("Activity " + this + " does not have a NavController set on 2131296879");
        }
        //  用于BottomNavigationView切换
        mainNav.setOnNavigationItemSelectedListener(new NavItemSelectedListener(navController));
        //初始化Bottom tab的状态和主页
        WeakReference<BottomNavigationView> reference = new WeakReference<>(mainNav);
        // BottomNavSync gets the bar only through a WeakReference, so registering it on the
        // NavController does not keep the bar reachable.
        BottomNavSync navigatedListener = new BottomNavSync(reference, navController);
        // The listener is told the current destination at once, so the tabs match before later
        // changes are reported.
        navController.addOnDestinationChangedListener(navigatedListener);
        Intent intent = getIntent();
        // Callers may choose the opening tab with the navigate_id extra; without it the default
        // tab is used.
        int destinationId = intent.getIntExtra("navigate_id", defaultDestinationId);
        // Already at that destination (the start one on a plain start): no second entry.
        if (navController.getCurrentDestination() == null || navController.getCurrentDestination().getId() != destinationId)
            navController.navigate(destinationId, null, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends a check still running when the activity goes away; the field may be null, hence the
        // check.
        Disposable disposable = updateChecker.disposable;
        if(disposable != null) disposable.dispose();
    }

    @Override
    public void onBtnClick(View v) {

    }

    @Override
    public boolean isLightStatusBar() {
        return true;
    }

    @Override
    public int getToolbarId() {
        return 0;
    }

    @Override
    public void onResult(boolean hasUpdate, VersionMeta versionMeta) {
        // Only an available update produces UI here; an up-to-date result and any error pass
        // silently.
        if(hasUpdate) {
            updateChecker.createUpdateDialog(this, versionMeta).show();
        }
    }

    @Override
    public void onError(Throwable err) {

    }
}
