/*
 * Lets the user pick several installed apps for one app widget, and saves the choice as an
 * "&"-joined package list in a PickApps row. initData reads the widget from the intent, finds or
 * creates its PickApps row, loads installed apps and sorts them on a background scheduler. These
 * fields are read on the main thread only after onComplete installs the adapter. Rows come through
 * AppSortedList, which pulls items from appInfos around the visible range, and tapping a row
 * toggles its package in selectedPackages. The done item writes the list back, refreshes the
 * widget and closes; the reset item clears the choice.
 */
package com.example.raccoon.dialogwidget.app.activity;

import android.content.ContentValues;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.PickApps;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.litepal.LitePal;

import unnamed.AppIconLoader;
import unnamed.Disposable;
import unnamed.InstalledAppQuery;
import unnamed.ListJoiner;
import unnamed.MainScheduler;
import unnamed.ResultObserver;
import unnamed.RxEmitter;
import unnamed.RxObservable;
import unnamed.RxSubscribeTask;
import unnamed.IoScheduler;
import unnamed.SortedListWrapper;
import unnamed.WidgetType;

public class MultipleAppActivity extends AppBaseActivity implements
        Toolbar.OnMenuItemClickListener {
    /**
     * The chosen package names, in the order they will be saved. Saved entries are loaded first
     * and new picks are appended in click order; the first sort in initData ranks apps by these
     * indexes.
     */
    public List<String> selectedPackages = new ArrayList<>();
    /**
     * Every queried app in display order, with a null slot wherever reading that app's label or
     * icon threw.
     */
    public List<AppInfoItem> appInfos = new ArrayList<>();

    public RecyclerView appRecyclerView;
    public LinearLayoutManager layoutManager;
    public AppListAdapter appAdapter;
    public AppSortedList appSortedList;

    /**
     * Set in onSubscribe and disposed in onDestroy.
     */
    public Disposable disposable;
    public PickApps pickApps;
    public AppWidget appWidget;

    public class AppInfoItem {
        public String packageName;
        public String label;
        public Drawable icon;

        public AppInfoItem(String label, Drawable icon, String packageName) {
            this.label = label;
            this.icon = icon;
            this.packageName = packageName;
        }
    }

    @Override
    public void initView() {
        // The tip is shown unless the caller passes showTip as false.
        boolean showTip = getIntent().getBooleanExtra("showTip", true);
        findViewById(R.id.tipContainer).setVisibility(showTip ? View.VISIBLE : View.GONE);
        appRecyclerView = findViewById(R.id.appRecyclerView);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        appRecyclerView.setLayoutManager(layoutManager);

        toolbar.setOnMenuItemClickListener(this);
    }

    @Override
    public void onBtnClick(View view) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_done, menu);
        // Tints the done icon black, drawing the color over the icon's own pixels with SRC_ATOP.
        menu.findItem(R.id.action_done).getIcon().setColorFilter(Color.BLACK,
                PorterDuff.Mode.SRC_ATOP);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the load subscription if it is still active when the activity goes away.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int menuId = item.getItemId();
        // Until the load completes (it sets the adapter) there is no widget, row or list to act on.
        if (appAdapter == null) return true;
        if (menuId == R.id.action_done) {
            // NOTIFICATION_BOX widgets share one app list for the whole widget type
            if (WidgetType.NOTIFICATION_BOX.id == appWidget.getAppWidgetType()) {
                ContentValues contentValues = new ContentValues();
                // For example, selecting b and then a saves "b&a".
                contentValues.put("appList", ListJoiner.join(selectedPackages, "&"));
                // Every PickApps row whose widgetType matches gets this same appList, not only the
                // row for this widget.
                LitePal.updateAll(PickApps.class, contentValues, "widgetType = ?",
                        appWidget.getAppWidgetType() + "");
            } else {
                pickApps.setAppList(ListJoiner.join(selectedPackages, "&"));
                pickApps.setWidgetType(appWidget.getAppWidgetType());
                // Updates, by id, the row that initData either found or created and saved, so the
                // row always exists by the time done can act.
                pickApps.update(pickApps.getId());
            }

            // The widget is redrawn after the save, so it reads the new list.
            FrameWorkWidget.updateWidget(this, appWidget);

            finish();
        } else if (menuId == R.id.action_reset) {
            // Only the in-memory choice is cleared; nothing is stored until done is pressed.
            selectedPackages.clear();
            appAdapter.notifyDataSetChanged();
        }
        return true;
    }

    @Override
    public void initData() {
        new RxObservable<>(new RxSubscribeTask<Object>() {
            @Override
            public void subscribe(RxEmitter<Object> emitter) {
                // Runs on IoScheduler; a missing widget throws, and onError then shows the message
                // and closes.
                appWidget = getIntent().getParcelableExtra("AW_PROVIDER_WIDGET_DATA");
                if (appWidget == null) {
                    throw new RuntimeException("参数错误");
                }

                // Looks up this widget's row. When there is none, one is created and saved at once
                // so onMenuItemClick can update it by id. A stored "a&b" becomes [a, b]; an empty
                // or null list leaves the selection empty.
                pickApps =
                        LitePal.where("appWidgetId = ?", appWidget.getAppWidgetId() + "")
                                .findFirst(PickApps.class);
                if (pickApps == null) {
                    pickApps = new PickApps();
                    pickApps.setAppWidgetId(appWidget.getAppWidgetId());
                    pickApps.setWidgetType(appWidget.getAppWidgetType());
                    pickApps.save();
                } else if (!TextUtils.isEmpty(pickApps.getAppList())) {
                    String[] apps = pickApps.getAppList().split("&");
                    selectedPackages.addAll(Arrays.asList(apps));
                }

                // An app whose label or icon fails to load still takes a slot, as null, and the
                // adapter shows that slot as a loading row.
                for (ResolveInfo info : InstalledAppQuery.queryInstalled(MultipleAppActivity.this)) {
                    try {
                        String packageName = info.activityInfo.applicationInfo.packageName;
                        String label = info.activityInfo.applicationInfo
                                .loadLabel(getPackageManager()).toString();
                        Drawable icon = AppIconLoader.loadIcon(MultipleAppActivity.this,
                                packageName);
                        appInfos.add(new AppInfoItem(label, icon, packageName));
                    } catch (Exception ignored) {
                        appInfos.add(null);
                    }
                }

                // Selected apps first, in their saved order
                Collections.sort(appInfos, new Comparator() {
                    @Override
                    public int compare(Object o1, Object o2) {
                        AppInfoItem i1 = (AppInfoItem) o1;
                        AppInfoItem i2 = (AppInfoItem) o2;

                        // A null slot sorts as an unselected app.
                        int p1 = i1 == null ? -1 : selectedPackages.indexOf(i1.packageName);
                        // Unselected apps map to Integer.MAX_VALUE, and indexes are never
                        // negative, so the subtraction cannot overflow. Example: with selection
                        // [b, a], b gets 0, a gets 1 and c gets MAX_VALUE, giving the order b, a,
                        // c.
                        p1 = p1 == -1 ? Integer.MAX_VALUE : p1;
                        int p2 = i2 == null ? -1 : selectedPackages.indexOf(i2.packageName);
                        p2 = p2 == -1 ? Integer.MAX_VALUE : p2;

                        return p1 - p2;
                    }
                });

                // Unselected apps by label
                Collections.sort(appInfos, new Comparator() {
                    @Override
                    public int compare(Object o1, Object o2) {
                        AppInfoItem i1 = (AppInfoItem) o1;
                        AppInfoItem i2 = (AppInfoItem) o2;

                        int p1 = i1 == null ? -1 : selectedPackages.indexOf(i1.packageName);
                        int p2 = i2 == null ? -1 : selectedPackages.indexOf(i2.packageName);

                        // Relies on Collections.sort being stable. Any pair involving a selected
                        // app compares equal, so the first pass keeps selected apps ahead in saved
                        // order. Labels are compared with a Chinese-locale Collator; a null slot
                        // has the empty label.
                        return p1 == -1 && p2 == -1 ? Collator.getInstance(Locale.CHINA)
                                .compare(i1 == null ? "" : i1.label, i2 == null ? "" : i2.label) : 0;
                    }
                });

                // Completes the stream, so the observer's onComplete then runs on the main
                // scheduler.
                emitter.finish();
            }
        }).subscribeOn(IoScheduler.IO).observeOn(MainScheduler.get())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        MultipleAppActivity.this.disposable = disposable;
                    }

                    @Override
                    public void onNext(Object object) {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Shows the error text, for example when the intent carried no widget,
                        // then closes.
                        FrameWorkWidget.showMessage(MultipleAppActivity.this, throwable.getMessage());
                        finish();
                    }

                    @Override
                    public void onComplete() {
                        // The adapter is created only once loading has finished, which also lifts
                        // the null guard in onMenuItemClick. appSortedList is built before
                        // setAdapter because getItemCount reads its size.
                        appAdapter = new AppListAdapter();
                        appSortedList = new AppSortedList(4);
                        appRecyclerView.setAdapter(appAdapter);
                    }
                });
    }

    public class AppViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rowLayout;
        public ImageView iconView;
        public TextView labelView;
        public CheckBox checkBox;
        public Button actionButton;

        public AppViewHolder(View itemView) {
            super(itemView);
            rowLayout = itemView.findViewById(R.id.rowContainer);
            iconView = itemView.findViewById(R.id.appIcon);
            labelView = itemView.findViewById(R.id.appLabel);

            checkBox = itemView.findViewById(R.id.checkBox);
            actionButton = itemView.findViewById(R.id.subMenu);
        }
    }

    /**
     * One instance serves both the row and its action button, so tapping either one toggles the
     * same package.
     */
    public class AppCheckClickListener implements View.OnClickListener {
        public CheckBox checkBox;
        public String packageName;

        public AppCheckClickListener(CheckBox checkBox, String packageName) {
            this.checkBox = checkBox;
            this.packageName = packageName;
        }

        @Override
        public void onClick(View v) {
            // The box is toggled first, and its new state decides the change: add appends the
            // package at the end, and remove drops its first equal entry.
            checkBox.setChecked(!checkBox.isChecked());
            if (checkBox.isChecked()) {
                selectedPackages.add(packageName);
            } else {
                selectedPackages.remove(packageName);
            }
        }
    }

    public class AppListAdapter extends RecyclerView.Adapter {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(parent.getContext(), R.layout.base_row_noaction, null);
            return new AppViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            AppViewHolder viewHolder = (AppViewHolder) holder;
            AppInfoItem infoItem = appSortedList.get(position);
            // A null item gets the loading label with no icon, check or click, and the rest of the
            // binding is skipped.
            if (infoItem == null) {
                viewHolder.iconView.setImageDrawable(null);
                viewHolder.labelView.setText("加载中");
                viewHolder.checkBox.setChecked(false);
                viewHolder.actionButton.setOnClickListener(null);
                viewHolder.rowLayout.setOnClickListener(null);
                return;
            }

            viewHolder.iconView.setImageDrawable(infoItem.icon);
            viewHolder.labelView.setText(infoItem.label);
            // The checked state comes from selectedPackages, not from the view, because holders
            // are reused for other apps.
            viewHolder.checkBox.setChecked(selectedPackages.contains(infoItem.packageName));

            AppCheckClickListener checkClickListener =
                    new AppCheckClickListener(viewHolder.checkBox, infoItem.packageName);
            viewHolder.actionButton.setOnClickListener(checkClickListener);
            viewHolder.rowLayout.setOnClickListener(checkClickListener);
        }

        @Override
        public int getItemCount() {
            // The row count is the wrapper's size, which its data source takes from appInfos.
            return appSortedList.size;
        }
    }

    // Supplies app items in ranges around the visible rows
    public class AppSortedList extends SortedListWrapper<AppInfoItem> {

        /**
         * The data source reads appInfos directly. fillData copies count entries from startIndex
         * into the front of the array; for example, startIndex 10 and count 4 fill array[0..3]
         * with appInfos[10..13]. The notifier routes the wrapper's change callbacks to appAdapter.
         */
        public AppSortedList(int mCount) {
            super(AppInfoItem.class, mCount, new SortedListDataSource<AppInfoItem>() {
                @Override
                public int size() {
                    return appInfos.size();
                }

                @Override
                public void fillData(AppInfoItem[] array, int startIndex, int count) {
                    for (int i = 0; i < count; i++) {
                        array[i] = appInfos.get(i + startIndex);
                    }
                }
            }, new SortedListNotifier() {
                @Override
                public void getRange(int[] range) {
                    // LinearLayoutManager reports -1 for both ends when no row is visible.
                    range[0] = layoutManager.findFirstVisibleItemPosition();
                    range[1] = layoutManager.findLastVisibleItemPosition();
                }

                @Override
                public void onChanged() {
                    appAdapter.notifyDataSetChanged();
                }

                @Override
                public void onItemChanged(int position) {
                    appAdapter.notifyItemChanged(position);
                }
            });

            // Every scroll calls refresh, so the wrapper sees the new visible range from getRange.
            appRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    refresh();
                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_appselector;
    }

    @Override
    public int getToolbarId() {
        return R.id.mytoolbar;
    }

    @Override
    public boolean isLightStatusBar() {
        return false;
    }
}
