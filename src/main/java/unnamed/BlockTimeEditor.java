/*
 * Builds the countdown block's live view and a preview with a fixed sample target date and caption
 * on a half-transparent white bubble.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;

import java.text.ParseException;
import java.text.SimpleDateFormat;

// 方块·倒/正计时：与卡片纪念日同样的样例
public class BlockTimeEditor implements WidgetFactory.ViewFactory {
    @Override
    public View createView(Context context, AppWidget widget) {
        return WidgetFactory.inflate(context, widget);
    }

    @Override
    public View createPreview(Context context) {
        AppWidget widget = WidgetFactory.createWidget(this);
        WidgetFeature feature = widget.getWidgetFeature();
        try {
            // The pattern is parsed in the default time zone to epoch millis at midnight; the
            // catch exists only because parse declares ParseException.
            feature.setTimeTargetDate(new SimpleDateFormat("yyyy/MM/dd").parse("2019/10/11").getTime());
            // This line is inside the try, so a failed parse would leave the caption unset as well
            // as the date.
            feature.setChatContent("👫我们在一起");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        widget.getWidgetStyle().setBubbleColor("#80FFFFFF");
        return WidgetFactory.inflate(context, widget);
    }
}
