/*
 * Lists the sentence block's design tabs in order: colour and background, then a font tab built
 * here instead of the shared one, then profile, then description.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.app.db.AppWidget;

// 方块·句子集：同卡片句子集
public class BlockSentencePreview implements DesignTabProvider {
    @Override
    public ContainerFragment[] createTabs(Context context, AppWidget widget) {
        return new ContainerFragment[]{
                PreviewTabs.colourBackground(context),
                ContainerFragment.createNamed(context, 1, "字体", (ViewGroup parent, ContainerFragment.ListenerDispatcher dispatcher) -> {
                    // This adds two titled items labelled for font colour and its transparency;
                    // unlike BlockTextPreview's font tab, this one has no text field.
                    AppUtils.addTwoViewsWithText(dispatcher, "选取字体颜色", parent, dispatcher, "字体颜色透明度");
                    parent.addView(new FontStyleItem(dispatcher).createView());
                }),
                ContainerFragment.create(context, 14, (ViewGroup parent, ContainerFragment.ListenerDispatcher dispatcher) -> {
                    parent.addView(new ProfileSettingItem(dispatcher).createView());
                    parent.addView(new ProfileDetailItem(dispatcher).createView());
                }),
                PreviewTabs.description(context),
        };
    }
}
