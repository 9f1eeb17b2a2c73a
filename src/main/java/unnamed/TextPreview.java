/*
 * Lists the design tabs for the bubble text widget. The bubble, bubble-layout and click tabs come
 * from PreviewTabs. The two named tabs are built here: their lambdas add setting views to the
 * tab's parent, each view getting that tab's dispatcher.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.app.db.AppWidget;

// 气泡·文字：同气泡句子集，另有设置文本
public class TextPreview implements DesignTabProvider {
    @Override
    public ContainerFragment[] createTabs(Context context, AppWidget widget) {
        return new ContainerFragment[]{
                PreviewTabs.bubble(context),
                ContainerFragment.createNamed(context, 1, "字体", (ViewGroup parent, ContainerFragment.ListenerDispatcher dispatcher) -> {
                    parent.addView(new DialogTextSetting(dispatcher).createView());
                    parent.addView(new FontColorPicker(dispatcher).withTitle("选取字体颜色"));
                    parent.addView(new FontAlphaItem(dispatcher).withTitle("字体颜色透明度"));
                    parent.addView(new FontStyleItem(dispatcher).createView());
                    parent.addView(new FontSizeItem(dispatcher).createView());
                }),
                ContainerFragment.createNamed(context, 8, "头像", (ViewGroup parent, ContainerFragment.ListenerDispatcher dispatcher) -> {
                    parent.addView(new AvatarItem(dispatcher).createView());
                    parent.addView(new AvatarSizeItem(dispatcher).createView());
                }),
                PreviewTabs.bubbleLayout(context),
                PreviewTabs.click(context, "点击头像跳转APP"),
        };
    }
}
