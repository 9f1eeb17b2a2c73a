/*
 * Editor screen for one home-screen widget, held in the static currentWidget. initView takes the
 * widget from the intent, sizes the preview container to it and registers a local broadcast
 * receiver. initData replaces it with a fresh database copy and builds one tab per design section
 * through a provider class chosen by the widget's type. Background tasks load design data and
 * render the preview. The receiver pushes data or views to the widget, and re-renders the preview
 * when this widget reports a finished update.
 */
package com.example.raccoon.dialogwidget.app.activity;

import android.Manifest;
import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.service.widget.CommonService;
import com.example.raccoon.dialogwidget.app.service.widget.NotificationBoxListenerService;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;
import com.google.android.material.chip.Chip;
import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.InvocationTargetException;

import org.litepal.LitePal;

import unnamed.AsyncTaskHelper;
import unnamed.ContainerFragment;
import unnamed.DesignLoadTask;
import unnamed.DesignPagerAdapter;
import unnamed.DesignTabProvider;
import unnamed.IgnoreNotificationAccessListener;
import unnamed.MessageDialog;
import unnamed.NotificationAccessUtil;
import unnamed.OpenNotificationAccessListener;
import unnamed.PreviewRefreshTask;
import unnamed.RequestFactory;
import unnamed.WidgetRemoteViews;
import unnamed.WidgetType;

/*
 * [描述]：桌面小部件编辑
 */
public class WidgetDesignActivity extends AppBaseActivity implements Toolbar.OnMenuItemClickListener {
    /**
     * Static, so one value is shared across every instance of this activity. It is set from the
     * intent in initView, from the database in initData, and from a matching update-finished
     * broadcast.
     */
    public static AppWidget currentWidget;
    /**
     * Stays null until initView creates it, which onDestroy checks before unregistering.
     */
    public DesignWidgetActionReceiver actionReceiver;
    public LocalBroadcastManager receiverRegistry;
    public ImageView previewImage;
    public Chip tipChip;
    public ContentLoadingProgressBar progressBar;
    public FrameLayout container;
    // 界面类型
    public WidgetType type;

    @Override
    public void initView() {
        CommonService.activityOpened = true;
        previewImage = findViewById(R.id.preview_img);
        progressBar = findViewById(R.id.progress_bar);
        container = findViewById(R.id.container);
        tipChip = findViewById(R.id.chip_tip);
        // The tip chip is shown only when WidgetRemoteViews.styleMode equals 0x20, and tapping it
        // hides it through onBtnClick.
        tipChip.setVisibility(WidgetRemoteViews.styleMode == 0x20 ? View.VISIBLE : View.GONE);
        tipChip.setOnClickListener(this);

        // The launching intent must carry the widget under this key, because its widget id is read
        // right after.
        currentWidget = getIntent().getParcelableExtra("AW_PROVIDER_WIDGET_DATA");

        AppWidgetManager manager = AppWidgetManager.getInstance(this);
        Bundle widgetOptions = manager.getAppWidgetOptions(currentWidget.getAppWidgetId());
        // The widget's options from AppWidgetManager give the width (x) and height (y) the preview
        // container takes, so the preview is laid out at the widget's own size.
        Point size = FrameWorkWidget.getWidgetSize(widgetOptions);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size.x, size.y);
        container.setLayoutParams(params);

        receiverRegistry = LocalBroadcastManager.getInstance(this);
        actionReceiver = new DesignWidgetActionReceiver();
        // These three actions are the only ones DesignWidgetActionReceiver handles.
        // LocalBroadcastManager limits delivery to broadcasts sent within this app's process.
        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_APPWIDGET_UPDATE_FINISH");
        filter.addAction("ACTION_APPWIDGET_UPDATE_DATA");
        filter.addAction("ACTION_APPWIDGET_UPDATE_REMOTE_VIEW");
        receiverRegistry.registerReceiver(actionReceiver, filter);
    }

    @Override
    public void onBtnClick(View v) {
        final int id = v.getId();
        if (id == R.id.chip_tip) {
            tipChip.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_design;
    }

    @Override
    public boolean isLightStatusBar() {
        return true;
    }

    @Override
    public int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.design_activity_menu, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (actionReceiver != null) {
            receiverRegistry.unregisterReceiver(actionReceiver);
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Returns true for every key, so all key-up events stop here. Only back, on release, sets
        // RESULT_OK and closes the activity together with its task.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            setResult(Activity.RESULT_OK);
            finishAndRemoveTask();
        }
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.mn_edit_style: // 编辑样式
                // Both screens opened from this menu get currentWidget under the same extra key,
                // and this activity finishes rather than staying beneath them.
                Intent intentEditStyle = new Intent(this, WidgetTypeActivity.class);
                intentEditStyle.putExtra("AW_PROVIDER_WIDGET_DATA", currentWidget);
                startActivity(intentEditStyle);
                finish();
                break;
            case R.id.mn_resume_widget:
                Intent intent = new Intent(this, ResumeWidgetActivity.class);
                intent.putExtra("AW_PROVIDER_WIDGET_DATA", currentWidget)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
                break;
            case R.id.mn_fast_config:
                FrameWorkWidget.showToast(this, "「主题配置」功能已弃用，正在开发新功能代替。");
                break;
            case R.id.mn_permission:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("存储权限申请")
                        .setMessage("编辑界面预览背景如要显示当前手机的壁纸，需要获取存储权限，当成功获取后，重新进入编辑界面生效。")
                        .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                        .setPositiveButton("去申请", (dialog, which) -> {
                            // Runtime permissions start at API 23 (M). Below that, or when write
                            // access is already granted, nothing is requested and only a toast is
                            // shown.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                int write = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                if (write == PackageManager.PERMISSION_DENIED) {
                                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                                    return;
                                }
                            }
                            showToast("无需开启");
                        })
                        .show();
                break;
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on each resume because the widget may be removed from the home screen while this
        // screen is in the background.
        if (currentWidget == null || !FrameWorkWidget.isWidgetExist(this, currentWidget.getAppWidgetId())) {
            MessageDialog messageDialog = new MessageDialog(this);
            messageDialog.setTitle("提示");
            messageDialog.setMessage("该小部件已不存在");
            messageDialog.showNegativeButton("退出");
            messageDialog.show();
        }
    }

    @Override
    public void initData() {
        // The same existence check as onResume, which shows the message. Here a missing widget
        // leaves the editor unbuilt: no tasks, no tabs and no menu listener.
        if (currentWidget == null ||
                !FrameWorkWidget.isWidgetExist(this, currentWidget.getAppWidgetId())) {
            return;
        }

        // The id is read from the intent's copy before currentWidget is replaced by the database
        // record with that id.
        long id = currentWidget.getId();
        DesignLoadTask task = new DesignLoadTask(this);
        new AsyncTaskHelper<>(task).execute();

        // LitePal's find with eager set to true also loads the record's associated models, so the
        // editor works on stored state rather than the parcel.
        currentWidget = LitePal.find(AppWidget.class, id, true);
        WidgetType widgetType = WidgetType.fromId(currentWidget.getAppWidgetType());
        this.type = widgetType;
        if (type == WidgetType.IMAGE) {
            FrameWorkWidget.showToast(this, "该功能已被弃用，建议更换功能到新开发的图片小部件功能。");
        }

        toolbar.setOnMenuItemClickListener(this);

        // 设置标签页
        ViewPager vpFragment = findViewById(R.id.view_pager);
        FragmentManager fm = getSupportFragmentManager();
        ContainerFragment[] fragments;
        try {
            // 通过反射创建该类型对应的标签页提供者
            Class<?> providerClass = Class.forName(widgetType.providerClass.getName());
            DesignTabProvider provider = (DesignTabProvider) providerClass.getDeclaredConstructor().newInstance();
            fragments = provider.createTabs(this, currentWidget);
        } catch (ClassNotFoundException | InstantiationException | InvocationTargetException
                | NoSuchMethodException | IllegalAccessException | NullPointerException e) {
            e.printStackTrace();
            fragments = new ContainerFragment[0];
        }
        DesignPagerAdapter adapter = new DesignPagerAdapter(this, fm, fragments);
        vpFragment.setAdapter(adapter);
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        tabLayout.setupWithViewPager(vpFragment);

        // setupWithViewPager above creates one tab per page. This loop then swaps each tab's
        // content for a view with the matching fragment's request icon and label. Before that
        // call, getTabAt would return null.
        for (int i = 0; i < adapter.fragments.length; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            RequestFactory.Request request = adapter.fragments[i].request;
            View view = View.inflate(adapter.context, R.layout.item_tab_layout, null);
            ImageView ivIcon = view.findViewById(R.id.iv_icon);
            TextView tvLabel = view.findViewById(R.id.tv_label);
            ivIcon.setImageResource(request.icon);
            tvLabel.setText(request.label);
            tab.setCustomView(view);
        }

        // Up to five tabs keep the default mode; a type with six sections, for example, gets a
        // scrolling tab bar.
        if (adapter.fragments.length > 5) {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
        // The preview is rendered after the tabs exist. The receiver starts this same task again
        // for each update-finished broadcast about this widget.
        PreviewRefreshTask previewTask = new PreviewRefreshTask(this);
        new AsyncTaskHelper<>(previewTask).execute();

        // 通知盒子类型需要通知使用权限
        if (type == WidgetType.NOTIFICATION_BOX
                && !NotificationAccessUtil.isEnabled(this, NotificationBoxListenerService.class)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("申请权限")
                    .setMessage("通知盒子小部件需要使用「通知使用权限」，开启该权限才能接收到通知信息。")
                    .setCancelable(false)
                    .setPositiveButton("去开启", new OpenNotificationAccessListener(this))
                    .setNeutralButton("先忽略", new IgnoreNotificationAccessListener(this))
                    .show();
        }
    }

    public class DesignWidgetActionReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            // A switch on a null String throws NullPointerException, so a null action becomes the
            // empty string, which falls to default and is ignored.
            final String action = intent.getAction() == null ? "" : intent.getAction();
            // 根据指定的Action目标做操作
            switch (action) {
                case "ACTION_APPWIDGET_UPDATE_DATA":
                    // 更新小部件数据
                    FrameWorkWidget.sendWidgetAction(WidgetDesignActivity.this,
                            "TYPE_CLICK_UPDATE_WIDGET", new int[] { currentWidget.getAppWidgetId() });
                    break;
                case "ACTION_APPWIDGET_UPDATE_REMOTE_VIEW":
                    // 更新远程组件视图
                    FrameWorkWidget.updateWidget(WidgetDesignActivity.this, currentWidget);
                    break;
                case "ACTION_APPWIDGET_UPDATE_FINISH":
                    AppWidget updatedWidget = intent.getParcelableExtra("AW_PROVIDER_WIDGET_DATA");
                    // Finish broadcasts for other widgets are ignored: with currentWidget id 3, an
                    // update for id 7 does nothing. A match replaces currentWidget with the
                    // broadcast copy before the preview is redrawn from it.
                    if (currentWidget.getId() == updatedWidget.getId()) {
                        currentWidget = updatedWidget;
                        // 重新加载预览
                        PreviewRefreshTask previewTask = new PreviewRefreshTask(WidgetDesignActivity.this);
                        new AsyncTaskHelper<>(previewTask).execute();
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
