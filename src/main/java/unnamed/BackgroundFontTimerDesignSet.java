/*
 * Builds four design pages for a timer widget: background, font, a titled timing page, and a page
 * filled by BackgroundUtils. Design sets that use AppUtils.addTwoViewsWithText for fonts get only
 * that helper's items; this font page adds its four items directly, which lets text style and text
 * size follow colour and alpha. Each ContainerFragment's ViewBinder appends views to the page
 * container and passes them the fragment's ListenerDispatcher.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.app.db.AppWidget;

public class BackgroundFontTimerDesignSet implements DesignTabProvider {
    @Override
    public ContainerFragment[] createDesignItems(Context context, AppWidget widget) {
        return new ContainerFragment[]{
                ContainerFragment.createNamed(context, 0, "背景", new ContainerFragment.ViewBinder() {
                    @Override
                    public void bind(ViewGroup container, ContainerFragment.ListenerDispatcher callback) {
                        container.addView(new BubbleColorTab(callback).buildWithTitle("选取背景颜色"));
                        container.addView(new BubbleAlphaTab(callback).buildWithTitle("背景颜色透明度"));
                        AppUtils.addTwoViews(callback, container, callback);
                    }
                }),
                ContainerFragment.createNamed(context, 1, "字体", new ContainerFragment.ViewBinder() {
                    @Override
                    public void bind(ViewGroup container, ContainerFragment.ListenerDispatcher callback) {
                        // Colour, alpha, style and size are added in that order, which is the
                        // order shown on the page.
                        container.addView(new FontColorPicker(callback).buildWithTitle("选取字体颜色"));
                        container.addView(new FontAlphaItem(callback).buildWithTitle("字体颜色透明度"));
                        container.addView(new TextStyleItem(callback).build());
                        container.addView(new TextSizeItem(callback).build());
                    }
                }),
                ContainerFragment.createNamed(context, 6, "计时", new ContainerFragment.ViewBinder() {
                    @Override
                    public void bind(ViewGroup container, ContainerFragment.ListenerDispatcher callback) {
                        // The shortcut item comes before the control button colour picker.
                        container.addView(new TimerShortcutItem(callback).build());
                        container.addView(new ControlButtonColorItem(callback).buildWithTitle("选取控制按钮颜色"));
                    }
                }),
                ContainerFragment.create(context, 27, new ContainerFragment.ViewBinder() {
                    @Override
                    public void bind(ViewGroup container, ContainerFragment.ListenerDispatcher callback) {
                        BackgroundUtils.addSizeItems(callback, container, callback);
                    }
                }),
        };
    }

}
