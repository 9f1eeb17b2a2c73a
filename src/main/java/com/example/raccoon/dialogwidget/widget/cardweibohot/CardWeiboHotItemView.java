/*
 * Draws one hot search row: an optional colored tag, the hot word and its count, colored from the
 * widget style. The tag layout shows only for the tags 热, 新 and 沸, each with its own icon tint;
 * any other tag, or an empty one, hides it. The hot word is stored in the row's click intent.
 * onItemChildClick wraps it in # marks, builds a search link, and passes the link to
 * DrawboardActivity together with an error message.
 */
package com.example.raccoon.dialogwidget.widget.cardweibohot;

import static android.view.View.INVISIBLE;
import static android.view.View.VISIBLE;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.DrawboardActivity;
import com.example.raccoon.dialogwidget.app.bean.WeiboHotResp;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import unnamed.BaseItemWidget;

public class CardWeiboHotItemView extends BaseItemWidget<WeiboHotResp.DataDTO> {
    public CardWeiboHotItemView(Context context, AppWidget widget) {
        super(context, widget, R.layout.widget_card_weibohot_item);
    }

    @Override
    public void onItemSet() {
        WidgetStyle ws = widget.getWidgetStyle();
        showSelectedSlot(ws.getBubbleColor(), ws.getRoundRadius());

        // The tag text is white for every tag. It is set before the switch so it applies whichever
        // tag is shown.
        setTextColorSafe(R.id.tvHotTag, "#ffffff");
        // The emptiness check comes first because a switch on a null String throws a
        // NullPointerException.
        if (!TextUtils.isEmpty(item.getHottag())) {
            switch (item.getHottag()) {
                case "热":
                    setIconWithColor(R.id.ivHotTag, R.drawable.icon_tag, "#ffb74d");
                    setTextViewText(R.id.tvHotTag, "热");
                    setViewVisibility(R.id.hotTagLayout, VISIBLE);
                    break;
                case "新":
                    setIconWithColor(R.id.ivHotTag, R.drawable.icon_tag, "#ef5350");
                    setTextViewText(R.id.tvHotTag, "新");
                    setViewVisibility(R.id.hotTagLayout, VISIBLE);
                    break;
                case "沸":
                    setIconWithColor(R.id.ivHotTag, R.drawable.icon_tag, "#ff9800");
                    setTextViewText(R.id.tvHotTag, "沸");
                    setViewVisibility(R.id.hotTagLayout, VISIBLE);
                    break;
                default:
                    // INVISIBLE rather than GONE keeps the tag's space in the layout.
                    setViewVisibility(R.id.hotTagLayout, INVISIBLE);
            }
        } else {
            // Empty or null tags hide the tag in the same way as unknown ones.
            setViewVisibility(R.id.hotTagLayout, INVISIBLE);
        }
        setTextColorSafe(R.id.tvHotTitle, ws.getFontColor());
        setTextViewText(R.id.tvHotTitle, item.getHotword());

        setTextColorSafe(R.id.tvHotNum, ws.getFontColor());
        setTextViewText(R.id.tvHotNum, item.getHotwordnum());

        // The hot word is stored under the extra key "word", which onItemChildClick reads back.
        setItemClickIntent(R.id.rootView, new Intent().putExtra("word", item.getHotword()));
    }

    @Override
    public void onItemClick(int btnId, @Nullable Intent intent) {
        launchDesignActivity(context, widget);
    }

    @Override
    public void onItemChildClick(int btnId, @Nullable Intent intent) {
        if (btnId == R.id.rootView) {
            try {
                String url = "sinaweibo://searchall?q=";
                // e.g. the word abc becomes #abc#, which UTF-8 URL encoding turns into %23abc%23.
                String word = "#" + intent.getStringExtra("word") + "#";
                url = url + URLEncoder.encode(word, "utf-8");
                DrawboardActivity.startWithError(context, url, "跳转到微博详情界面失败，请检查是否安装「微博」");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }
}
