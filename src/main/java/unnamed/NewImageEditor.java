/*
 * Builds the live and preview views of the image widget by inflating its layout; the preview uses
 * a fresh widget from createWidget with no sample image or style.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.example.raccoon.dialogwidget.app.db.AppWidget;

// 桌面图片（新旧两种共用）：未选图片时显示视图自带的默认图
public class NewImageEditor implements WidgetFactory.ViewFactory {
    @Override
    public View createView(Context context, AppWidget widget) {
        return WidgetFactory.inflate(context, widget);
    }

    @Override
    public View createPreview(Context context) {
        AppWidget widget = WidgetFactory.createWidget(this);
        return WidgetFactory.inflate(context, widget);
    }
}
