/*
 * Both views are the widget's inflated layout. The preview first sets white bubbles, a grey-blue
 * font and the default quick-start items on a fresh widget.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;

// 网格·一键启动：格子在视图初始化时按功能项生成，样例用默认的功能项
public class GridQuickStartEditor implements WidgetFactory.ViewFactory {
    @Override
    public View createView(Context context, AppWidget widget) {
        return WidgetFactory.inflate(context, widget);
    }

    @Override
    public View createPreview(Context context) {
        AppWidget widget = WidgetFactory.createWidget(this);
        WidgetStyle style = widget.getWidgetStyle();
        style.setBubbleColor("#FFFFFF");
        style.setFontColor("#607d8b");
        // The items are set before inflating because the inflated view builds its cells from them.
        widget.getWidgetFeature().setQuickStartItems(ArrayUtil.defaultQuickStartItems());
        return WidgetFactory.inflate(context, widget);
    }
}
