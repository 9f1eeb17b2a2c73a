package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.AppWidget;

public class BackgroundFontCounterTitleDesignSet implements DesignTabProvider {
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
                        AppUtils.addTwoViewsWithText(callback, "选取字体颜色", container, callback, "字体颜色透明度");
                    }
                }),
                ContainerFragment.create(context, 13, new ContainerFragment.ViewBinder() {
                    @Override
                    public void bind(ViewGroup container, ContainerFragment.ListenerDispatcher callback) {
                        // The title editor is added before the counter dialog item, which fixes
                        // their order on the page.
                        container.addView(new DialogTextSetting(callback).buildWithTitle("设置计数器标题"));
                        container.addView(new CounterInitDialogListener(callback).build());
                    }
                }),
                ContainerFragment.create(context, 27, new ContainerFragment.ViewBinder() {
                    @Override
                    public void bind(ViewGroup container, ContainerFragment.ListenerDispatcher callback) {
                        BackgroundUtils.addSizeItems(callback, container, callback);
                    }
                }),
                ContainerFragment.create(context, 15, new ContainerFragment.ViewBinder() {
                    @Override
                    public void bind(ViewGroup container, ContainerFragment.ListenerDispatcher callback) {
                        // Created without a parent; the container gives it default layout
                        // parameters once addView attaches it.
                        View optionalView = View.inflate(context, R.layout.widget_description_view, null);
                        TextView textView = optionalView.findViewById(R.id.widget_description_text);
                        // The registry is keyed by the current widget's type, so all widgets of
                        // one type show the same description.
                        int descriptionRes = WidgetTypeRegistry.get(WidgetDesignActivity.currentWidget.getAppWidgetType()).descriptionRes;
                        // fall back to the default text when the widget type has none
                        textView.setText(descriptionRes == 0 ? R.string.widget_description_default : descriptionRes);
                        container.addView(optionalView);
                    }
                }),
        };
    }

}
