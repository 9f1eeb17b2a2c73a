/*
 * Supplies this kind's design tabs: the shared colour background tab, and a 字体 tab that puts a
 * DialogHost view above the font colour and alpha rows.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.app.db.AppWidget;

// 自定某站Logo：左侧文本
public class PrSiteLogoPreview implements DesignTabProvider {
    @Override
    public ContainerFragment[] createTabs(Context context, AppWidget widget) {
        // Tabs appear in array order; ids 0 and 1 are the same as those of
        // PreviewTabs.colourBackground and PreviewTabs.font.
        return new ContainerFragment[]{
                PreviewTabs.colourBackground(context),
                ContainerFragment.createNamed(context, 1, "字体", (ViewGroup parent, ContainerFragment.ListenerDispatcher dispatcher) -> {
                    parent.addView(new DialogHost(dispatcher).createView());
                    // The dispatcher is passed as both the first and the fourth argument, the same
                    // way PreviewTabs.font calls this helper.
                    AppUtils.addTwoViewsWithText(dispatcher, "选取字体颜色", parent, dispatcher, "字体颜色透明度");
                }),
        };
    }
}
