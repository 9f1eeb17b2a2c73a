/*
 * Builds app-grid widget views. createView makes a new model, sets default colors and a 3 by 3
 * grid, and takes at most the first nine installed apps from InstalledAppQuery. It joins their
 * package names into one string, hands that to a GridAppBoxView through PickApps, registers the
 * view and returns the applied result. inflateView only inflates an existing model.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.PickApps;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;
import com.example.raccoon.dialogwidget.widget.gridappbox.GridAppBoxView;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import java.util.ArrayList;

public class GridAppBoxFactory implements WidgetFactory.ViewFactory {

    @Override
    public View inflateView(Context context, AppWidget widget) {
        return WidgetFactory.inflate(context, widget);
    }

    @Override
    public View createView(Context context) {
        // 先创建小部件模型实例
        AppWidget widget = WidgetFactory.createWidget(this);
        WidgetStyle widgetStyle = widget.getWidgetStyle();
        widgetStyle.setBubbleColor("#FFFFFF");
        widgetStyle.setFontColor("#607d8b");
        // 行列数
        widgetStyle.setAppBoxColNum(3);
        widgetStyle.setAppBoxRowNum(3);
        // 默认最多显示前9个应用供选择
        ArrayList<ResolveInfo> appList = (ArrayList) InstalledAppQuery.query(context);
        int pickNum = 9;
        // The pick is capped at the list size, so fewer installed apps give a shorter array and no
        // apps give an empty one.
        int maxSize = Math.min(pickNum, appList.size());
        String[] pkgArr = new String[maxSize];
        for (int i = 0; i < maxSize; i++) {
            pkgArr[i] = appList.get(i).activityInfo.packageName;
        }

        // 创建小部件
        BaseCollectionWidget widgetView = FrameWorkWidget.createWidget(context, widget);
        widgetView.onInitView();
        widgetView.onInitAdapter();
        GridAppBoxView gridAppBoxView = (GridAppBoxView) widgetView;
        PickApps pickApps = new PickApps();
        StringBuilder b = new StringBuilder();
        // Package names are joined with "&" and no trailing separator. For example, a.b and c.d
        // become "a.b&c.d", and with zero apps the string is empty.
        for (int i = 0; i < maxSize; i++) {
            b.append(pkgArr[i]);
            if (i != maxSize - 1) {
                b.append("&");
            }
        }
        // The value returned by setAppList is kept, not the PickApps instance created above.
        pickApps = pickApps.setAppList(b.toString());
        gridAppBoxView.pickApps = pickApps;
        gridAppBoxView.register();
        return WidgetFactory.apply(context, gridAppBoxView);
    }
}
