/*
 * Lists the text block's design tabs: colour and background, then a font tab that puts the text
 * field first. After it come an avatar tab for picking, toggling and sizing the image, and a click
 * tab.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.app.db.AppWidget;

// 方块·文字：文本、图片及其显示方式、点击
public class BlockTextPreview implements DesignTabProvider {
    @Override
    public ContainerFragment[] createTabs(Context context, AppWidget widget) {
        return new ContainerFragment[]{
                PreviewTabs.colourBackground(context),
                ContainerFragment.createNamed(context, 1, "字体", (ViewGroup parent, ContainerFragment.ListenerDispatcher dispatcher) -> {
                    parent.addView(new DialogTextSetting(dispatcher).createView());
                    AppUtils.addTwoViewsWithText(dispatcher, "选取字体颜色", parent, dispatcher, "字体颜色透明度");
                    parent.addView(new FontStyleItem(dispatcher).createView());
                }),
                ContainerFragment.createNamed(context, 8, "头像", (ViewGroup parent, ContainerFragment.ListenerDispatcher dispatcher) -> {
                    parent.addView(new PickImageTab(dispatcher).createView());
                    parent.addView(new ImageShowToggleSetting(dispatcher).createView());
                    parent.addView(new AvatarSizeItem(dispatcher).createView());
                }),
                PreviewTabs.click(context, "选取点击小部件跳转的APP"),
        };
    }
}
