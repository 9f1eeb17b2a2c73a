/*
 * Supplies the four design tabs of this widget type by overriding createTabs directly, so the
 * provider's fallback chain is never used. Each tab's binder adds rows to its page's parent view.
 * The two seek rows read from and write to the style of WidgetDesignActivity.currentWidget and
 * save it on every change. The last tab comes ready-made from PreviewTabs.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;

// 哆啦A梦：文本、字号、图片和边距
public class DoraemonPreview implements DesignTabProvider {
    @Override
    public ContainerFragment[] createTabs(Context context, AppWidget widget) {
        // The order of the array, not the number passed to createNamed, sets each tab's place in
        // the pager.
        return new ContainerFragment[]{
                ContainerFragment.createNamed(context, 0, "背景", (ViewGroup parent, ContainerFragment.ListenerDispatcher dispatcher) -> {
                    // This tab holds only the corner radius control.
                    parent.addView(new RoundRadiusController(dispatcher).createView());
                }),
                ContainerFragment.createNamed(context, 1, "字体", (ViewGroup parent, ContainerFragment.ListenerDispatcher dispatcher) -> {
                    parent.addView(new DialogTextSetting(dispatcher).createView());
                    parent.addView(new SeekValueItem(dispatcher) {
                        @Override
                        public String label() {
                            return "字体大小";
                        }

                        @Override
                        public int max() {
                            return 60;
                        }

                        @Override
                        public int getValue() {
                            // Read from the live currentWidget each time, so the bar shows the
                            // stored size even after another row has changed the style.
                            return WidgetDesignActivity.currentWidget.getWidgetStyle().getDoraemonFontSize();
                        }

                        @Override
                        public void setValue(int value) {
                            // The style is fetched fresh and saved by its own id on every value
                            // change, so each move of the bar is a write.
                            WidgetStyle style = WidgetDesignActivity.currentWidget.getWidgetStyle();
                            style.setDoraemonFontSize(value);
                            style.update(style.getId());
                        }
                    }.createView());
                }),
                ContainerFragment.createNamed(context, 8, "头像", (ViewGroup parent, ContainerFragment.ListenerDispatcher dispatcher) -> {
                    parent.addView(new AvatarItem(dispatcher).createView());
                    parent.addView(new SeekValueItem(dispatcher) {
                        @Override
                        public String label() {
                            return "图片边距";
                        }

                        @Override
                        public int max() {
                            // The padding bar stops at 50, below the font bar's 60.
                            return 50;
                        }

                        @Override
                        public int getValue() {
                            // Same read-on-demand pattern as the font size row, against the
                            // padding field.
                            return WidgetDesignActivity.currentWidget.getWidgetStyle().getDoraemonPadding();
                        }

                        @Override
                        public void setValue(int value) {
                            WidgetStyle style = WidgetDesignActivity.currentWidget.getWidgetStyle();
                            style.setDoraemonPadding(value);
                            style.update(style.getId());
                        }
                    }.createView());
                }),
                PreviewTabs.backgroundList(context),
        };
    }
}
