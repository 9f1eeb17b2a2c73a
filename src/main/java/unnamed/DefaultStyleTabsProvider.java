/*
 * Builds the design tabs for the default widget style: a background tab, a font tab and two tabs
 * created by id. ContainerFragment fills each tab by calling its ViewBinder. Every row control is
 * constructed with that tab's ListenerDispatcher. Rows appear top to bottom in the order they are
 * added to parent, since addView appends.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.app.db.AppWidget;

public class DefaultStyleTabsProvider implements DesignTabProvider {

    @Override
    public ContainerFragment[] createTabs(Context context, AppWidget appWidget) {
        // The first two tabs get visible names through createNamed with indexes 0 and 1. The other
        // two pass only the ids 31 and 32 to create.
        return new ContainerFragment[]{
                ContainerFragment.createNamed(context, 0, "背景", new ContainerFragment.ViewBinder() {
                    @Override
                    public void bind(ViewGroup parent, ContainerFragment.ListenerDispatcher dispatcher) {
                        BubbleColorTab bubbleColorTab = new BubbleColorTab(dispatcher);
                        // setTitle returns the view to add. The radius row and the others come from
                        // createView instead.
                        parent.addView(bubbleColorTab.setTitle("选取背景颜色"));
                        // Background tab rows: color picker, color alpha, then the radius row.
                        BubbleAlphaTab bubbleAlphaTabA = new BubbleAlphaTab(dispatcher);
                        parent.addView(bubbleAlphaTabA.setTitle("背景颜色透明度"));
                        RoundRadiusController radiusController = new RoundRadiusController(dispatcher);
                        parent.addView(radiusController.createView());
                    }
                }),
                ContainerFragment.createNamed(context, 1, "字体", new ContainerFragment.ViewBinder() {
                    @Override
                    public void bind(ViewGroup parent, ContainerFragment.ListenerDispatcher dispatcher) {
                        // Font tab rows, top to bottom: color, color alpha, size, then the text
                        // shadow switch.
                        FontColorPicker colorPicker = new FontColorPicker(dispatcher);
                        parent.addView(colorPicker.setTitle("选取字体颜色"));
                        FontAlphaItem alphaItem = new FontAlphaItem(dispatcher);
                        parent.addView(alphaItem.setTitle("字体颜色透明度"));
                        FontSizeSetting setting = new FontSizeSetting(dispatcher);
                        parent.addView(setting.createView());
                        TextShadowSwitch shadowSwitch = new TextShadowSwitch(dispatcher);
                        parent.addView(shadowSwitch.createView());
                    }
                }),
                ContainerFragment.create(context, 31, new ContainerFragment.ViewBinder() {
                    @Override
                    public void bind(ViewGroup parent, ContainerFragment.ListenerDispatcher dispatcher) {
                        // The switch row goes above the panel color picker.
                        BlockBackgroundSwitch backgroundSwitch = new BlockBackgroundSwitch(dispatcher);
                        parent.addView(backgroundSwitch.createView());
                        SystemPanelColorSettings systemPanelColorSettings = new SystemPanelColorSettings(dispatcher);
                        parent.addView(systemPanelColorSettings.setTitle("选取板块颜色"));
                    }
                }),
                ContainerFragment.create(context, 32, new ContainerFragment.ViewBinder() {
                    @Override
                    public void bind(ViewGroup parent, ContainerFragment.ListenerDispatcher dispatcher) {
                        // The last tab holds this single row.
                        BlockStyleSwitch backgroundSwitch = new BlockStyleSwitch(dispatcher);
                        parent.addView(backgroundSwitch.createView());
                    }
                })
        };
    }

}
