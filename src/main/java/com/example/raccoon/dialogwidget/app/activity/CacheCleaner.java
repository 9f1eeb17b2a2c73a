/*
 * Deletes cached image files that no stored record still points to, and reports progress through
 * an Rx emitter. It gathers the paths listFilePaths returns for the five PictureConfigs
 * directories. It then strikes out the paths held by widget styles, RSS preview images, the login
 * head image and left chat data. Whatever is left is deleted one by one, with a progress string
 * emitted before each deletion and onComplete after the last.
 */
package com.example.raccoon.dialogwidget.app.activity;

import android.os.SystemClock;
import android.text.TextUtils;

import com.example.raccoon.dialogwidget.app.db.LeftChatData;
import com.example.raccoon.dialogwidget.app.db.LoginInfo;
import com.example.raccoon.dialogwidget.app.db.RSSItem;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;
import com.example.raccoon.dialogwidget.app.utils.MD5Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

import unnamed.PictureConfigs;
import unnamed.RxEmitter;
import unnamed.RxSubscribeTask;

public class CacheCleaner implements RxSubscribeTask<String> {
    public final SettingsActivity.SettingsFragment settings;

    public CacheCleaner(SettingsActivity.SettingsFragment settings) {
        this.settings = settings;
    }

    @Override
    public void subscribe(RxEmitter<String> emitter) {
        List<String> filePaths = new ArrayList<>();

        filePaths.addAll(SettingsActivity.SettingsFragment.listFilePaths(settings, new File(PictureConfigs.firstDir)));
        filePaths.addAll(SettingsActivity.SettingsFragment.listFilePaths(settings, new File(PictureConfigs.secondDir)));
        filePaths.addAll(SettingsActivity.SettingsFragment.listFilePaths(settings, new File(PictureConfigs.thirdDir)));
        filePaths.addAll(SettingsActivity.SettingsFragment.listFilePaths(settings, new File(PictureConfigs.fourthDir)));
        filePaths.addAll(SettingsActivity.SettingsFragment.listFilePaths(settings, new File(PictureConfigs.fifthDir)));

        // keep files that are still referenced by stored data
        List<WidgetStyle> allStyle = LitePal.findAll(WidgetStyle.class);
        for (WidgetStyle style: allStyle) {
            // List.remove(Object) drops only the first equal string and ignores absent or null
            // values, so a file is kept only when the stored path matches the listed path
            // character for character.
            filePaths.remove(style.getImgBgPath());
            filePaths.remove(style.getImgPath());
        }

        List<RSSItem> allRssItem = LitePal.findAll(RSSItem.class);
        for (RSSItem rssItem : allRssItem) {
            if(TextUtils.isEmpty(rssItem.getPreviewImg())) continue;
            // Preview images are not stored as paths: the cached file sits in thirdDir under the
            // name MD5Utils.encryptionMD5 builds from the URL's bytes, so that name is rebuilt
            // here to find it.
            filePaths.remove(PictureConfigs.thirdDir + File.separator + MD5Utils.encryptionMD5(rssItem.getPreviewImg().getBytes()));
        }

        LoginInfo loginInfo = LitePal.findFirst(LoginInfo.class);
        if(loginInfo != null && !TextUtils.isEmpty(loginInfo.getWxHeadImgUrl())) {
            // Same naming rule for the login head image, but in secondDir; with no login row or an
            // empty URL, nothing is kept from this source.
            filePaths.remove(PictureConfigs.secondDir + File.separator + MD5Utils.encryptionMD5(loginInfo.getWxHeadImgUrl().getBytes()));
        }

        List<LeftChatData> allLeftChatData = LitePal.findAll(LeftChatData.class);
        for (LeftChatData leftChatData : allLeftChatData) {
            filePaths.remove(leftChatData.getImgPath());
        }

        for (int i = 0; i < filePaths.size(); i++) {
            // With three paths left, the second pass emits a message carrying 3 and 2; an empty
            // list emits nothing and goes straight to onComplete.
            String message = String.format("发现%s个缓存文件，正在删除第%s个", filePaths.size(), i + 1);
            emitter.onNext(message);
            // Blocks the subscribing thread for 100 ms before each deletion, so 30 files take at
            // least three seconds.
            SystemClock.sleep(100);
            new File(filePaths.get(i)).delete();
        }
        emitter.onComplete();
    }
}
