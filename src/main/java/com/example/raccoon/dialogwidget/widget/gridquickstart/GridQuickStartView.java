/*
 * Lays out the quick-start widget as a grid of child cells inside R.id.quick_items. onInitView
 * reads the column and row counts from the style, parses the stored comma-separated items and
 * plans a grid of rows that are each five cells wide. In that plan, cells past the column count
 * are spacers, in-column cells up to the item count are filled, and the remaining in-column cells
 * are empty. With no stored items, every in-column cell becomes an unset prompt cell instead. Data
 * and intent callbacks only ask the framework to redraw the widget.
 */
package com.example.raccoon.dialogwidget.widget.gridquickstart;

import android.content.Context;
import android.content.Intent;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import java.util.List;

import unnamed.ArrayUtil;
import unnamed.BaseCollectionWidget;
import unnamed.QuickStartItem;
import unnamed.WidgetType;

public class GridQuickStartView extends BaseCollectionWidget {

    public GridQuickStartView(Context context, AppWidget widget) {
        super(context, R.layout.widget_quick_start, widget);
    }

    @Override
    public void onLoadData() {
        setClickIntent(context, R.id.widget_root, new Intent());
    }

    @Override
    public void onBindItem(Intent data, WidgetType widgetType) {
        FrameWorkWidget.updateWidget(context, widget);
    }

    @Override
    public void onIntent(Intent data) {
        FrameWorkWidget.updateWidget(context, widget);
    }

    @Override
    public void onInitAdapter() {
    }


    @Override
    public void onInitView() {
        final WidgetStyle style = widget.getWidgetStyle();
        setPhotoBackground(style.getImgBgPath(), style.getRoundRadius());
        showSelectedSlot(style.getBubbleColor(), style.getRoundRadius());
        // A stored count of 0 means unset, so both columns and rows then default to 3.
        int slotNum = style.getNewQuickStartColNum();
        if (slotNum == 0) {
            slotNum = 3;
        }
        int rowNum = style.getNewQuickStartRowNum();
        if (rowNum == 0) {
            rowNum = 3;
        }
        //prepare items
        List<QuickStartItem> items = ArrayUtil.parseItems(widget.getWidgetFeature().getQuickStartItems().split(","));
        // Old cells are removed first so that a rebuild does not append to the previous grid.
        removeAllViews(R.id.quick_items);
        if (items.isEmpty()) {
            // Every in-column cell is counted as available, so none become EMPTY and all of them
            // show the selection prompt.
            int count = slotNum * rowNum;
            //占位
            final int UNSET = 0, EMPTY = 1, SPACE = 2;
            // UNSET is 0, the default value of a new int array, so any cell the planning loop
            // leaves untouched stays UNSET. Rows are always five wide, so a column count above 5
            // leaves no spacers and uses only five columns.
            int[][] slots = new int[rowNum][5];
            for (int[] slot : slots) {
                for (int i = 0; i < slot.length; i++)
                    if (i < slotNum) {
                        if (count == 0) {
                            slot[i] = EMPTY;
                        } else {
                            count -= 1;
                        }
                    } else {
                        slot[i] = SPACE;
                    }
            }
            for (int[] slot : slots) {
                for (int i : slot)
                    switch (i) {
                        case UNSET:
                            GridQuickStartUnsetChildView unsetChildView = new GridQuickStartUnsetChildView(context, widget);
                            unsetChildView.promptSelect();
                            addView(R.id.quick_items, unsetChildView);
                            break;
                        case EMPTY:
                            addView(R.id.quick_items, new GridQuickStartEmptyChildView(context, widget));
                            break;
                        case SPACE:
                            addView(R.id.quick_items, new GridQuickStartSpaceChildView(context, widget));
                            break;
                    }
            }
        } else {
            // Example with 2 items, 3 columns and 2 rows: row one plans UNSET UNSET EMPTY SPACE
            // SPACE, and row two plans EMPTY EMPTY EMPTY SPACE SPACE. Items beyond the in-column
            // capacity get no cell.
            int count = items.size();
            //占位
            final int UNSET = 0, EMPTY = 1, SPACE = 2;
            int[][] slots = new int[rowNum][5];
            for (int[] slot : slots) {
                for (int i = 0; i < slot.length; i++)
                    if (i < slotNum) {
                        if (count == 0) {
                            slot[i] = EMPTY;
                        } else {
                            count -= 1;
                        }
                    } else {
                        slot[i] = SPACE;
                    }
            }
            for (int[] slot : slots) {
                for (int i : slot)
                    switch (i) {
                        case UNSET:
                            GridQuickStartChildView childView = new GridQuickStartChildView(context, widget);
                            // Items are consumed in stored order, and the number of UNSET cells
                            // never exceeds the list size, so remove(0) always has an item to
                            // return.
                            childView.item = items.remove(0);
                            childView.bindViews();
                            childView.selectItem();
                            addView(R.id.quick_items, childView);
                            break;
                        case EMPTY:
                            addView(R.id.quick_items, new GridQuickStartEmptyChildView(context, widget));
                            break;
                        case SPACE:
                            addView(R.id.quick_items, new GridQuickStartSpaceChildView(context, widget));
                            break;
                    }
            }
        }
        // A non-zero shape applies square padding by the style's gravity; shape 0 clears all
        // padding.
        if (style.getShape() != 0) {
            setSquarePadding(R.id.widget_root, style.getShapeGravity());
        } else {
            setViewPadding(R.id.widget_root, 0, 0, 0, 0);
        }
    }

    @Override
    public void onConfigure() {
    }

    @Override
    public void onItemClickEvent(int viewID, Intent data) {
        refreshCollection();
    }

    @Override
    public void onChildClickEvent(int viewID, Intent data) {

    }
}
