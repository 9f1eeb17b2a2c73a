/*
 * Builds the app-box widget as a grid. It reads the row and column counts from the style and loads
 * the picked package list from the database. It then resolves each package's launcher activity and
 * turns the results into AppBoxItems through AppBoxFactory. Each row has five slots, marked app,
 * empty or spacer, and every slot becomes one child view in a single container that is cleared
 * first. When no apps are picked, placeholder cells take the app slots. The background, the
 * selected slot and the square padding all come from the same style.
 */
package com.example.raccoon.dialogwidget.widget.gridappbox;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.bean.AppBoxItem;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.PickApps;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;
import com.example.raccoon.dialogwidget.widget.appbox.AppBoxFactory;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.litepal.LitePal;

import unnamed.BaseCollectionWidget;
import unnamed.WidgetType;

/**
 * Grid of app cards ({@link GridAppBoxChildView}) laid out by the
 * widget style's row and column counts.
 */

public class GridAppBoxView extends BaseCollectionWidget {

    /**
     * Picked apps of this widget, read from db on first use.
     */
    public PickApps pickApps;

    public GridAppBoxView(Context context, AppWidget awData) {
        super(context, R.layout.widget_app_box, awData);
    }

    @Override
    public void onConfigure() {
    }

    @Override
    public void onBindItem(Intent pendingIntent, WidgetType widgetType) {
        FrameWorkWidget.updateWidget(context, widget);
    }

    @Override
    public void onIntent(Intent intent) {
        FrameWorkWidget.updateWidget(context, widget);
    }

    @Override
    public void onLoadData() {
        setClickIntent(context, R.id.widget_app_box_frame, new Intent());
    }

    @Override
    public void onInitAdapter() {

    }

    @Override
    public void onInitView() {

        WidgetStyle widgetStyle = widget.getWidgetStyle();

        // The background image and the selected-slot bubble use the same corner radius from the
        // style.
        setPhotoBackground(widgetStyle.getImgBgPath(), widgetStyle.getRoundRadius());
        showSelectedSlot(widgetStyle.getBubbleColor(), widgetStyle.getRoundRadius());

        int col = widgetStyle.getAppBoxColNum();  // The number of Col in Row
        // A column or row count of 0 means unset and becomes 3, so the default grid is 3 by 3.
        col = (col == 0) ? 3 : col;

        int row = widgetStyle.getAppBoxRowNum();  // The number of Row at Col
        row = (row == 0) ? 3: row;

        List<String> packageList = new ArrayList<>();
        // Queried only while the field is null, so this instance does not see later changes to the
        // stored PickApps row. A missing row leaves the field null.
        if (pickApps == null){
            pickApps = LitePal.where("appWidgetId = ?", widget.getAppWidgetId() + "")
                    .findFirst(PickApps.class);
        }
        if (pickApps != null && !TextUtils.isEmpty(pickApps.getAppList())){
            // The stored list joins package names with "&". A missing or empty list leaves
            // packageList empty.
            packageList.addAll(Arrays.asList(pickApps.getAppList().split("&")));
        }

        // Cleared before adding, so the container holds only the cells built in this call.
        removeAllViews(R.id.widget_app_box_list_whole);

        if (packageList.isEmpty()){

            // Here count equals col * row. With col at most 5, each slot inside the column count
            // takes one decrement. count therefore reaches 0 only after the last of them, and
            // every such slot stays 0, an unset placeholder.
            int count = col * row;
            int shape[][];
            // Five slots per row; slots past col are spacers
            shape = new int[row][5];

            for (int[] rowSlots : shape){
                for (int i = 0; i < rowSlots.length; i++){
                    if (i < col){
                        if (count == 0){
                            rowSlots[i] = 1;
                        }else {
                            count --;
                        }
                    }else{
                        rowSlots[i] = 2;
                    }
                }
            }

            for (int[] rowSlots : shape){
                for (int i : rowSlots){
                    switch (i){
                        default:
                            break;
                        case 0:
                            GridAppBoxUnsetChildView unsetChildView = new GridAppBoxUnsetChildView(context, widget);
                            unsetChildView.bindClickAction();
                            addView(R.id.widget_app_box_list_whole, unsetChildView);
                            break;
                        case 1:
                            addView(R.id.widget_app_box_list_whole, new GridAppBoxEmptyChildView(context, widget));
                            break;
                        case 2:
                            addView(R.id.widget_app_box_list_whole, new GridAppBoxSpaceChildView(context, widget));
                            break;
                    }
                }
            }

        }else {

            // Resolve the launcher activity of each picked package
            Intent launcherIntent = new Intent(Intent.ACTION_MAIN, null);
            launcherIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            PackageManager packageManager = context.getPackageManager();
            List<ResolveInfo> lists = new ArrayList<>(packageList.size());
            for (String pkg : packageList){
                // setPackage reuses the same intent and narrows the launcher query to one package
                // on each pass. Packages with no launcher activity are dropped, and only the first
                // match is kept.
                List<ResolveInfo> infos = packageManager.queryIntentActivities(launcherIntent.setPackage(pkg), 0);
                if (!infos.isEmpty()){
                    lists.add(infos.get(0));
                }
            }

            List<AppBoxItem> appBoxItems = AppBoxFactory.buildAppBoxItems(context, widget, lists);

            // count is the number of cells that get an app. Slots inside the column count stay 0
            // until count runs out, and later ones become 1 (empty). For example, col 3, row 2 and
            // 4 apps give the rows 0,0,0,2,2 and 0,1,1,2,2.
            int count = appBoxItems.size();

            int shape[][] = new int[row][5];
            for (int[] rowSlots : shape){
                for (int i = 0; i < rowSlots.length; i++){
                    if (i < col){
                        if (count == 0){
                            rowSlots[i] = 1;
                        }else {
                            count --;
                        }
                    }else{
                        rowSlots[i] = 2;
                    }
                }
            }

            for (int[] rowSlots : shape){
                for (int i : rowSlots){
                    switch (i){
                        default:
                            break;
                        case 0:
                            GridAppBoxChildView childView = new GridAppBoxChildView(context, widget);
                            // Items are taken from the front in slot order, so the nth 0 slot gets
                            // the nth item. Items beyond the number of slots inside the column
                            // count are never shown.
                            childView.appBoxItem = appBoxItems.remove(0); // Move
                            childView.bindContent();
                            childView.bindClickAction();
                            addView(R.id.widget_app_box_list_whole, childView);
                            break;
                        case 1:
                            addView(R.id.widget_app_box_list_whole, new GridAppBoxEmptyChildView(context, widget));
                            break;
                        case 2:
                            addView(R.id.widget_app_box_list_whole, new GridAppBoxSpaceChildView(context, widget));
                            break;
                    }
                }
            }
        }

        // A non-zero shape applies square padding with the style's gravity. Otherwise the frame
        // gets zero padding.
        if (widgetStyle.getShape() != 0) {
            setSquarePadding(R.id.widget_app_box_frame, widgetStyle.getShapeGravity());
        }else {
            setViewPadding(R.id.widget_app_box_frame, 0,0,0,0);
        }

    }

    @Override
    public void onItemClickEvent(int position, Intent data) {
        refreshCollection();
    }

    @Override
    public void onChildClickEvent(int position, Intent data) {

    }


}
