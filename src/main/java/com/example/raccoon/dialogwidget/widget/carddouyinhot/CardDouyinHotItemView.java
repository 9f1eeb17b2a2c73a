/*
 * Fills one row of the hot list with its badge, word and hot index, and handles taps on that row.
 * The word travels in the row's click intent as the extra "word" and is read back in
 * onItemChildClick, where it is copied before the external app is opened.
 */
package com.example.raccoon.dialogwidget.widget.carddouyinhot;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.DrawboardActivity;
import com.example.raccoon.dialogwidget.app.bean.DouyinResp;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import unnamed.BaseItemWidget;
import unnamed.ClipboardUtil;

public class CardDouyinHotItemView extends BaseItemWidget<DouyinResp.DataDTO> {

    public CardDouyinHotItemView(Context context,AppWidget appWidget) {
        super(context, appWidget, R.layout.card_douyinhot_item);
    }


    @Override
    public void onItemSet() {
        WidgetStyle widgetStyle = widget.getWidgetStyle();
        showSelectedSlot(widgetStyle.getBubbleColor(),widgetStyle.getRoundRadius());
        setTextColorSafe(R.id.labeltext,"#ffffff");
        // Label 0 hides the badge but keeps its space, since it uses INVISIBLE rather than GONE.
        // Codes 1, 2, 3, 5 and 8 each get one fixed character and badge color, and any other
        // nonzero code shows the badge without setting its text or color here.
        if (item.getLabel()!=0) {
            setViewVisibility(R.id.vvLabel,View.VISIBLE);
            switch (item.getLabel()) {
                case 1:
                    setTextViewText(R.id.labeltext,(char)0x65B0+"");
                    setIconWithColor(R.id.iconlabel,R.drawable.label_bg,"#ab47bc");
                    break;
                case 2:
                    setTextViewText(R.id.labeltext,(char)0x8350+"");
                    setIconWithColor(R.id.iconlabel,R.drawable.label_bg,"#ffb74d");
                    break;
                case 3:
                    setTextViewText(R.id.labeltext,(char)0x70ED+"");
                    setIconWithColor(R.id.iconlabel,R.drawable.label_bg,"#ef5350");
                    break;
                case 5:
                    setTextViewText(R.id.labeltext,(char)0x9996+"");
                    setIconWithColor(R.id.iconlabel,R.drawable.label_bg,"#e57373");
                    break;
                case 8:
                    setTextViewText(R.id.labeltext,(char)0x72EC+"");
                    setIconWithColor(R.id.iconlabel,R.drawable.label_bg,"#ff9800");
                    break;

            }
        }else {
            setViewVisibility(R.id.vvLabel,View.INVISIBLE);
        }
        // The word and the hot index, turned into text, both take the style's font color.
        setTextColorSafe(R.id.tvWord,widgetStyle.getFontColor());
        setTextViewText(R.id.tvWord,item.getWord());
        setTextColorSafe(R.id.tvFontColor,widgetStyle.getFontColor());
        setTextViewText(R.id.tvFontColor,item.getHotindex()+"");
        // The extra carries this row's word so the shared click handler knows which entry was
        // tapped.
        setItemClickIntent(R.id.vgCard,new Intent().putExtra("word",item.getWord()));

    }

    @Override
    public void onItemClick(int viewId, Intent extra) {
        // Whole-row clicks ignore the entry and its extras.
        launchDesignActivity(context,widget);
    }

    @Override
    public void onItemChildClick(int viewId, Intent extra) {
        switch (viewId){
            case R.id.vgCard:
                // The word is copied and toasted, then the external app's search URI is launched.
                // startWithError is given the message for when it cannot start.
                ClipboardUtil.copyText(context, extra.getStringExtra("word"));
                FrameWorkWidget.showToast(context,"已复制关键词，需要自行粘贴搜索");
                DrawboardActivity.startWithError(context,"snssdk1128://search","无法启动抖音APP，请检查是否安装");
                break;
        }
    }

}
