/*
 * Supplies the goal widget's four design tabs: the shared colour, font and background tabs, plus
 * one for the progress bar colour.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.app.db.AppWidget;

// 目标达成：另有进度条颜色
public class TargetPreview implements DesignTabProvider {
    @Override
    public ContainerFragment[] createTabs(Context context, AppWidget widget) {
        return new ContainerFragment[]{
                PreviewTabs.colourBackground(context),
                PreviewTabs.font(context),
                ContainerFragment.create(context, 18, (ViewGroup parent, ContainerFragment.ListenerDispatcher dispatcher) -> {
                    parent.addView(new ProgressBarColorItem(dispatcher).createView());
                }),
                PreviewTabs.backgroundList(context),
        };
    }
}
