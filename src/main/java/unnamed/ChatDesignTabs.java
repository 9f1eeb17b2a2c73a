/*
 * Builds five design panels for the chat-style widget: bubble colours and radius, font, avatar,
 * friend list, and a padding entry. Each ContainerFragment's ViewBinder appends rows to the panel
 * root, and every row is constructed with that panel's ListenerDispatcher. The bubble and font
 * settings each have separate transparency rows for the left and right sides. The padding panel
 * reads the static WidgetDesignActivity.currentWidget while it binds, so that field must be set
 * before the panel builds its views.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.AppWidget;

public class ChatDesignTabs implements DesignTabProvider {
    @Override
    public ContainerFragment[] createTabs(Context context, AppWidget app_widget) {
        ContainerFragment backgroundColorTab = ContainerFragment.create(context,
                29, new ContainerFragment.ViewBinder() {
                    @Override
                    public void bind(ViewGroup root, ContainerFragment.ListenerDispatcher dispatcher) {
                        // BubbleColorEditor's dialog decides whether a picked colour goes to the
                        // left or the right bubble. The two rows after it set transparency for
                        // each side separately.
                        root.addView(new BubbleColorEditor(dispatcher).build());
                        root.addView(new ChatBubbleColorItem(dispatcher).buildWithTitle("左侧气泡颜色透明度"));
                        root.addView(new BubbleColorItem(dispatcher).buildWithTitle("右侧气泡颜色透明度"));
                        root.addView(new BubbleRadiusTab(dispatcher).build());
                    }
                });

        ContainerFragment fontColorTab = ContainerFragment.createNamed(
                context, 1, "字体", new ContainerFragment.ViewBinder() {
                    @Override
                    public void bind(ViewGroup root, ContainerFragment.ListenerDispatcher dispatcher) {
                        root.addView(new FontItem(dispatcher).build());
                        root.addView(new LeftFontAlphaItem(dispatcher).buildWithTitle("左侧字体颜色透明度"));
                        // FontColorSlider registers itself with this dispatcher and reacts only to
                        // the chat_right_font_color key, which matches its right-side title.
                        root.addView(new FontColorSlider(dispatcher).buildWithTitle("右侧字体颜色透明度"));
                        root.addView(new FontStyleItem(dispatcher).build());
                        root.addView(new FontSizeItem(dispatcher).build());
                    }
                });

        ContainerFragment imageItemsTab = ContainerFragment.createNamed(
                context, 8, "头像", new ContainerFragment.ViewBinder() {
                    @Override
                    public void bind(ViewGroup root, ContainerFragment.ListenerDispatcher dispatcher) {
                        // The avatar panel adds the ImageSettingHost row before the AvatarItem
                        // row.
                        root.addView(new ImageSettingHost(dispatcher).build());
                        root.addView(new AvatarItem(dispatcher).build());
                    }
                });


        ContainerFragment friendListTab = ContainerFragment.create(
                context, 11, new ContainerFragment.ViewBinder() {
                    @Override
                    public void bind(ViewGroup root, ContainerFragment.ListenerDispatcher dispatcher) {
                        // The friend panel adds three rows in a fixed order, all sharing one
                        // dispatcher.
                        root.addView(new FriendPresenter(dispatcher).build());
                        root.addView(new FriendItem(dispatcher).build());
                        root.addView(new FriendListItem(dispatcher).build());
                    }
                });


        ContainerFragment paddingTab = ContainerFragment.create(context, 15, new ContainerFragment.ViewBinder() {
            @Override
            public void bind(ViewGroup root, ContainerFragment.ListenerDispatcher dispatcher) {
                // 使用分发器所属面板的上下文
                View paddingView = View.inflate(dispatcher.getContext(), R.layout.feature_entry, null);
                TextView textView = paddingView.findViewById(R.id.add_text);
                // The label comes from the titleRes of the WidgetType that matches the current
                // widget's type. When titleRes is 0, which is not a valid resource id, the label
                // falls back to R.string.card_padding; any other value is passed to setText as a
                // string resource.
                int typeId = WidgetType.fromId(WidgetDesignActivity.currentWidget.getAppWidgetType()).titleRes;
                textView.setText(typeId == 0 ? R.string.card_padding : typeId);
                root.addView(paddingView);
            }
        });
        // The array lists the panels in the order they were created: bubble, font, avatar, friend,
        // padding.
        return new ContainerFragment[] {
                backgroundColorTab,
                fontColorTab,
                imageItemsTab,
                friendListTab,
                paddingTab
        };
    }
}
