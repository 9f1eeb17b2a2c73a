package com.example.raccoon.dialogwidget.widget.todo;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.ToDoItem;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;
import com.example.raccoon.dialogwidget.app.widgetbase.DialogActivity;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import org.litepal.LitePal;

import unnamed.BaseItemWidget;
import unnamed.ToDoEditFragment;
import unnamed.WidgetRemoteViews;

public class ToDoItemView extends BaseItemWidget<ToDoItem> {
    /**
     * This key is written into each button's fill intent and read back with the same key in
     * onItemChildClick.
     */
    private static final String APPWIDGET_TODO_ITEM_ID = "APPWIDGET_TODO_ITEM_ID";

    public ToDoItemView(Context context, AppWidget widget) {
        super(context, widget, R.layout.widget_todo_item);
    }

    @Override
    public void onItemSet() {
        WidgetStyle style = widget.getWidgetStyle();
        String fontColor = style.getFontColor();
        // Status 0 shows the unchecked icon and hides the overlay; any other value, for example 1,
        // shows the check and the overlay.
        if (item.getStatus() == 0) {
            setDrawableBitmap(context, R.id.check, R.drawable.ic_uncheck, fontColor);
            setViewVisibility(R.id.title_hide, View.GONE);
        } else {
            setDrawableBitmap(context, R.id.check, R.drawable.ic_check, fontColor);
            setViewVisibility(R.id.title_hide, View.VISIBLE);
        }
        setTextViewText(R.id.check_title, item.getTitle());
        setTextViewText(R.id.title_hide, item.getTitle());
        setTextColorSafe(R.id.check_title, fontColor);
        setColorOrFallback(R.id.title_hide, fontColor, WidgetRemoteViews.defaultColor);
        Intent checkIntent = new Intent();
        checkIntent.putExtra(APPWIDGET_TODO_ITEM_ID, item.getId());
        setItemClickIntent(R.id.check, checkIntent);
        Intent editIntent = new Intent();
        editIntent.putExtra(APPWIDGET_TODO_ITEM_ID, item.getId());
        setItemClickIntent(R.id.edit, editIntent);
    }

    @Override
    public void onItemClick(int position, Intent fillIntent) {
        launchDesignActivity(context,widget);
    }

    @Override
    public void onItemChildClick(int viewId, Intent fillIntent) {
        // A null fill intent stops here, because both branches read extras from it.
        if (fillIntent == null) {
            return;
        }
        // This local shadows the widget field; the widget passed on below comes from the intent
        // extra, not from the field.
        AppWidget widget = fillIntent.getParcelableExtra("AW_PROVIDER_WIDGET_DATA");
        switch (viewId) {
            case R.id.check: {
                // A missing id defaults to 0; if no row has that id, find returns null and the
                // null check skips the update.
                Long id = fillIntent.getLongExtra(APPWIDGET_TODO_ITEM_ID, 0);
                //修改完状态之后刷新列表
                ToDoItem toDoItem = LitePal.find(ToDoItem.class, id);
                if (toDoItem != null) {
                    // Flips 0 to 1 and any non-zero value to 0, so a status of 2 becomes 0.
                    if (toDoItem.getStatus() == 0) {
                        toDoItem.setStatus(1);
                    } else {
                        toDoItem.setStatus(0);
                    }
                    // The new status is written to the row with this id before the redraw, so the
                    // reloaded list shows it.
                    toDoItem.update(id);
                    FrameWorkWidget.updateWidget(context, widget);
                }
                break;
            }
            case R.id.edit: {
                // The whole fill intent is passed on, so the edit dialog receives the item id
                // extra.
                DialogActivity.startDialogWithIntent(context, ToDoEditFragment.class, fillIntent, widget);
            }
            break;
        }
    }
}
