/*
 * Provides a base screen for reordering a widget's list entries by drag; subclasses build the
 * entries from an AppWidget record. initData reads that record from the "AW_PROVIDER_WIDGET_DATA"
 * extra and calls createSortItems on the IO scheduler, storing the result in sortItems. Then, on
 * the main thread, it wires a RecyclerView to a SortAdapter and an ItemTouchHelper driven by
 * SortDragCallback. A toolbar menu click runs SortSaver on IO while a non-cancelable progress
 * dialog is shown, and SaveObserver receives that dialog.
 */
package com.example.raccoon.dialogwidget.app.activity;

import android.app.ProgressDialog;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import java.util.List;

import unnamed.BaseListAdapter;
import unnamed.Disposable;
import unnamed.IoScheduler;
import unnamed.MainScheduler;
import unnamed.ResultObserver;
import unnamed.RxEmitter;
import unnamed.RxSubscribeTask;
import unnamed.RxTask;
import unnamed.SaveObserver;
import unnamed.SortAdapter;
import unnamed.SortDragCallback;
import unnamed.SortSaver;

public abstract class ListSortActivity extends BaseSortActivity implements Toolbar.OnMenuItemClickListener {

    @Override
    public void initView() {
        // Registers this activity as the toolbar's menu listener so that onMenuItemClick runs the
        // save.
        toolbar.setOnMenuItemClickListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_list_sort, menu);
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        //保存数据
        final ProgressDialog dialog = new ProgressDialog(this);
        // The user cannot dismiss the dialog while the save runs; it is passed on to SaveObserver.
        dialog.setCancelable(false);
        dialog.setMessage("\u6b63\u5728\u4fdd\u5b58\u6570\u636e...");
        dialog.show();

        //保存
        new RxTask<>(new SortSaver(this))
                .subscribeOn(IoScheduler.IO)
                .observeOn(MainScheduler.mainThread())
                .subscribe(new SaveObserver(this, dialog));

        return true;
    }

    @Override
    public void onBtnClick(View v) {
    }

    @Override
    public void initData() {
        new RxTask<>(new RxSubscribeTask<Object>() {
            @Override
            public void subscribe(RxEmitter<Object> emitter) {
                // Runs on the IO scheduler. A missing extra throws, and onError shows that
                // exception's message as a toast.
                final AppWidget data = getIntent().getParcelableExtra("AW_PROVIDER_WIDGET_DATA");
                if (data == null)
                    throw new RuntimeException("数据传递错误，请重试");

                // Written off the main thread, and read in onComplete only after complete() has
                // been delivered on the main thread.
                sortItems = createSortItems(data);
                ((RxTask.TaskEmitter) emitter).complete();
            }
        })
                .subscribeOn(IoScheduler.IO)
                .observeOn(MainScheduler.mainThread())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onNext(Object data) {
                    }

                    @Override
                    public void onComplete() {
                        // Views are touched only here, on the main thread, once sortItems is
                        // ready.
                        recyclerView = findViewById(R.id.recycler_view);
                        recyclerView.setLayoutManager(new LinearLayoutManager(ListSortActivity.this, RecyclerView.VERTICAL, false));

                        final SortAdapter adapter = new SortAdapter(ListSortActivity.this, sortItems);
                        // SortDragCallback gets the adapter that holds sortItems, and
                        // ItemTouchHelper attaches the callback to the list so rows can be
                        // dragged.
                        final SortDragCallback callback = new SortDragCallback(ListSortActivity.this, adapter);
                        final ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
                        itemTouchHelper.attachToRecyclerView(recyclerView);
                        recyclerView.setAdapter(adapter);
                    }

                    @Override
                    public void onError(Throwable e) {
                        FrameWorkWidget.showToast(ListSortActivity.this, e.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_list_sort;
    }

    @Override
    public boolean isLightStatusBar() {
        return true;
    }

    @Override
    public int getToolbarId() {
        return R.id.toolbar;
    }

    /**
     * Called on the IO thread inside initData, so implementations must not touch views.
     */
    public abstract List<BaseListAdapter.ItemHolder> createSortItems(AppWidget bean);

    public abstract Class getWidgetClass();
}
