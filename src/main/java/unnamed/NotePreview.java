/*
 * Supplies three design tabs: the shared background tab, a font tab titled 字体 built in place, and
 * the shared background list.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.app.db.AppWidget;

// 卡片·文字：同跑马灯的设计项
public class NotePreview implements DesignTabProvider {
    @Override
    public ContainerFragment[] createTabs(Context context, AppWidget widget) {
        return new ContainerFragment[]{
                PreviewTabs.background(context),
                ContainerFragment.createNamed(context, 1, "字体", (ViewGroup parent, ContainerFragment.ListenerDispatcher dispatcher) -> {
                    // The five font controls all get the tab's dispatcher; the two withTitle items
                    // get their captions here, while the others build their own views.
                    parent.addView(new DialogTextSetting(dispatcher).createView());
                    parent.addView(new FontColorPicker(dispatcher).withTitle("选取字体颜色"));
                    parent.addView(new FontAlphaItem(dispatcher).withTitle("字体颜色透明度"));
                    parent.addView(new FontStyleItem(dispatcher).createView());
                    parent.addView(new FontSizeItem(dispatcher).createView());
                }),
                PreviewTabs.backgroundList(context),
        };
    }
}
