/*
 * Builds the design tabs of the usage widget: colour, font, a settings tab, the background list
 * and the description. Building the tabs first shows the usage-access permission dialog. The
 * settings tab stacks app picking, list display type, icon pack and a layout choice. The layout
 * choice reads and writes the current widget's usageColNum as 1 or 2.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;

// 网格·APP使用时间统计：同卡片使用时间，另有列表或网格
public class GridUsageStatsPreview implements DesignTabProvider {
    @Override
    public ContainerFragment[] createTabs(Context context, AppWidget widget) {
        // This runs on every call, before any tab exists, so the permission dialog appears each
        // time the tabs are built.
        new UsagePermissionDialog().showPermissionDialog(context);
        return new ContainerFragment[]{
                PreviewTabs.colourBackground(context),
                PreviewTabs.font(context),
                ContainerFragment.create(context, 10, (ViewGroup parent, ContainerFragment.ListenerDispatcher dispatcher) -> {
                    parent.addView(new PickAppsItem(dispatcher).createView());
                    parent.addView(new AppListShowTypeItem(dispatcher).createView());
                    parent.addView(new IconPackPickItem(dispatcher).createView());
                    parent.addView(new ChoiceItem(dispatcher) {
                        @Override
                        public String label() {
                            return "排列方式";
                        }

                        @Override
                        public String[] labels() {
                            return new String[]{"列表", "网格"};
                        }

                        @Override
                        public int[] values() {
                            return new int[]{1, 2};
                        }

                        @Override
                        public int getValue() {
                            // 只有 1 是列表，其余（含未设置的 0）都是网格
                            return WidgetDesignActivity.currentWidget.getWidgetStyle().getUsageColNum() == 1 ? 1 : 2;
                        }

                        // Stores the chosen value straight as the column number and saves the
                        // style row at once. Picking 网格 stores 2, and getValue then reports 2, so
                        // the choice round-trips.
                        @Override
                        public void setValue(int value) {
                            WidgetStyle style = WidgetDesignActivity.currentWidget.getWidgetStyle();
                            style.setUsageColNum(value);
                            style.update(style.getId());
                        }
                    }.createView());
                }),
                PreviewTabs.backgroundList(context),
                PreviewTabs.description(context),
        };
    }
}
