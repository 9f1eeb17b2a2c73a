/*
 * Builds seven design panels for the profile-style widget: background colour, font, date, counter,
 * background extras, background list and padding. Only the font panel and the background-extras
 * panel use createNamed; the others use create with just a number. The padding panel reads
 * WidgetDesignActivity.currentWidget while it binds.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.AppWidget;

public class ProfileDesignTabs implements DesignTabProvider {
    @Override
    public ContainerFragment[] createTabs(Context context, AppWidget app_widget) {
        ContainerFragment backgroundColorTab = ContainerFragment.create(context,
                0, new ContainerFragment.ViewBinder() {
                    @Override
                    public void bind(ViewGroup root, ContainerFragment.ListenerDispatcher dispatcher) {
                        // Unlike the other providers, this panel stops after these two rows. The
                        // rows added by AppUtils.addTwoViews are placed in alphaSettingTab further
                        // down instead.
                        root.addView(new BubbleColorTab(dispatcher).buildWithTitle("选取背景颜色"));
                        root.addView(new BubbleAlphaTab(dispatcher).buildWithTitle("背景颜色透明度"));
                    }
                });

        ContainerFragment fontColorTab = ContainerFragment.createNamed(
                context, 1, "字体", new ContainerFragment.ViewBinder() {
                    @Override
                    public void bind(ViewGroup root, ContainerFragment.ListenerDispatcher dispatcher) {
                        // A single call receives both font row titles together with the root.
                        AppUtils.addTwoViewsWithText(dispatcher, "选取字体颜色", root, dispatcher, "字体颜色透明度");

                    }
                });

        ContainerFragment dateTab = ContainerFragment.create(context, 19, new ContainerFragment.ViewBinder() {
            @Override
            public void bind(ViewGroup root, ContainerFragment.ListenerDispatcher dispatcher) {
                // The date panel holds just one DateItem row.
                root.addView(new DateItem(dispatcher).build());
            }
        });

        ContainerFragment counterTab = ContainerFragment.create(context, 6, new ContainerFragment.ViewBinder() {
            @Override
            public void bind(ViewGroup root, ContainerFragment.ListenerDispatcher dispatcher) {
                // CounterItem is added before DialogTextSetting, so it appears first in the panel.
                root.addView(new CounterItem(dispatcher).build());
                root.addView(new DialogTextSetting(dispatcher).build());
            }
        });

        // This is the only panel here titled 背景; it holds just the rows that addTwoViews adds.
        ContainerFragment alphaSettingTab = ContainerFragment.createNamed(context, 2, "背景", new ContainerFragment.ViewBinder() {
            @Override
            public void bind(ViewGroup root, ContainerFragment.ListenerDispatcher dispatcher) {
                AppUtils.addTwoViews(dispatcher, root, dispatcher);
            }
        });

        ContainerFragment backgroundListTab = ContainerFragment.create(
                context, 27, new ContainerFragment.ViewBinder() {
                    @Override
                    public void bind(ViewGroup root, ContainerFragment.ListenerDispatcher dispatcher) {
                        BackgroundUtils.addBackgroundItems(dispatcher, root, dispatcher);
                    }
                });

        ContainerFragment paddingTab = ContainerFragment.create(context, 15, new ContainerFragment.ViewBinder() {
            @Override
            public void bind(ViewGroup root, ContainerFragment.ListenerDispatcher dispatcher) {
                // 使用分发器所属面板的上下文
                View paddingView = View.inflate(dispatcher.getContext(), R.layout.feature_entry, null);
                TextView textView = paddingView.findViewById(R.id.add_text);
                // Example: if the current type's titleRes is 0, the text becomes card_padding;
                // otherwise titleRes itself is passed to setText.
                int typeId = WidgetType.fromId(WidgetDesignActivity.currentWidget.getAppWidgetType()).titleRes;
                textView.setText(typeId == 0 ? R.string.card_padding : typeId);
                root.addView(paddingView);
            }
        });

        // Seven panels, returned in the order they were created; the trailing comma adds no
        // element.
        return new ContainerFragment[] {
                backgroundColorTab,
                fontColorTab,
                dateTab,
                counterTab,
                alphaSettingTab,
                backgroundListTab,
                paddingTab,
        };
    }
}
