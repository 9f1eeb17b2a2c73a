/*
 * Supplies two design tabs: one built in place that holds the image picker and the corner-radius
 * control, both wired to the tab's dispatcher, and the shared click tab with its app-pick prompt.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.app.db.AppWidget;

// 桌面图片：图片及其显示方式、圆角、点击
public class NewImagePreview implements DesignTabProvider {
    @Override
    public ContainerFragment[] createTabs(Context context, AppWidget widget) {
        return new ContainerFragment[]{
                ContainerFragment.create(context, 18, (ViewGroup parent, ContainerFragment.ListenerDispatcher dispatcher) -> {
                    parent.addView(new ImagePickerTab(dispatcher).createView());
                    parent.addView(new RoundRadiusController(dispatcher).createView());
                }),
                PreviewTabs.click(context, "选取点击小部件跳转的APP"),
        };
    }
}
