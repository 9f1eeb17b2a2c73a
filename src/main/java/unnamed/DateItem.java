package unnamed;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.Button;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;

import java.util.Calendar;

/**
 * The countdown's target date (F.timeTargetDate, milliseconds at the start of the day).
 */
public class DateItem extends BaseSettingPanel implements View.OnClickListener {

    public DateItem(ListenerDispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    public int getLayoutId() {
        return R.layout.design_item_button;
    }

    @Override
    public void initView(View root) {
        Button button = root.findViewById(R.id.design_item_button);
        button.setText("选取目标日期");
        button.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Calendar calendar = Calendar.getInstance();
        long target = WidgetDesignActivity.currentWidget.getWidgetFeature().getTimeTargetDate();
        if (target > 0) {
            calendar.setTimeInMillis(target);
        }
        new DatePickerDialog(getHostContext(), (picker, year, month, day) -> {
            Calendar picked = Calendar.getInstance();
            picked.clear();
            picked.set(year, month, day);
            WidgetFeature widgetFeature = WidgetDesignActivity.currentWidget.getWidgetFeature();
            widgetFeature.setTimeTargetDate(picked.getTimeInMillis());
            widgetFeature.update(widgetFeature.getId());
            refresh();
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
