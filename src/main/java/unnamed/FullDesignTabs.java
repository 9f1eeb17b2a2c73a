/*
 * Builds six design panels: background colour, font, profile items, theme settings, a background
 * list, and a padding entry. Each ContainerFragment gets a ViewBinder that appends rows to the
 * panel root with the dispatcher passed to bind. Only the first two panels are created through
 * createNamed with a title. The variable imageItemsTab holds the padding-entry panel, which reads
 * the static WidgetDesignActivity.currentWidget when it binds. The returned array keeps the order
 * in which the panels are created.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.AppWidget;

public class FullDesignTabs implements DesignTabProvider {
    @Override
    public ContainerFragment[] createTabs(Context context, AppWidget app_widget) {
        ContainerFragment backgroundAndFontTab = ContainerFragment.createNamed(
                context, 0, "背景", new ContainerFragment.ViewBinder() {
                    @Override
                    public void bind(ViewGroup root, ContainerFragment.ListenerDispatcher dispatcher) {
                        root.addView(new BubbleColorTab(dispatcher).buildWithTitle("选取背景颜色"));
                        root.addView(new BubbleAlphaTab(dispatcher).buildWithTitle("背景颜色透明度"));
                        // After the two titled rows, AppUtils.addTwoViews appends more rows into
                        // the same root with the same dispatcher.
                        AppUtils.addTwoViews(dispatcher, root, dispatcher);
                    }
                }
        );

        ContainerFragment fontColorTab = ContainerFragment.createNamed(
                context, 1, "字体", new ContainerFragment.ViewBinder() {
                    @Override
                    public void bind(ViewGroup root, ContainerFragment.ListenerDispatcher listeners) {
                        // The colour and transparency rows get their headings from buildWithTitle,
                        // while the style and size rows use plain build.
                        root.addView(new FontColorPicker(listeners).buildWithTitle("选取字体颜色"));
                        root.addView(new FontAlphaItem(listeners).buildWithTitle("字体颜色透明度"));
                        root.addView(new FontStyleItem(listeners).build());
                        root.addView(new FontSizeItem(listeners).build());
                    }
                }
        );

       ContainerFragment profileItemsTab = ContainerFragment.create(
                context, 14, new ContainerFragment.ViewBinder() {
                    @Override
                    public void bind(ViewGroup root, ContainerFragment.ListenerDispatcher dispatcher) {
                        // ProfileSettingItem comes before ProfileDetailItem, and both are built
                        // with this panel's dispatcher.
                        root.addView(new ProfileSettingItem(dispatcher).build());
                        root.addView(new ProfileDetailItem(dispatcher).build());
                    }
                }
        );



        ContainerFragment themeSettingsTab = ContainerFragment.create(
                context, 3, new ContainerFragment.ViewBinder() {
                    @Override
                    public void bind(ViewGroup root, ContainerFragment.ListenerDispatcher dispatcher) {
                        // Each bind call builds new instances of the three theme rows, which are
                        // added in this fixed order.
                        root.addView(new ThemeSettingItem(dispatcher).build());
                        root.addView(new ThemeColorItem(dispatcher).build());
                        root.addView(new ThemeStyleItem(dispatcher).build());
                    }
                }
        );

        ContainerFragment backgroundListTab = ContainerFragment.create(
                context, 27, new ContainerFragment.ViewBinder() {
                    @Override
                    public void bind(ViewGroup root, ContainerFragment.ListenerDispatcher dispatcher) {
                        BackgroundUtils.addBackgroundItems(dispatcher, root, dispatcher);
                    }
                }
        );

        ContainerFragment imageItemsTab = ContainerFragment.create(
                context, 15, new ContainerFragment.ViewBinder() {
                    @Override
                    public void bind(ViewGroup root, ContainerFragment.ListenerDispatcher dispatcher) {
                        // 使用分发器所属面板的上下文
                        View paddingView = View.inflate(dispatcher.getContext(), R.layout.feature_entry, null);
                        TextView textView = paddingView.findViewById(R.id.add_text);
                        // When the current type's titleRes is 0, the card_padding string is shown.
                        // Any other value is used directly as the label's string resource.
                        int typeId = WidgetType.fromId(WidgetDesignActivity.currentWidget.getAppWidgetType()).titleRes;
                        textView.setText(typeId == 0 ? R.string.card_padding : typeId);
                        root.addView(paddingView);
                    }
                });
        // Panel order: background, font, profile, theme, background list, and the padding entry
        // last.
        return new ContainerFragment[]{
                backgroundAndFontTab,
                fontColorTab,
                profileItemsTab,
                themeSettingsTab,
                backgroundListTab,
                imageItemsTab
        };
    }

}
