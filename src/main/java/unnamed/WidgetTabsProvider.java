/*
 * Builds the design tabs for this widget. A background tab and a font tab come first, then a tab
 * created from id 6 and the shared background tab created from id 27. Each tab's ViewBinder adds
 * views to the parent it is given and passes the same dispatcher to all of them, so settings in
 * one tab can notify the others. The font tab hands both of its labels to
 * AppUtils.addTwoViewsWithText instead of building the picker and slider itself. Tab 6 holds a
 * title text setting followed by TimeListSortPanel.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.app.db.AppWidget;

public class WidgetTabsProvider implements DesignTabProvider {
    @Override
    public ContainerFragment[] createTabs(Context context, AppWidget widget) {

        // The array order fixes the tab order. The indices 0 and 1 go only to the two named tabs,
        // while the last two use create with ids 6 and 27.
        return new ContainerFragment[] {
                ContainerFragment.createNamed(context, 0, "背景", new ContainerFragment.ViewBinder() {
                    @Override
                    public void bind(ViewGroup parent, ContainerFragment.ListenerDispatcher dispatcher) {
                        parent.addView(new BubbleColorTab(dispatcher).build("选取背景颜色"));
                        parent.addView(new BubbleAlphaTab(dispatcher).build("背景颜色透明度"));
                        AppUtils.addTwoViews(dispatcher, parent, dispatcher);
                    }
                }),
                ContainerFragment.createNamed(context, 1, "字体", new ContainerFragment.ViewBinder() {
                    @Override
                    public void bind(ViewGroup parent, ContainerFragment.ListenerDispatcher dispatcher) {
                        // The two labels come after different arguments, the colour label after
                        // the first dispatcher and the alpha label last, following AppUtils'
                        // parameter order.
                        AppUtils.addTwoViewsWithText(dispatcher,"选取字体颜色",parent, dispatcher,"字体颜色透明度");
                    }
                }),
                ContainerFragment.create(context, 6, new ContainerFragment.ViewBinder() {
                    @Override
                    public void bind(ViewGroup parent, ContainerFragment.ListenerDispatcher dispatcher) {
                        // The text setting is built with a label here through build, not
                        // createView, so its heading is the title-text string.
                        parent.addView(new DialogTextSetting(dispatcher).build("标题文本"));
                        parent.addView(new TimeListSortPanel(dispatcher).createView());
                    }
                }),
                ContainerFragment.create(context, 27, new ContainerFragment.ViewBinder() {
                    @Override
                    public void bind(ViewGroup parent, ContainerFragment.ListenerDispatcher dispatcher) {
                        BackgroundUtils.addBackgroundItems(dispatcher, parent, dispatcher);
                    }
                }),


        };
    }
}
