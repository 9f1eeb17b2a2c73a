/*
 * Supplies the rows of the check-in collection widget. reloadItems rebuilds checkInDataList from
 * the database through loadCheckInDataList, and getItemCount and createItemView then read that
 * list. A reload must therefore come before any rows are requested. Each row combines a check-in
 * item with its current-year log, whether today is marked, and a check-in total over all its logs.
 */
package com.example.raccoon.dialogwidget.widget.checkin;

import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.example.raccoon.dialogwidget.app.bean.CheckInData;
import com.example.raccoon.dialogwidget.app.db.CheckInItem;
import com.example.raccoon.dialogwidget.app.db.CheckInLog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.litepal.LitePal;

import unnamed.BaseRemoteViewsFactory;
import unnamed.DensityUtils;

public class CheckInFactory extends BaseRemoteViewsFactory {

    /**
     * The whole list is replaced on each reload. It starts empty, so the count is 0 before the
     * first load.
     */
    public List<CheckInData> checkInDataList = new ArrayList<>();

    public CheckInFactory(Context context, Intent intent) {
        super(context, intent);
    }

    public static List<CheckInData> loadCheckInDataList() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        // Calendar.MONTH is zero-based (January is 0) and DATE starts at 1, and both are used as
        // indexes below.
        int day = calendar.get(Calendar.DATE);

        List<CheckInData> dataList = new ArrayList<>();
        List<CheckInItem> itemList = CheckInItem.getList();
        for (CheckInItem item : itemList) {
            CheckInData data = new CheckInData();
            data.setCheckInItem(item);

            // Logs belong to an item when their guid equals the item's uid.
            List<CheckInLog> logs = LitePal.where("guid = ?", item.getUid()).find(CheckInLog.class);
            CheckInLog currentLog = null;
            long checkInCountDay = 0;
            // If several logs have the current year, the last one returned wins. The total still
            // adds up every log of any year.
            for (CheckInLog log : logs) {
                if (log.getYear() == year) {
                    currentLog = log;
                }
                checkInCountDay += DensityUtils.countCheckIns(log.getLog());
            }
            // Without a current-year log, the today flag keeps the default of CheckInData.
            if (currentLog != null) {
                // A log holds comma-separated month segments with one character per day. On 5
                // March, month is 2 and day is 5, so character 5 of the third segment is checked.
                // Because day starts at 1, index 0 is never read here.
                String contentMonth = currentLog.getLog().split(",")[month];
                char c = contentMonth.toCharArray()[day];
                data.setCheckInToday(c == CheckInLog.CHECK_IN);
            }
            data.setCheckInCountDay(checkInCountDay);
            data.setCheckInLog(currentLog);
            dataList.add(data);
        }
        return dataList;
    }

    @Override
    public RemoteViews createItemView(int position) {
        // A new item view is built per request, and position must be below getItemCount().
        CheckInItemView itemView = new CheckInItemView(context, widget);
        itemView.item = checkInDataList.get(position);
        itemView.onItemSet();
        return itemView;
    }

    @Override
    public int getItemCount() {
        return checkInDataList.size();
    }

    @Override
    public void reloadItems() {
        widget.getWidgetFeature();
        checkInDataList = loadCheckInDataList();
    }
}
