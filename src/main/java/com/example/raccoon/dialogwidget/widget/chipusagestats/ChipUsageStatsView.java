/*
 * Shows how long a chosen app, or all apps, has been used, with an icon for it. refreshUsageStats
 * builds the text from UsageStatsHelper, writes it into the feature's chat content, saves the
 * feature and pushes an update. onInitView then renders that content and picks the icon from a
 * custom image, a bundled drawable, the launcher icon or an icon-pack lookup. Binding, incoming
 * intents and layout clicks made with permission all go through refreshUsageStats. Item clicks
 * refresh the collection.
 */
package com.example.raccoon.dialogwidget.widget.chipusagestats;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;

import com.bumptech.glide.Glide;
import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.DrawboardActivity;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import java.io.File;

import unnamed.AppUtils;
import unnamed.BaseCollectionWidget;
import unnamed.IconCache;
import unnamed.UsageStatsHelper;
import unnamed.UsageStatsUtil;
import unnamed.WidgetType;

/**
 * 使用情况微件显示窗口
 */
public class ChipUsageStatsView extends BaseCollectionWidget {
    public ChipUsageStatsView(Context context, AppWidget appWidget) {
        // The background is chosen from the direction text through AppUtils, as in the other
        // chips.
        super(context, AppUtils.getBackgroundRes(AppUtils.indexForName(appWidget.getWidgetStyle().getDirection() + "")), appWidget);
    }

    @Override
    public void onBindItem(Intent intent, WidgetType type) {
        refreshUsageStats();//刷新使用情况
    }

    @Override
    public void onIntent(Intent intent) {
        refreshUsageStats();//刷新统计数据
    }

    @Override
    public void onLoadData() {
        WidgetFeature feature = widget.getWidgetFeature();

        Intent intent = new Intent();
        // This chip uses the extra key "packageName" rather than "pkg", and onChildClickEvent
        // reads the same key.
        intent.putExtra("packageName", feature.getPackageName());
        //设置点击效果
        setClickIntent(context, R.id.img, intent);
        setClickIntent(context, R.id.layout, new Intent());
        setClickIntent(context, R.id.root, new Intent());
        setClickIntent(context, R.id.root, new Intent());
    }

    @Override
    public void onInitAdapter() {

    }

    @Override
    public void onInitView() {
        WidgetStyle widgetStyle = widget.getWidgetStyle();
        WidgetFeature widgetFeature = widget.getWidgetFeature();
        setBarColor(widgetStyle.getBubbleColor());//设置气泡式背景的颜色
        setTextColorSafe(R.id.title, widgetStyle.getFontColor());//设置字体颜色
        setTextViewTextSize(R.id.title, TypedValue.COMPLEX_UNIT_SP, widgetStyle.getFontSize());//设置字体大小
        setColorValue(R.id.layout, widgetStyle.getGravity());//设置对齐方式

        // The whole icon choice sits in one try, so a failure only logs and the title text below
        // is still set.
        try {
            //填写自定义图标时使用该图标
            if (!TextUtils.isEmpty(widgetStyle.getImgPath()) &&
                    new File(widgetStyle.getImgPath()).exists()) {
                setImageFromPath(context, R.id.img, widgetStyle.getImgPath());
            } else if ("com.example.raccoon.dialogwidget.all_usage".equals(widgetFeature.getPackageName())) {
                setImageViewResource(R.id.img, R.drawable.all_usage);
            } else if (TextUtils.isEmpty(widgetFeature.getPackageName())) {
                // With no package chosen, the launcher icon is shown.
                setImageViewResource(R.id.img, R.mipmap.ic_launcher);
            } else {
                // The cache is built for the icon-pack name and the app package, then queried for
                // that package's entry.
                IconCache.IconEntry entry = new IconCache(context)
                        .forPackages(widgetStyle.getIconPkgName(), widgetFeature.getPackageName())
                        .get(widgetFeature.getPackageName());//通过包名获得对应的IconEntry
                // submit().get() blocks the calling thread until Glide returns the bitmap. The
                // launcher icon is passed as the alternative resource.
                setBitmapOrResource(context, R.id.img, Glide.with(context)
                        .asBitmap()
                        .load(entry.getIconUrl())
                        .fitCenter()
                        .submit().get(), R.mipmap.ic_launcher);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //设置布局显示
        setHtmlTextWithFormat(R.id.title, widgetFeature.getChatContent(), widgetStyle.getFontType());
    }

    @Override
    public void onItemClickEvent(int childViewId, Intent intent) {
        refreshCollection();
    }

    @Override
    public void onChildClickEvent(int childViewId, Intent intent) {
        switch (childViewId) {
            case R.id.img:
                String packageName = intent.getStringExtra("packageName");
                // Reads back the package extra set in onLoadData and opens that app.
                DrawboardActivity.startWithPackage(context, packageName);
                break;
            case R.id.layout:
                //检查使用情况访问权限
                if (UsageStatsUtil.hasUsagePermission(context)) {
                    refreshUsageStats();//刷新使用情况
                    FrameWorkWidget.showToast(context, "数据已刷新");
                } else {
                    UsageStatsUtil.requestUsagePermission(context);
                    FrameWorkWidget.showToast(context, "请允许会话微件获取【使用情况访问权限】");
                }
                break;
        }
    }

    @Override
    public void onConfigure() {

    }

    /**
     * 刷新使用情况数据
     */
    public final void refreshUsageStats() {

        WidgetFeature widgetFeature = widget.getWidgetFeature();//获取AppWidget中的features属性
        // Checks run in order: permission, then an empty package, then the lookup. The finally
        // block saves the feature by its id and redraws on every path. If the helper throws, the
        // previous content is saved unchanged and the exception still propagates.
        try {
            if (!UsageStatsUtil.hasUsagePermission(context)) {
                widgetFeature.setChatContent("未获得【使用情况访问权限】");

            } else if (TextUtils.isEmpty(widgetFeature.getPackageName())) {
                widgetFeature.setChatContent("(未选择应用)");
            } else {
                UsageStatsHelper.UsageEntry usageEntry;
                //判断是否设置成所有应用
                if ("com.example.raccoon.dialogwidget.all_usage".equals(widgetFeature.getPackageName())) {
                    usageEntry = UsageStatsHelper.getAllUsage(context);
                } else {
                    usageEntry = UsageStatsHelper.getUsage(context, widgetFeature.getPackageName());//获取指定应用的使用情况
                }
                // The user format gets the formatted total time as its one argument. A format like
                // "%d" throws on the string argument, and the error text is saved instead.
                if (usageEntry != null) {
                    try {
                        widgetFeature.setChatContent(String.format(widgetFeature.getAppUsageFormat(), UsageStatsUtil.formatDuration(usageEntry.totalTime)));
                    } catch (Exception e) {
                        widgetFeature.setChatContent("表达式填写错误");
                    }
                } else {
                    // With no entry the same format gets a placeholder text; a bad format saves
                    // the same error text as above.
                    try {
                        widgetFeature.setChatContent(String.format(widgetFeature.getAppUsageFormat(), "(无数据)"));
                    } catch (Exception e) {
                        widgetFeature.setChatContent("表达式填写错误");
                    }
                }
            }
        } finally {
            //更新数据
            widgetFeature.update(widgetFeature.getId());
            // Redrawing after the save lets onInitView show the new chat content.
            FrameWorkWidget.updateWidget(context, widget);
        }

    }
}
