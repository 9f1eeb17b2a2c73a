/*
 * Shows the usage time of one chosen app, or of all apps through a marker package name, as text
 * inside a chat bubble. refreshUsage reads usage stats and formats them with the user's format
 * string. It stores the result in the feature's chat content, saves it and redraws, and onInitView
 * then renders that stored text beside the app icon. refreshUsage runs on bind, on intent and on
 * background tap. The background tap runs it only when usage access is granted and otherwise
 * requests that access. Tapping the icon opens the package stored in its click intent.
 */
package com.example.raccoon.dialogwidget.widget.bubbleusagestats;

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

import unnamed.BackgroundUtils;
import unnamed.BaseCollectionWidget;
import unnamed.IconCache;
import unnamed.UsageStatsHelper;
import unnamed.UsageStatsUtil;
import unnamed.WidgetType;

public class BubbleUsageStatsView extends BaseCollectionWidget {

    public BubbleUsageStatsView(Context context, AppWidget widget) {
        super(context, layoutFor(widget), widget);
    }

    /*按气泡方向匹配布局，未匹配时取第一种*/
    private static int layoutFor(AppWidget widget) {
        // The direction number is compared as a string, for example 3 as "3", with each name from
        // BackgroundUtils.directionName.
        String direction = widget.getWidgetStyle().getDirection() + "";
        for (int directionId : BackgroundUtils.ids()) {
            String name = BackgroundUtils.directionName(directionId);
            if (name.equals(direction)) {
                return BackgroundUtils.getLayoutRes(directionId);
            }
        }
        // When no direction name matches, the layout for id 1 is used.
        return BackgroundUtils.getLayoutRes(1);
    }


    @Override
    public void onInitAdapter() {

    }

    @Override
    public void onInitView() {
        WidgetStyle widgetStyle = widget.getWidgetStyle();
        WidgetFeature widgetFeature = widget.getWidgetFeature();

        int radius = widgetStyle.getBubbleRadius();
        // A radius of 0 counts as unset and becomes 4.
        if (radius == 0) {
            radius = 4;
        }
        showSelectedSlot(widgetStyle.getBubbleColor(), radius);
        setWidgetBackgroundColor(widgetStyle.getBubbleColor());

        setTextColorSafe(R.id.tvText, widgetStyle.getFontColor());
        setTextViewTextSize(R.id.tvText, TypedValue.COMPLEX_UNIT_SP, widgetStyle.getFontSize());
        setColorValue(R.id.vBgPadding, widgetStyle.getGravity());
        // The text shown is whatever refreshUsage last stored in chat content, including its error
        // or placeholder messages.
        setHtmlTextWithFormat(R.id.tvText, widgetFeature.getChatContent(), widgetStyle.getFontType());

        // Any failure while loading the icon, including the blocking Glide call, is printed and
        // leaves the icon as it was. The padding below is applied either way.
        try {
            // A custom image is used only when its path is non-empty and the file exists.
            if (!TextUtils.isEmpty(widgetStyle.getImgPath()) && new File(widgetStyle.getImgPath()).exists()) {
                setImageFromPath(context, R.id.ivIcon, widgetStyle.getImgPath());
            } else {
                // The all-usage marker gets a bundled drawable, an empty package gets the app's
                // own icon, and any other package has its icon looked up.
                if ("com.example.raccoon.dialogwidget.all_usage".equals(widgetFeature.getPackageName())) {
                    setImageViewResource(R.id.ivIcon, R.drawable.all_usage);
                } else if (TextUtils.isEmpty(widgetFeature.getPackageName())) {
                    setImageViewResource(R.id.ivIcon, R.mipmap.icon);
                } else {
                    IconCache.IconEntry iconEntry = new IconCache(context)
                            .withIcon(widgetStyle.getIconPkgName(), widgetFeature.getPackageName())
                            .get(widgetFeature.getPackageName());
                    // submit().get() blocks until the bitmap is decoded. R.mipmap.icon is passed
                    // as the fallback resource.
                    setBitmapOrResource(context, R.id.ivIcon, Glide
                            .with(context).asBitmap()
                            .load(iconEntry.getIconModel()).fitCenter().submit().get(), R.mipmap.icon);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        setPaddingDip(R.id.ivIcon, widgetStyle.getImgPadding());
    }

    @Override
    public void onLoadData() {
        WidgetFeature widgetFeature = widget.getWidgetFeature();
        setClickIntent(context, R.id.ivIcon, new Intent().putExtra("packageName", widgetFeature.getPackageName()));
        setClickIntent(context, R.id.vBgPadding, new Intent());
    }

    @Override
    public void onConfigure() {

    }

    @Override
    public void onItemClickEvent(int position, Intent itemIntent) {
        refreshCollection();
    }

    @Override
    public void onChildClickEvent(int childId, Intent itemIntent) {

        switch (childId) {
            case R.id.ivIcon: {
                String packageName = itemIntent.getStringExtra("packageName");
                // The package stored by onLoadData is passed on without a check.
                DrawboardActivity.startWithPackage(context, packageName);
                break;
            }
            case R.id.vBgPadding: {
                // Access is checked on each tap, so granting it later takes effect on the next
                // tap.
                if (UsageStatsUtil.hasUsageAccess(context)) {
                    refreshUsage();
                    FrameWorkWidget.showToast(context, "数据已刷新");
                } else {
                    UsageStatsUtil.requestUsageAccess(context);
                    FrameWorkWidget.showToast(context, "请允许会话微件获取【使用情况访问权限】");
                }
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public void onBindItem(Intent newIntent, WidgetType type) {
        this.refreshUsage();
    }

    @Override
    public void onIntent(Intent intent) {
        this.refreshUsage();
    }

    public final void refreshUsage() {
        WidgetFeature widgetFeature = widget.getWidgetFeature();
        // The finally block saves the feature and redraws on every path, including the early
        // returns, so their messages reach the view.
        try {
            if (!UsageStatsUtil.hasUsageAccess(context)) {
                widgetFeature.setChatContent("未获得【使用情况访问权限】");
                return;
            }

            if (TextUtils.isEmpty(widgetFeature.getPackageName())) {
                widgetFeature.setChatContent("(未选择应用)");
                return;
            }

            UsageStatsHelper.UsageEntry usageEntry;

            // The marker package name selects the total usage over all apps instead of one
            // package.
            if ("com.example.raccoon.dialogwidget.all_usage".equals(widgetFeature.getPackageName())) {
                usageEntry = UsageStatsHelper.getAllUsage(context);
            } else {
                usageEntry = UsageStatsHelper.getUsage(context, widgetFeature.getPackageName());
            }

            if (usageEntry != null) {
                try {
                    // The format takes the duration text as a string argument. A format such as
                    // "用了 %s" works, while "%d" throws IllegalFormatConversionException and two
                    // placeholders throw MissingFormatArgumentException; both end in "表达式填写错误".
                    widgetFeature.setChatContent(String.format(widgetFeature.getAppUsageFormat(),
                            UsageStatsUtil.formatDuration(usageEntry.usageTime)));
                } catch (Exception ex) {
                    widgetFeature.setChatContent("表达式填写错误");
                }
            } else {
                // With no entry the format gets a placeholder; a bad format shows the same error
                // text as above.
                try {
                    widgetFeature.setChatContent(String.format(widgetFeature.getAppUsageFormat(),
                            "(无数据)"));
                } catch (Exception ex) {
                    widgetFeature.setChatContent("表达式填写错误");
                }
            }
        } finally {
            // The feature is written back by its id before the redraw, so onInitView reads the new
            // chat content.
            widgetFeature.update(widgetFeature.getId());
            FrameWorkWidget.refreshWidget(context, widget);
        }
    }
}
