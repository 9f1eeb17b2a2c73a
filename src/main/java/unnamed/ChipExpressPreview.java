/*
 * Builds the express chip's design tabs. Besides the shared chip, layout and avatar tabs, its font
 * tab starts with a text setting, and a tab created with 18 adds an inline TextInputItem for the
 * tracking number. That item reads and writes WidgetDesignActivity.currentWidget directly rather
 * than going through the dispatcher, so a current widget must be set while the tab is shown.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;

// 弹幕·快递：另有快递单号
public class ChipExpressPreview implements DesignTabProvider {
    @Override
    public ContainerFragment[] createTabs(Context context, AppWidget widget) {
        return new ContainerFragment[]{
                PreviewTabs.chip(context),
                ContainerFragment.createNamed(context, 1, "字体", (ViewGroup parent, ContainerFragment.ListenerDispatcher dispatcher) -> {
                    parent.addView(new DialogTextSetting(dispatcher).createView());
                    parent.addView(new FontColorPicker(dispatcher).withTitle("选取字体颜色"));
                    parent.addView(new FontAlphaItem(dispatcher).withTitle("字体颜色透明度"));
                    parent.addView(new FontStyleItem(dispatcher).createView());
                    parent.addView(new FontSizeItem(dispatcher).createView());
                }),
                ContainerFragment.createNamed(context, 8, "头像", (ViewGroup parent, ContainerFragment.ListenerDispatcher dispatcher) -> {
                    parent.addView(new AvatarItem(dispatcher).createView());
                }),
                PreviewTabs.chipLayout(context),
                ContainerFragment.create(context, 18, (ViewGroup parent, ContainerFragment.ListenerDispatcher dispatcher) -> {
                    parent.addView(new TextInputItem(dispatcher) {
                        @Override
                        public String label() {
                            return "设置快递单号";
                        }

                        @Override
                        public String getText() {
                            // The number is read from the shared currentWidget each time, so it
                            // reflects the widget being designed when the field is shown.
                            return WidgetDesignActivity.currentWidget.getWidgetFeature().getExpressNum();
                        }

                        @Override
                        public boolean setText(String text) {
                            WidgetFeature feature = WidgetDesignActivity.currentWidget.getWidgetFeature();
                            // The text is trimmed before storing, so an entry of only spaces is
                            // saved as empty. update(id) writes the row back at once, and true
                            // reports the text as accepted even when it is empty.
                            feature.setExpressNum(text.trim());
                            feature.update(feature.getId());
                            return true;
                        }
                    }.createView());
                }),
        };
    }
}
