/*
 * Draws one row of the app usage ranking from an AppUsageInfo: rank, icon, app name and usage
 * time, colored from the widget style. The factory sets item and then calls onItemSet, which reads
 * item throughout. onItemSet stores the app's package name in the row's click intent, and
 * onItemChildClick reads it back to start DrawboardActivity with that package.
 */
package com.example.raccoon.dialogwidget.widget.cardusagestats;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.DrawboardActivity;
import com.example.raccoon.dialogwidget.app.bean.AppUsageInfo;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;

import unnamed.BaseItemWidget;
import unnamed.UsageStatsUtil;

public class CardUsageStatsItemView extends BaseItemWidget<AppUsageInfo> {

    /**
     * Indexed by position minus one, so ranks 1, 2 and 3 map to entries 0, 1 and 2.
     */
    public static int[] positionIcons = new int[]{
            R.drawable.icon_host,
            R.drawable.icon_silver,
            R.drawable.icon_bronze};

    public CardUsageStatsItemView(Context context, AppWidget widget) {
        super(context, widget, R.layout.widget_card_usage_stats_item);
    }

    @Override
    public void onItemSet() {
        WidgetStyle ws = widget.getWidgetStyle();
        showSelectedSlot(ws.getBubbleColor(), ws.getRoundRadius());

        setTextColorSafe(R.id.tvAppRank, ws.getFontColor());
        setTextColorSafe(R.id.tvAppName, ws.getFontColor());
        setTextColorSafe(R.id.tvAppTime, ws.getFontColor());

        setBitmapOrResource(context, R.id.ivAppIcon, item.getBitmap(), R.drawable.ic_scatter_plot_white_24dp);
        setTextViewText(R.id.tvAppName, item.getAppName());
        // Positions 1 to 3 show an image and hide the number; e.g. position 2 uses
        // positionIcons[1]. Position 4 and above show the number as text and hide the image.
        if (item.getPosition() < 4) {
            setImageViewResource(R.id.ivAppRank, positionIcons[item.getPosition() - 1]);
            setViewVisibility(R.id.tvAppRank, GONE);
            setViewVisibility(R.id.ivAppRank, VISIBLE);
        } else {
            setTextViewText(R.id.tvAppRank, item.getPosition() + "");
            setViewVisibility(R.id.tvAppRank, VISIBLE);
            setViewVisibility(R.id.ivAppRank, GONE);
        }

        // Only -1 shows the no-data label. Any other value, including 0, is formatted as a
        // duration.
        if (item.getTime() != -1) {
            setTextViewText(R.id.tvAppTime, UsageStatsUtil.formatDuration(item.getTime()));
        } else {
            setTextViewText(R.id.tvAppTime, "(无数据)");
        }

        Intent openApp = new Intent();
        // The extra key "packageName" must match the key that onItemChildClick reads.
        openApp.putExtra("packageName", item.getPkg());
        setItemClickIntent(R.id.rootView, openApp);
    }

    @Override
    public void onItemClick(int btnId, @Nullable Intent intent) {
        launchDesignActivity(context, widget);
    }

    @Override
    public void onItemChildClick(int btnId, @Nullable Intent intent) {
        // Only taps on the row's root view are handled. The package name comes from the extra set
        // in onItemSet.
        if (btnId == R.id.rootView) {
            String packageName = intent.getStringExtra("packageName");
            DrawboardActivity.startWithPackage(context, packageName);
        }
    }
}
