/*
 * Shows installed apps in a RecyclerView, filtered by a search view in the toolbar menu. Each text
 * change stores the query and calls loadApps, which runs appListObservable on IoScheduler. That
 * work lists installed apps through InstalledAppQuery, keeps those whose label contains the query,
 * sorts them by label, loads each icon and label into AppInfo, and emits the list. appListObserver
 * receives the list on MainScheduler and installs a new AppListAdapter over an AppItemList. The
 * query and disposable fields are shared between the UI callbacks and this pipeline.
 */
package com.example.raccoon.dialogwidget.app.activity;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import io.reactivex.Observable;

import unnamed.AppIconLoader;
import unnamed.Disposable;
import unnamed.IoScheduler;
import unnamed.InstalledAppQuery;
import unnamed.MainScheduler;
import unnamed.ResultObserver;
import unnamed.RxEmitter;
import unnamed.RxObservable;
import unnamed.RxSubscribeTask;

public class AppListActivity extends AppBaseActivity implements Toolbar.OnMenuItemClickListener, SearchView.OnQueryTextListener, AppListAdapter.AppSelectionListener {
	public RecyclerView recyclerView;
	public LinearLayoutManager layoutManager;
	public Disposable disposable;
	public String query = "";
	/**
	 * The task reads the query field when it runs, not when it is subscribed, so it uses whatever
	 * text is current at that moment.
	 */
	public final Observable<List<AppInfo>> appListObservable = new RxObservable<>(new RxSubscribeTask<List<AppInfo>>() {
		@Override
		public void subscribe(@NonNull RxEmitter<List<AppInfo>> emitter) {
			List<ResolveInfo> apps = filterApps(AppListActivity.this, getPackageManager(), query);
			List<AppInfo> appInfos = new ArrayList<>(apps.size());
			for (ResolveInfo resolveInfo : apps) {
				// Icon and label loading happen here, on the IO thread, to keep this per-app work
				// off the UI thread.
				Bitmap iconRound = AppIconLoader.toBitmap(AppIconLoader.loadIcon(AppListActivity.this, resolveInfo.activityInfo.applicationInfo.packageName));
				String appName = resolveInfo.activityInfo.applicationInfo.loadLabel(getPackageManager()).toString();
				appInfos.add(new AppInfo(appName, iconRound, resolveInfo.activityInfo.applicationInfo.packageName));
			}
			emitter.onNext(appInfos);
			emitter.onComplete();
		}
	});
	public final ResultObserver<List<AppInfo>> appListObserver = new ResultObserver<List<AppInfo>>() {
		@Override
		public void onSubscribe(@NonNull Disposable d) {
			// Keeping the handle lets loadApps and onDestroy cancel a scan that is still running.
			disposable = d;
		}

		@Override
		public void onNext(@NonNull List<AppInfo> appInfos) {
			// Each emitted list replaces the whole adapter instead of updating the existing one.
			AppItemList appItemList = new AppItemList(4, recyclerView, layoutManager, appInfos);
			recyclerView.setAdapter(new AppListAdapter(appItemList, AppListActivity.this));
		}

		@Override
		public void onError(@NonNull Throwable e) {

		}

		@Override
		public void onComplete() {

		}
	};

	@Override
	public void initView() {
		toolbar.setOnMenuItemClickListener(this);
		recyclerView = findViewById(R.id.app_list);
	}

	@Override
	public void onBtnClick(View v) {

	}

	@Override
	public void initData() {
		// By this point initView has already found recyclerView, so the layout manager can be
		// attached before the first load.
		layoutManager = new LinearLayoutManager(this);
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(layoutManager);
		loadApps();
	}

	@Override
	public int getLayoutId() {
		return R.layout.act_app_list;
	}

	@Override
	public boolean isLightStatusBar() {
		return false;
	}

	@Override
	public int getToolbarId() {
		return R.id.toolbar;
	}

	public final void loadApps() {
		// Each call subscribes again. The earlier scan is disposed first, so an outdated query
		// cannot replace the list, and disposable holds only the latest subscription.
		if (disposable != null)
			disposable.dispose();
		appListObservable.subscribeOn(IoScheduler.INSTANCE).observeOn(MainScheduler.get()).subscribe(appListObserver);
	}

	public List<ResolveInfo> filterApps(Context context, PackageManager packageManager, String query) {
		List<ResolveInfo> filtered = new ArrayList<>();
		// A null or empty query returns every installed app. Otherwise matching is a
		// case-insensitive substring test on the label, so "cal" keeps both "Calendar" and
		// "Calculator".
		if (TextUtils.isEmpty(query)) {
			filtered = InstalledAppQuery.queryInstalled(context);
		} else {
			for (ResolveInfo ri : InstalledAppQuery.queryInstalled(context)) {
				String appName = ri.activityInfo.applicationInfo.loadLabel(packageManager).toString();
				if (appName.toLowerCase().contains(query.toLowerCase())) {
					filtered.add(ri);
				}
			}
		}
		// Both labels are loaded again for every comparison and ordered with a Collator for
		// Locale.CHINA. Chinese labels therefore follow that locale's collation rather than raw
		// character order.
		Collections.sort(filtered, new Comparator() {
			@Override
			public int compare(Object o1, Object o2) {
				String appName1 = ((ResolveInfo) o1).activityInfo.applicationInfo.loadLabel(getPackageManager()).toString();
				String appName2 = ((ResolveInfo) o2).activityInfo.applicationInfo.loadLabel(getPackageManager()).toString();
				Collator collator = Collator.getInstance(Locale.CHINA);
				return collator.compare(appName1, appName2);
			}
		});

		return filtered;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {

		// Returning true reports every menu click as handled, with no action taken.
		return true;
	}

	/**
	 * One row of the list: display label, icon bitmap and package name.
	 */
	public static class AppInfo {
		public String label;
		public Bitmap icon;
		public String packageName;

		public AppInfo(String label, Bitmap icon, String packageName) {
			this.label = label;
			this.icon = icon;
			this.packageName = packageName;
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_app_list, menu);
		SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
		SearchView.SearchAutoComplete searchAutoComplete = searchView.findViewById(R.id.search_src_text);
		searchAutoComplete.setTextColor(Color.WHITE);
		searchAutoComplete.setHintTextColor(Color.WHITE);
		searchAutoComplete.setHint("输入应用名称搜索");
		((ImageView) searchView.findViewById(R.id.search_close_btn)).setColorFilter(Color.WHITE);
		((ImageView) searchView.findViewById(R.id.search_button)).setColorFilter(Color.WHITE);
		((ImageView) searchView.findViewById(R.id.search_mag_icon)).setColorFilter(Color.WHITE);

		// Text changes in the search field reach onQueryTextChange.
		searchView.setOnQueryTextListener(this);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onQueryTextSubmit(String query) {
		// Returning false leaves submission to the SearchView's default handling, because
		// filtering already happens on every change.
		return false;
	}

	@Override
	public boolean onQueryTextChange(String query) {
		// Every keystroke starts a new scan, and loadApps disposes the previous one.
		this.query = query;
		loadApps();
		return true;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Disposing here stops a scan that has not delivered yet, so appListObserver does not set
		// an adapter after the activity is destroyed.
		if (disposable != null)
			disposable.dispose();
	}
}
