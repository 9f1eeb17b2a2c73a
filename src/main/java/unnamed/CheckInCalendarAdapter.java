/*
 * Adapts a list of check-in days to calendar cells. Each cell shows the day and its lunar hint,
 * with the flag icon hidden by default. A checked-in day shows the icon, a check-in colour and a
 * fixed label in place of the lunar hint. A start day does the same with its own colour and label.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.app.bean.CheckInCalendarItem;

import java.util.List;

public class CheckInCalendarAdapter extends BaseAdapter {
    /**
     * The list is held by reference, not copied, so changes to it show only after the adapter is
     * told its data changed.
     */
    public List<CheckInCalendarItem>days;

    public CheckInCalendarAdapter(List<CheckInCalendarItem> days) {
        this.days = days;
    }

    @Override
    public int getCount() {
        return days.size();
    }

    @Override
    public Object getItem(int position) {
        return days.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are stable only while the list order stays the
        // same.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CheckInCalendarItem item=days.get(position);
       // A new cell is inflated on every call and convertView is discarded, so no state from an
       // earlier cell can carry over into this one.
       convertView=View.inflate(parent.getContext(), R.layout.calendar_item_cell,null);
        TextView checkInDay= convertView.findViewById(R.id.widget_date_day);
        TextView tvLunarHint= convertView.findViewById(R.id.widget_date_lunar);
        ImageView checkInIcon= convertView.findViewById(R.id.widget_calendar_todo_flag_iv);
        // The icon is hidden first, and only the two branches below make it visible again.
        checkInIcon.setVisibility(View.GONE);
        tvLunarHint.setText(item.getLunarDay());
        checkInDay.setText(item.getDay());

        if(item.isCheckIn()){
            checkInIcon.setVisibility(View.VISIBLE);
            int checkInColor=parent.getResources().getColor(R.color.check_in_day_color);
            checkInDay.setTextColor(checkInColor);
            tvLunarHint.setTextColor(checkInColor);
             tvLunarHint.setText("已打卡");
        }
        // This check runs after the check-in one, so a day that is both checked in and the start
        // day ends up with the start colour and the start label.
        if(item.isStart()){
            checkInIcon.setVisibility(View.VISIBLE);
            int startColor=parent.getResources().getColor(R.color.check_in_start_color);
            checkInDay.setTextColor(startColor);
            tvLunarHint.setTextColor(startColor);
            tvLunarHint.setText("开始");
        }

        return convertView;
    }
}
