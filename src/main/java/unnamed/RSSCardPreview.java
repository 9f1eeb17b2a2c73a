/*
 * Builds the design tabs of the RSS card widget. The shared colour-background, font and
 * background-list tabs come from PreviewTabs, plus a tab of type 18 that holds the RSS source
 * button and two choice rows. Each choice row reads its current value from the feature of the
 * widget being designed. On a change it stores the value and updates the feature row by id, so
 * every edit persists at once with no separate save step.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;

// 卡片·RSS订阅：另有预览图和打开方式
public class RSSCardPreview implements DesignTabProvider {
    @Override
    public ContainerFragment[] createTabs(Context context, AppWidget widget) {
        return new ContainerFragment[]{
                PreviewTabs.colourBackground(context),
                PreviewTabs.font(context),
                ContainerFragment.create(context, 18, (ViewGroup parent, ContainerFragment.ListenerDispatcher dispatcher) -> {
                    parent.addView(new RssSourceItem(dispatcher).createView());
                    parent.addView(new ChoiceItem(dispatcher) {
                        @Override
                        public String label() {
                            return "文章预览图";
                        }

                        @Override
                        public String[] labels() {
                            return new String[]{"显示", "隐藏"};
                        }

                        @Override
                        public int[] values() {
                            // Labels and values pair by position: 0 is "显示" and 1 is "隐藏", so a
                            // stored rssLoadImg of 0 shows article images.
                            return new int[]{0, 1};
                        }

                        @Override
                        public int getValue() {
                            return WidgetDesignActivity.currentWidget.getWidgetFeature().getRssLoadImg();
                        }

                        @Override
                        public void setValue(int value) {
                            WidgetFeature feature = WidgetDesignActivity.currentWidget.getWidgetFeature();
                            feature.setRssLoadImg(value);
                            // The value is written and the row updated on every change, not
                            // batched until the designer closes.
                            feature.update(feature.getId());
                        }
                    }.createView());
                    parent.addView(new ChoiceItem(dispatcher) {
                        @Override
                        public String label() {
                            return "打开文章";
                        }

                        @Override
                        public String[] labels() {
                            return new String[]{"浏览器", "内置网页"};
                        }

                        @Override
                        public int[] values() {
                            // Paired by position with labels(): 0 opens an article in the browser
                            // and 1 in the built-in web page.
                            return new int[]{0, 1};
                        }

                        @Override
                        public int getValue() {
                            return WidgetDesignActivity.currentWidget.getWidgetFeature().getRssLoadCache();
                        }

                        @Override
                        public void setValue(int value) {
                            WidgetFeature feature = WidgetDesignActivity.currentWidget.getWidgetFeature();
                            // rssLoadCache holds the opening mode chosen by this row: 0 for the
                            // browser, 1 for the built-in page.
                            feature.setRssLoadCache(value);
                            feature.update(feature.getId());
                        }
                    }.createView());
                }),
                PreviewTabs.backgroundList(context),
        };
    }
}
