/*
 * Shows a sentence card: a quote and an author line placed at configurable positions. A tap on the
 * quote copies it, and a tap elsewhere fetches a new sentence. Data comes from
 * SentenceDataService, started on bind, on incoming intents and on manual refresh taps, and is
 * read back from WidgetFeature (content in chatContent, author in hitokotoAnother). onInitView
 * picks one text view and one author view from the gravity settings and hides the rest, and manual
 * refreshes are limited to one per 5 seconds after the last update.
 */
package com.example.raccoon.dialogwidget.widget.cardsentence;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;
import com.example.raccoon.dialogwidget.app.service.DataSourceService;
import com.example.raccoon.dialogwidget.widget.cardsentence.datasource.SentenceDataService;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import java.util.Locale;

import unnamed.AppUtils;
import unnamed.BackgroundUtils;
import unnamed.BaseCollectionWidget;
import unnamed.ClipboardUtil;
import unnamed.WidgetRemoteViews;
import unnamed.WidgetType;

public class CardSentenceView extends BaseCollectionWidget {

    public CardSentenceView(Context context, AppWidget appWidget) {
        super(context, R.layout.view_card_hitokoto, appWidget);
    }

    @Override
    public void onConfigure() {

    }

    @Override
    public void onLoadData() {
        WidgetStyle widgetStyle = widget.getWidgetStyle();
        WidgetFeature widgetFeature = widget.getWidgetFeature();
        // Through firstNonEmpty the author falls back to DEFAULT_HITOKOTO_ANOTHER. For example,
        // content "A" with no author copies as "A" and a new line followed by that default.
        String hitokoto_another = firstNonEmpty(widgetFeature.getHitokotoAnother(), DEFAULT_HITOKOTO_ANOTHER);
        // This text-view id derivation must match onInitView and onChildClickEvent, or taps on the
        // text stop copying. The copied text is "content\nauthor", or empty while there is no content.
        int tvId = BackgroundUtils.toTextViewId(BackgroundUtils.parseGravity(EMPTY + widgetStyle.getTextGravity()));
        setClickIntent(context, tvId, new Intent().putExtra("clipboard_content", TextUtils.isEmpty(widgetFeature.getChatContent()) ? EMPTY
                : String.format("%s\n%s", widgetFeature.getChatContent(), hitokoto_another)));
        // A tap here carries no extras and reaches the throttled refresh path in
        // onChildClickEvent.
        setClickIntent(context, R.id.content_layout, new Intent());
    }

    @Override
    public void onBindItem(Intent intent, WidgetType widgetType) {
        // Update type 2 skips the automatic fetch on bind, although onIntent still starts one.
        if (widget.getWidgetFeature().getUpdateType() == 2) {
            return;
        }
        // Automatic starts pass false as the final flag; the manual refresh in onChildClickEvent
        // passes true.
        DataSourceService.startDataSource(context, SentenceDataService.class, widget, false);
    }

    @Override
    public void onIntent(Intent intent) {
        DataSourceService.startDataSource(context, SentenceDataService.class, widget, false);
    }

    @Override
    public void onInitAdapter() {

    }

    @Override
    public void onInitView() {
        WidgetStyle widgetStyle = widget.getWidgetStyle();
        WidgetFeature widgetFeature = widget.getWidgetFeature();
        setPhotoBackground(widgetStyle.getImgBgPath(), widgetStyle.getRoundRadius());
        // Each gravity value is turned into a string by prefixing EMPTY, parsed to a gravity id,
        // then mapped to that position's text or author view.
        int tvId = BackgroundUtils.toTextViewId(BackgroundUtils.parseGravity(EMPTY + widgetStyle.getTextGravity()));
        int authorId = BackgroundUtils.toAuthorId(BackgroundUtils.parseGravity(EMPTY + widgetStyle.getAuthorGravity()));
        // All positions are hidden first, so a changed gravity leaves no stale view visible.
        for (int id : BackgroundUtils.allGravityIds()) {
            setViewVisibility(BackgroundUtils.toTextViewId(id), View.GONE);
            setViewVisibility(BackgroundUtils.toAuthorId(id), View.GONE);
        }
        setViewVisibility(tvId, View.VISIBLE);
        // Only authorShow 1 shows the author line; any other value hides it.
        if (widgetStyle.getAuthorShow() == 1) {
            setViewVisibility(authorId, View.VISIBLE);
        } else {
            setViewVisibility(authorId, View.GONE);
        }
        String hitokotoContent = firstNonEmpty(widgetFeature.getChatContent(), DEFAULT_CONTENT);
        String hitokoto_another = firstNonEmpty(widgetFeature.getHitokotoAnother(), DEFAULT_HITOKOTO_ANOTHER);
        // Newlines are stripped for display, so "a\nb" shows as "ab", while the copied text in
        // onLoadData keeps them.
        setHtmlTextWithFormat(tvId, hitokotoContent.replaceAll("\n", EMPTY), widgetStyle.getFontType());
        setHtmlTextWithFormat(authorId, String.format(Locale.getDefault(), "—— %s", hitokoto_another), widgetStyle.getFontType());
        // Both views share one color, falling back to WidgetRemoteViews.fallbackColor, and one
        // font size in sp.
        String colorStr = firstNonEmpty(widgetStyle.getFontColor(), WidgetRemoteViews.fallbackColor);
        setTextColorSafe(tvId, colorStr);
        setTextColorSafe(authorId, colorStr);
        setTextViewTextSize(tvId, TypedValue.COMPLEX_UNIT_SP, widgetStyle.getFontSize());
        setTextViewTextSize(authorId, TypedValue.COMPLEX_UNIT_SP, widgetStyle.getFontSize());
        showSelectedSlot(widgetStyle.getBubbleColor(), widgetStyle.getRoundRadius());
        int shape = widgetStyle.getShape();
        if (shape != 0) {
            setSquarePadding(R.id.content_layout, widgetStyle.getShapeGravity());
        } else {
            setViewPadding(R.id.content_layout, 0, 0, 0, 0);
        }
    }


    /**
     * Shown when chatContent is empty, so the card is never blank before the first fetch.
     */
    private static final String DEFAULT_CONTENT = "单击文字以外的区域即可刷新数据";
    private static final String DEFAULT_HITOKOTO_ANOTHER = "干脆面";
    private static final String EMPTY = "";

    @Override
    public void onItemClickEvent(int viewId, Intent intent) {
        refreshCollection();
    }

    @Override
    public void onChildClickEvent(int viewId, Intent intent) {
        WidgetStyle widgetStyle = widget.getWidgetStyle();
        String textGravity = EMPTY + widgetStyle.getTextGravity();
        int tvId = BackgroundUtils.toTextViewId(BackgroundUtils.parseGravity(textGravity));
        // Only the currently active text view copies; an empty extra returns with no copy and no
        // toast.
        if (viewId == tvId) {
            String content = intent.getStringExtra("clipboard_content");
            if (TextUtils.isEmpty(content)) {
                return;
            }
            ClipboardUtil.copy(context, content);
            FrameWorkWidget.showToast(context, "已复制句子集内容");
            return;
        }
        long updateTime = widget.getUpdateTime();
        long currentTime = AppUtils.currentTimeMillis();
        // Throttle: a refresh starts once 5000 ms have passed since updateTime. Otherwise the
        // toast shows the whole seconds left by integer division, so diff 1200 gives
        // (5000-1200)/1000 = 3 and diff 4500 gives 0.
        long diff = currentTime - updateTime;
        long interval = 5000;
        if (diff >= interval) {
            DataSourceService.startDataSource(context, SentenceDataService.class, widget, true);
        } else {
            FrameWorkWidget.showToast(context,
                    String.format(Locale.getDefault(), "数据已经刷新,请等待%d秒",
                            (interval - diff) / 1000
                    )
            );
        }
    }

}
