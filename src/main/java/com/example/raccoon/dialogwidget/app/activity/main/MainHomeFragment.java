/*
 * Builds the home page: a shuffled, horizontally scrolling row of featured widget previews,
 * followed by buttons for contact, sharing, support, settings and documentation. onCreateView
 * assembles a fixed list of WidgetType entries, optionally adds the usage-stats card, and hands
 * the list to a PreviewLoader that drives a WidgetAdapter, with this fragment as its host. onClick
 * then routes each button to a dialog, a share chooser, an activity, or an intent whose action and
 * URL prefix come from StringTable.
 */
package com.example.raccoon.dialogwidget.app.activity.main;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.SettingsActivity;
import com.example.raccoon.dialogwidget.app.db.SystemLog;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import java.util.ArrayList;
import java.util.Collections;

import org.litepal.LitePal;

import unnamed.PreviewLoader;
import unnamed.ClipboardUtil;
import unnamed.StringTable;
import unnamed.WidgetType;
import unnamed.WidgetProviderResolver;

/**
 * 功能：首页，随机推荐小部件并提供帮助入口
 */
public class MainHomeFragment extends Fragment
        implements View.OnClickListener, WidgetAdapter.WidgetHost {

    public WidgetProviderResolver providerResolver = new WidgetProviderResolver();

    public RecyclerView cardList;
    public AppWidgetManager appWidgetManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appWidgetManager = AppWidgetManager.getInstance(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_fragment_test, container, false);

        // The row holds eight fixed cards plus an optional ninth.
        ArrayList<WidgetType> cards = new ArrayList<>();
        cards.add(WidgetType.CARD_WEIBO_HOT);
        cards.add(WidgetType.CARD_DOUYIN_HOT);
        cards.add(WidgetType.CALENDAR_HOLIDAY);
        cards.add(WidgetType.CARD_BATTERY);
        cards.add(WidgetType.NOTIFICATION_BOX);
        cards.add(WidgetType.IMAGE);
        cards.add(WidgetType.TODO);
        cards.add(WidgetType.TEXT);
        // The usage-stats card is added only when the stored "privacy_policy" int equals 3. A
        // missing key reads as -1, which leaves it out.
        if (getContext().getSharedPreferences("setting", Context.MODE_PRIVATE).getInt("privacy_policy", -1) == 3) {
            cards.add(WidgetType.CARD_USAGE_STATS);
        }

        // The list is shuffled on every view creation, so the card order changes each time the
        // page is rebuilt.
        Collections.shuffle(cards);

        cardList = view.findViewById(R.id.card_list);
        LinearLayoutManager columnLayoutManager = new LinearLayoutManager(getContext());
        columnLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        cardList.setLayoutManager(columnLayoutManager);
        // The loader receives both the RecyclerView and the card list. The adapter draws through
        // it and reports back to this fragment through WidgetHost.
        PreviewLoader cardHelper = new PreviewLoader(getContext(), 3, cardList, cards);
        cardList.setAdapter(new WidgetAdapter(getContext(), cardHelper, this));

        // 复制公众号名称
        view.findViewById(R.id.join_chat_group).setOnClickListener(this);
        // 设置反馈、执行推荐好友、得到帮助
        view.findViewById(R.id.feedback).setOnClickListener(this);
        view.findViewById(R.id.technical_support).setOnClickListener(this);
        // 打开设置
        view.findViewById(R.id.system_setting).setOnClickListener(this);

        // 查看有关软件的功能性介绍和使用方式
        view.findViewById(R.id.docs).setOnClickListener(this);
        // 查看软件的描述
        view.findViewById(R.id.description).setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.join_chat_group:
                new AlertDialog.Builder(getContext())
                        .setTitle(R.string.weixin)
                        .setPositiveButton("复制公众号名称", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // 复制到剪切板
                                ClipboardUtil.copyToClipboard(getContext(), "会话微件");

                                //弹框显示
                                FrameWorkWidget.showMessage(getContext(), "已复制会话微件公众号的名称");

                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
                break;
            case R.id.feedback:
                // 分享应用的下载地址
                Intent shareIntent = new Intent().setAction(Intent.ACTION_SEND).setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "会话微件")
                        .putExtra(Intent.EXTRA_TEXT,
                                "\uD83E\uDD73会话微件-桌面小部件集合\n" +
                                        "下载地址：https://www.coolapk.com/apk/com.example.raccoon.dialogwidget"
                        );
                startActivity(Intent.createChooser(shareIntent, "会话微件"));
                // 删除数据库中的系统日志
                LitePal.deleteAll(SystemLog.class);
                break;
            // 先尝试跳转加入反馈群，若不能执行，则复制群号到剪贴板
            case R.id.technical_support:
                StringTable.get(-276365220783311L);
                Context context = getContext();
                String qqGroup = getResources().getString(R.string.qq_group);
                // joined becomes true only when startActivity returns without throwing. For
                // example, if no installed app handles the URI, the exception is caught, joined
                // stays false, and the group number is copied instead.
                boolean joined = false;
                // The URI is the StringTable prefix with the qq_group string resource appended, so
                // changing that resource changes both the link and the copied fallback.
                String url = StringTable.get(-268539790369999L) + qqGroup;
                Intent intent = new Intent(StringTable.get(-268763128669391L), Uri.parse(url));
                // NEW_TASK is set because the launch goes through the Context from getContext()
                // rather than the fragment's own startActivity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    context.startActivity(intent);
                    joined = true;
                } catch (Exception ep) {
                    ep.printStackTrace();

                }
                // 若跳转不成功，则复制到剪切板
                if (!joined) {
                    ClipboardUtil.copyToClipboard(getContext(), getResources().getString(R.string.qq_group));
                    // 弹框显示
                    FrameWorkWidget.showMessage(getContext(), "成功复制反馈群 QQ 号，有问题就找开发者帮忙");
                }
                break;
            case R.id.system_setting:
                // context and intent were declared in the technical_support case. Java scopes them
                // to the whole switch, so later cases reuse them but must assign them first.
                context = getContext();
                intent = new Intent(context, SettingsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            // 打开使用文档
            case R.id.docs:
                StringTable.get(-276365220783311L);
                context = getContext();
                // Unlike technical_support, a failure here and in the description case is only
                // printed, with no clipboard fallback or message.
                url = "https://mp.example/album/usage";

                intent = new Intent(StringTable.get(-268763128669391L), Uri.parse(url));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                try {
                    context.startActivity(intent);
                } catch (Exception ep) {
                    ep.printStackTrace();
                }
                break;
            // 打开软件的说明
            case R.id.description:
                StringTable.get(-276365220783311L);
                context = getContext();
                url = "https://mp.example/album/intro";

                intent = new Intent(StringTable.get(-268763128669391L), Uri.parse(url));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                try {
                    context.startActivity(intent);
                } catch (Exception ep) {
                    ep.printStackTrace();
                }
                break;
            default:
        }
    }

    @Override
    public void onDestroy() {
        // Nothing else is released here, because this fragment keeps no subscription.
        super.onDestroy();
    }
}
