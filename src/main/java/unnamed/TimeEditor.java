/*
 * Builds the bubble countdown widget's view. createView inflates the stored widget. createPreview
 * fills a fresh widget with a fixed target date, a days text and a bubble colour before inflating.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;

import java.text.ParseException;
import java.text.SimpleDateFormat;

// 气泡·倒/正计时：与弹幕计时同样的目标日期和格式
public class TimeEditor implements WidgetFactory.ViewFactory {
    @Override
    public View createView(Context context, AppWidget widget) {
        return WidgetFactory.inflate(context, widget);
    }

    @Override
    public View createPreview(Context context) {
        AppWidget widget = WidgetFactory.createWidget(this);
        WidgetFeature feature = widget.getWidgetFeature();
        try {
            // The date is parsed at midnight in the device's default time zone and stored as epoch
            // milliseconds.
            feature.setTimeTargetDate(new SimpleDateFormat("yyyy/MM/dd").parse("2019/10/11").getTime());
            // %d marks where the day count goes in the shown text.
            feature.setTimeFormatText("在一起已有%d天❤️");
        } catch (ParseException e) {
            // A parse failure only logs the stack trace. Both feature setters sit after the parse,
            // so the preview is still inflated, but without the target date and the days text.
            e.printStackTrace();
        }
        widget.getWidgetStyle().setBubbleColor("#80f48fb1");
        return WidgetFactory.inflate(context, widget);
    }
}
