/*
 * Supplies views for a day-counting widget. createPreview inflates the stored widget as it is.
 * createDefaultView builds a new widget with a fixed target date and a day-count format text, a
 * half-transparent bubble color (alpha 80), and the together-days icon on its text view.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TogetherDaysWidget implements WidgetFactory.ViewFactory {

    @Override
    public View createPreview(Context context, AppWidget dw) {
        return WidgetFactory.inflate(context, dw);
    }

   @Override
    public View createDefaultView(Context context) {
        AppWidget dw = WidgetFactory.createWidget(this);
        WidgetFeature feature = dw.getWidgetFeature();

        try {
            // The date is parsed with the yyyy/MM/dd pattern in the default time zone and stored
            // as epoch milliseconds. The format text reads as "together for %d days" with a heart.
            String targetDateStr = "2019/10/11";
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
            Date date = sdf.parse(targetDateStr);
            feature.setTimeTargetDate(date.getTime());
            feature.setTimeFormatText("在一起已有%d天❤️");
        } catch (ParseException e) {
            // On a parse failure only the stack trace is printed, and the feature's target date
            // and format text stay unset by this method.
            e.printStackTrace();
        }

        WidgetStyle widgetStyle = dw.getWidgetStyle();
        widgetStyle.setBubbleColor("#80f48fb1");

        View itemView = WidgetFactory.inflate(context, dw);
        WidgetFactory.setViewIcon(itemView, R.id.textView, R.drawable.ic_together_days);
        return itemView;

    }

}
