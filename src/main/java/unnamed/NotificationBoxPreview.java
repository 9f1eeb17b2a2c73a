/*
 * Supplies five design tabs: the shared background and font tabs, then three built in place that
 * hold the icon color picker, the app picker and the shape control.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.app.db.AppWidget;

// 通知盒子：另有图标颜色和要收的APP
public class NotificationBoxPreview implements DesignTabProvider {
    @Override
    public ContainerFragment[] createTabs(Context context, AppWidget widget) {
        return new ContainerFragment[]{
                PreviewTabs.background(context),
                PreviewTabs.font(context),
                ContainerFragment.create(context, 12, (ViewGroup parent, ContainerFragment.ListenerDispatcher dispatcher) -> {
                    // Each builder adds its single control to the tab's parent, with the
                    // dispatcher that the tab passes in.
                    parent.addView(new NotificationIconColorItem(dispatcher).withTitle("选取图标颜色"));
                }),
                ContainerFragment.create(context, 10, (ViewGroup parent, ContainerFragment.ListenerDispatcher dispatcher) -> {
                    parent.addView(new PickAppsItem(dispatcher).createView());
                }),
                ContainerFragment.create(context, 27, (ViewGroup parent, ContainerFragment.ListenerDispatcher dispatcher) -> {
                    parent.addView(new ShapeItem(dispatcher).createView());
                }),
        };
    }
}
