/*
 * Builds one row of the hot-search list from a cached entry: the keyword as the title, the entry's
 * index as a number, and a badge shown for only one trend value. The row's click intent carries
 * the keyword, which onItemChildClick turns into a Baidu search URL opened through
 * DrawboardActivity.
 */
package com.example.raccoon.dialogwidget.widget.cardbaiduhot;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.DrawboardActivity;
import com.example.raccoon.dialogwidget.app.bean.BaiduHotRespBody;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import unnamed.BaseItemWidget;

public class CardBaiduHotItemView extends BaseItemWidget<BaiduHotRespBody.DataDTO> {

    public CardBaiduHotItemView(Context context, AppWidget appWidget) {
        super(context, appWidget, R.layout.card_baidu_hot_item);
    }

    @Override
    public void onItemSet() {
        WidgetStyle style = widget.getWidgetStyle();
        BaiduHotRespBody.DataDTO data = item;

        showSelectedSlot(style.getBubbleColor(), style.getRoundRadius());

        // The badge text stays white whatever the style's font color; only the title and the index
        // follow the font color.
        setTextColorSafe(R.id.entryEffectName, "#ffffff");
        setTextColorSafe(R.id.title_text, style.getFontColor());
        setTextViewText(R.id.title_text, data.getKeyword());

        String trend = data.getTrend();
        if (trend.equals("热")) {
            setViewVisibility(R.id.entryEffectFrame, View.VISIBLE);
            setTextViewText(R.id.entryEffectName, "热");
            setIconWithColor(R.id.entryEffectIcon, R.drawable.cake_1_24, "#ef5350");
        } else {
            // INVISIBLE rather than GONE keeps the badge's space, so rows with and without the
            // badge keep the same layout.
            setViewVisibility(R.id.entryEffectFrame, View.INVISIBLE);
        }
        setTextColorSafe(R.id.entrySize, style.getFontColor());
        setTextViewText(R.id.entrySize, data.getIndex() + "");
        Intent appIntent = new Intent();
        appIntent.putExtra("word", data.getKeyword());
        setItemClickIntent(R.id.parent_layout, appIntent);
    }

    @Override
    public void onItemClick(int layoutId, Intent intent) {
        launchDesignActivity(context, widget);
    }

    @Override
    public void onItemChildClick(int layoutId, Intent intent) {
        if (layoutId == R.id.parent_layout) {
            try {
                String word = intent.getStringExtra("word");
                // Encoding as UTF-8 makes keywords with spaces or non-ASCII characters valid in
                // the query; for example "a b" becomes "a+b".
                String encoded = URLEncoder.encode(word, "utf-8");
                String url = "https://www.baidu.com/s?wd=" + encoded;
                DrawboardActivity.startWithError(context, url, "浏览器启动失败");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

        }
    }
}
