/*
 * Renders a stopwatch card and handles its start/pause and reset taps. All timer state lives in
 * the widget's WidgetFeature record: a running flag, a start time and a pause time, all on the
 * SystemClock.elapsedRealtime scale. Each click updates those values, saves the record and
 * refreshes the widget, so the view is always redrawn from what was saved. While running, the
 * chronometer counts from the stored start time. While stopped, its text is computed once as pause
 * time minus start time.
 */
package com.example.raccoon.dialogwidget.widget.cardchronometer;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import java.util.Locale;

import unnamed.BaseCollectionWidget;
import unnamed.WidgetRemoteViews;
import unnamed.WidgetType;

public class CardChronometerView extends BaseCollectionWidget {
    public CardChronometerView(Context context, AppWidget appWidget) {
        super(context, R.layout.card_chronometer, appWidget);
    }

    @Override
    public void onBindItem(Intent intent, WidgetType widgetType) {
        FrameWorkWidget.refreshWidget(context,widget);
    }

    @Override
    public void onIntent(Intent intent) {
        FrameWorkWidget.refreshWidget(context,widget);
    }

    @Override
    public void onLoadData() {
        // The card, the play/pause button and the reset button each get a click intent, and the
        // latter two ids are the cases handled in onChildClickEvent.
        setClickIntent(context,R.id.vgCard,new Intent());
        setClickIntent(context,R.id.offAlarm,new Intent());
        setClickIntent(context,R.id.vgToggle,new Intent());
    }

    @Override
    public void onInitAdapter() {

    }

    @Override
    public void onInitView() {
        WidgetStyle widgetStyle = widget.getWidgetStyle();
        WidgetFeature widgetFeature = widget.getWidgetFeature();
        setPhotoBackground(widgetStyle.getImgBgPath(), widgetStyle.getRoundRadius());
        showSelectedSlot(widgetStyle.getBubbleColor(),widgetStyle.getRoundRadius());
        String btnColor;
        // An empty stored icon color falls back to "#009688" for the play/pause icon only, while
        // the reset icon uses the font color.
        if (TextUtils.isEmpty(widgetStyle.getChronometerIconColor())){
            btnColor="#009688";}
        else {
            btnColor=widgetStyle.getChronometerIconColor();}
        if (widgetFeature.isChronometerStatus()){
            setIconWithColor(R.id.offAlarm,R.drawable.ic_pause_black_24dp,btnColor);
        }else {
            setIconWithColor(R.id.offAlarm,R.drawable.ic_play_arrow_black_24dp,btnColor);
        }
        // Reset is hidden while running, so a count in progress has to be paused before it can be
        // zeroed.
        if (widgetFeature.isChronometerStatus()){
            setViewVisibility(R.id.vgToggle,View.GONE);
        }else {
            setViewVisibility(R.id.vgToggle,View.VISIBLE);
            setIconWithColor(R.id.vgToggle,R.drawable.ic_clear_black_24dp,widgetStyle.getFontColor());
        }
        setTextColorSafe(R.id.chronometer, firstNonEmpty(widgetStyle.getFontColor(), WidgetRemoteViews.fallbackColor));
        // A stored size of 0 means unset and becomes 30sp, and the short text below does the same
        // with 14sp.
        setTextViewTextSize(R.id.chronometer,TypedValue.COMPLEX_UNIT_SP,widgetStyle.getChronometerFontSize()==0?30:widgetStyle.getChronometerFontSize());
        if (widgetFeature.isChronometerStatus()){
            // A start time of 0 while running falls back to now, so the display begins at 00:00
            // instead of counting from boot.
            setChronometer(R.id.chronometer,widgetFeature.getChronometerStartTime()==0?SystemClock.elapsedRealtime():widgetFeature.getChronometerStartTime(),null,widgetFeature.isChronometerStatus());}
        else {
            // When stopped, the chronometer is halted and its text is overwritten with the frozen
            // elapsed time; after a reset both times are 0, which gives "00:00".
            setChronometer(R.id.chronometer,0,null,widgetFeature.isChronometerStatus());
            long time = widgetFeature.getChronometerPauseTime() - widgetFeature.getChronometerStartTime();
            String showTime;
            // Example: 3,725,000 ms gives hour 1 with 125,000 left, then min 2 with 5,000 left,
            // then sec 5, shown as "01:02:05"; under an hour the hour field is dropped, so 125,000
            // ms shows "02:05".
            int hour = (int) (time / (60 * 60 * 1000));
            time = time - hour * 60 * 60 * 1000;
            int min = (int) (time / (60 * 1000));
            time = time - min * 60 * 1000;
            int sec = (int) (time / 1000);
            if (hour>0){
                showTime=String.format(Locale.getDefault(),"%02d:%02d:%02d",hour,min,sec);
            }else {
                showTime=String.format(Locale.getDefault(),"%02d:%02d",min,sec);
            }
            setTextViewText(R.id.chronometer,showTime);
        }
        setTextColorSafe(R.id.shortText, firstNonEmpty(widgetStyle.getFontColor(), WidgetRemoteViews.fallbackColor));
        setTextOrDefault(R.id.shortText,widgetFeature.getChronometerShortText(),"摸鱼ing");
        setTextViewTextSize(R.id.shortText,TypedValue.COMPLEX_UNIT_SP,widgetStyle.getChronometerShortTextFontSize()==0?14:widgetStyle.getChronometerShortTextFontSize());
        // A nonzero shape adds square padding aligned by the stored gravity, and shape 0 clears
        // all padding.
        if (widgetStyle.getShape() != 0) {
            setSquarePadding(R.id.vgCard,widgetStyle.getShapeGravity());
        } else {
            setViewPadding(R.id.vgCard, 0, 0, 0, 0);
        }

    }

    @Override
    public void onItemClickEvent(int viewId, Intent extra) {
        refreshCollection();
    }
    @Override
    public void onChildClickEvent(int viewId,Intent extra){
        WidgetFeature widgetFeature = widget.getWidgetFeature();
        switch (viewId){
            // Pausing records now as the pause time; resuming shifts the start forward by the
            // paused gap, so the elapsed time carries on. Example: start 1,000, pause 61,000,
            // resume at 100,000 gives a new start of 40,000, and the count resumes at 60 s. A
            // pause time of 0 means the timer was never paused, so the start is simply now.
            case R.id.offAlarm:
                if (widgetFeature.isChronometerStatus()){
                    widgetFeature.setChronometerPauseTime(SystemClock.elapsedRealtime());
                }else {
                    long pauseTime=widgetFeature.getChronometerPauseTime();
                    long startTime=widgetFeature.getChronometerStartTime();
                    long newStartTime= pauseTime==0?SystemClock.elapsedRealtime():SystemClock.elapsedRealtime()-(pauseTime-startTime);
                    widgetFeature.setChronometerStartTime(newStartTime);
                }
                // The flag is flipped only after the times are written, because both branches
                // above read the old state.
                widgetFeature.setChronometerStatus(!widgetFeature.isChronometerStatus());
                widgetFeature.update(widgetFeature.getId());
                break;
            case R.id.vgToggle:
                // Reset zeroes all three values, so the next start takes the never-paused branch.
                widgetFeature.setChronometerStatus(false);
                widgetFeature.setChronometerStartTime(0);
                widgetFeature.setChronometerPauseTime(0);
                widgetFeature.update(widgetFeature.getId());
                break;
        }
        FrameWorkWidget.refreshWidget(context,widget);
    }

    @Override
    public void onConfigure() {
    }
}
