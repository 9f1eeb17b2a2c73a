/*
 * Supplies the design tabs of the weather bubble widget: shared bubble tabs from PreviewTabs, plus
 * font, avatar, weather and tap-target tabs that lambdas fill in. Each lambda adds items built
 * with the dispatcher its tab hands in, so edits from any item reach that tab's listener. The
 * array order is the tab order given to the caller.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.app.db.AppWidget;

// 气泡·天气：同气泡时钟，另有城市
public class WeatherPreview implements DesignTabProvider {
    @Override
    public ContainerFragment[] createTabs(Context context, AppWidget widget) {
        return new ContainerFragment[]{
                PreviewTabs.bubble(context),
                ContainerFragment.createNamed(context, 1, "字体", (ViewGroup parent, ContainerFragment.ListenerDispatcher dispatcher) -> {
                    // The picker and the alpha item share the font colour code. The alpha item
                    // changes only its AA byte, so the picked RGB is kept.
                    parent.addView(new FontColorPicker(dispatcher).withTitle("选取字体颜色"));
                    parent.addView(new FontAlphaItem(dispatcher).withTitle("字体颜色透明度"));
                    parent.addView(new FontSizeItem(dispatcher).createView());
                }),
                ContainerFragment.createNamed(context, 8, "头像", (ViewGroup parent, ContainerFragment.ListenerDispatcher dispatcher) -> {
                    parent.addView(new AvatarItem(dispatcher).createView());
                }),
                PreviewTabs.bubbleLayout(context),
                ContainerFragment.createNamed(context, 5, "天气", (ViewGroup parent, ContainerFragment.ListenerDispatcher dispatcher) -> {
                    // City name, city id and the update button share one tab. The first two clear
                    // the update time when they save; the button clears it without changing the
                    // city.
                    parent.addView(new WeatherCityItem(dispatcher).createView());
                    parent.addView(new WeatherCityIdItem(dispatcher).createView());
                    parent.addView(new WeatherUpdateItem(dispatcher).createView());
                }),
                ContainerFragment.create(context, 16, (ViewGroup parent, ContainerFragment.ListenerDispatcher dispatcher) -> {
                    // Only this tab is made with create rather than createNamed, so it is the one
                    // tab here given no title string.
                    parent.addView(new TapJumpAppPicker(dispatcher).withTitle("选取点击天气区域跳转的APP"));
                }),
        };
    }
}
