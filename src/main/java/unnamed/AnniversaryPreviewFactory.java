/*
 * Supplies the anniversary widget's views. createView inflates a given widget unchanged, while
 * createPreview builds a sample widget through WidgetFactory.createWidget, gives it a fixed target
 * date, chat text and bubble colour, and then inflates it.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;

import java.text.ParseException;
import java.text.SimpleDateFormat;

// 纪念日
public class AnniversaryPreviewFactory implements WidgetFactory.ViewFactory{
    @Override
    public View createView(Context context, AppWidget widget) {
        return WidgetFactory.inflate(context, widget);
    }

    @Override
    public View createPreview(Context context) {
        AppWidget testAppWidget = WidgetFactory.createWidget(this);
        WidgetFeature feature = testAppWidget.getWidgetFeature();
        // Both setters sit inside the try block, so a parse failure would also skip the chat text;
        // the catch only logs it.
        try {
            feature.setTimeTargetDate(
                    new SimpleDateFormat("yyyy/MM/dd").parse("2019/10/11").getTime()
            );
            feature.setChatContent("👫我们在一起");
        } catch (ParseException e) {
            e.printStackTrace();
        }

        WidgetStyle style = testAppWidget.getWidgetStyle();
        style.setBubbleColor("#80FFFFFF");

        return WidgetFactory.inflate(context, testAppWidget);
    }
}
