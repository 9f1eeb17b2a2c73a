/*
 * Gives the web page widget a single design tab that holds one anonymous text input for the page
 * address. The input reads from and writes to the feature of WidgetDesignActivity.currentWidget
 * and saves each change straight away.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;

// 桌面网页：网页地址
public class WebViewPreview implements DesignTabProvider {
    @Override
    public ContainerFragment[] createTabs(Context context, AppWidget widget) {
        return new ContainerFragment[]{
                ContainerFragment.create(context, 18, (ViewGroup parent, ContainerFragment.ListenerDispatcher dispatcher) -> {
                    parent.addView(new TextInputItem(dispatcher) {
                        @Override
                        public String label() {
                            return "设置网页地址";
                        }

                        @Override
                        public String getText() {
                            // The field shows whatever address is currently stored on the widget
                            // being designed.
                            return WidgetDesignActivity.currentWidget.getWidgetFeature().getWebViewUrl();
                        }

                        @Override
                        public boolean setText(String text) {
                            WidgetFeature feature = WidgetDesignActivity.currentWidget.getWidgetFeature();
                            // Only surrounding spaces are removed before the address is stored.
                            // The text is not checked any further here.
                            feature.setWebViewUrl(text.trim());
                            // update writes the feature row under its own id.
                            feature.update(feature.getId());
                            return true;
                        }

                        // 新地址要重新截取网页
                        @Override
                        public void refresh() {
                            // reloadData builds the widget again from the stored feature, which
                            // now holds the new address.
                            reloadData();
                        }
                    }.createView());
                }),
        };
    }
}
