/*
 * Shows the stored widgets whose ids FrameWorkWidget.getWidgetIds still returns, or an empty view
 * when there are none. reloadWidgets runs the loader on an IO scheduler and delivers its list on
 * the main scheduler to an observer that toggles the two views and sets a fresh WidgetPickAdapter.
 * Reloads happen when the view is created and on a result with request code 10 and RESULT_OK.
 */
package com.example.raccoon.dialogwidget.app.activity.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.WidgetPickAdapter;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

import org.litepal.LitePal;

import unnamed.MainScheduler;
import unnamed.Disposable;
import unnamed.IoScheduler;
import unnamed.ResultObserver;
import unnamed.RxEmitter;
import unnamed.RxObservable;
import unnamed.RxSubscribeTask;
import unnamed.WidgetGridAdapter;
import unnamed.WidgetPickHandler;

public class MainBuildFragment extends Fragment {
    public static final int DEFAULT_MODE = 0;

    public RecyclerView recyclerView;
    public LinearLayout emptyView;
    public LinearLayoutManager layoutManager;

    // loads the stored widgets that are still placed on the home screen
    public final Observable<List<AppWidget>> widgetLoader = new RxObservable<>(new RxSubscribeTask<List<AppWidget>>() {
        @Override
        public void subscribe(RxEmitter<List<AppWidget>> emitter) {
            // Runs on the IO thread at subscription time, so the fragment must still be attached
            // for getContext to give a context.
            List<Integer> existingWidgetIds = FrameWorkWidget.getWidgetIds(getContext());
            List<AppWidget> appWidgets = new ArrayList<>();

            // The true flag asks LitePal for an eager load, so each row comes with its associated
            // models.
            List<AppWidget> allAppWidgets = LitePal.findAll(AppWidget.class, true);
            for (AppWidget appWidget : allAppWidgets) {
                Integer appWidgetId = appWidget.getAppWidgetId();
                // contains compares boxed ids by equals: stored ids 5, 7 and 9 with returned ids
                // [9, 5] give rows 5 and 9, in database order.
                if (existingWidgetIds.contains(appWidgetId)) appWidgets.add(appWidget);
            }
            emitter.onNext(appWidgets);
            emitter.onComplete();
        }
    });

    public final ResultObserver widgetObserver = new ResultObserver() {
        @Override
        public void onComplete() {

        }

        @Override
        public void onError(Throwable throwable) {

        }

        @Override
        public void onSubscribe(Disposable disposable) {

        }

        // Only onNext acts; completion, errors and the subscription are ignored, so a failed load
        // leaves the views as they were.
        @Override
        public void onNext(Object o) {
            List<AppWidget> appWidgets = (List<AppWidget>) o;
            if (appWidgets.isEmpty()) {
                emptyView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                final WidgetGridAdapter widgetGridAdapter = new WidgetGridAdapter(getContext(), 3, recyclerView, layoutManager, appWidgets);
                // Both adapters and the pick handler share one list, so a row position indexes the
                // same widget in each.
                WidgetPickAdapter pickAdapter = new WidgetPickAdapter(new WidgetPickHandler(MainBuildFragment.this, appWidgets), widgetGridAdapter);
                recyclerView.setAdapter(pickAdapter);
            }
        }
    };

    public MainBuildFragment() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 10 with RESULT_OK reloads; super runs afterwards for every result.
        if (requestCode == 10 && resultCode == Activity.RESULT_OK) {
            reloadWidgets();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_main_build, container, false);
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView = view.findViewById(R.id.widgetListViews);
        recyclerView.setLayoutManager(layoutManager);
        emptyView = view.findViewById(R.id.emptyView);
        // Must follow the field setup above, because the observer uses recyclerView, emptyView and
        // layoutManager.
        reloadWidgets();
        return view;
    }

    public final void reloadWidgets() {
        // Each call subscribes anew and rereads the database; the scheduler pair keeps the query
        // off the main thread and the view work on it.
        widgetLoader.subscribeOn(IoScheduler.INSTANCE).observeOn(MainScheduler.getInstance()).subscribe(widgetObserver);
    }
}
