/*
 * Draws and drives a music-control card that mirrors the media session of a chosen music app.
 * onLoadData wires taps on the cover, previous, play, next, content and logo views.
 * onChildClickEvent turns those taps into actions sent through MusicListenerService, or into
 * launching the app. onInitView reads the live MediaController for the saved package name to fill
 * the title, cover art and play/pause icon. With no live controller, it falls back to the title
 * stored in WidgetFeature and a cover bitmap from the picture cache directory, while the bind and
 * intent callbacks only ask the framework to redraw.
 */
package com.example.raccoon.dialogwidget.widget.cardmusic;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.PlaybackState;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;
import com.example.raccoon.dialogwidget.app.service.widget.MusicListenerService;
import com.example.raccoon.dialogwidget.app.utils.MD5Utils;
import com.example.raccoon.dialogwidget.app.widgetbase.DialogActivity;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import java.io.File;
import java.util.concurrent.ExecutionException;

import unnamed.AppIconLoader;
import unnamed.BaseCollectionWidget;
import unnamed.BitmapFileLoader;
import unnamed.MusicServiceDialog;
import unnamed.PictureConfigs;
import unnamed.ServiceUtils;
import unnamed.StringTable;
import unnamed.WidgetType;

public class MusicView extends BaseCollectionWidget {

    /**
     * Lets a caller supply its own layout; the two-argument constructor uses view_card_music.
     */
    public MusicView(Context context,int viewLayoutId,AppWidget appWidget) {
        super(context,viewLayoutId,appWidget);
    }
    public MusicView(Context context, AppWidget appWidget) {
        super(context, R.layout.view_card_music,appWidget);
    }

    @Override
    public void onConfigure() {

    }

    @Override
    public void onLoadData() {
        // The intents carry no extras because onChildClickEvent switches on the tapped view id
        // alone.
        setClickIntent(context,R.id.iv_cover,new Intent());
        setClickIntent(context,R.id.iv_next,new Intent());
        setClickIntent(context,R.id.iv_play,new Intent());
        setClickIntent(context,R.id.iv_pre,new Intent());
        setClickIntent(context,R.id.content_layout,new Intent());
        setClickIntent(context,R.id.music_logo_layout,new Intent());
    }

    @Override
    public void onBindItem(Intent intent, WidgetType widgetType) {
        // No data is fetched here; onInitView reads the media session afresh on each redraw.
        FrameWorkWidget.refreshWidget(context,widget);
    }

    @Override
    public void onIntent(Intent intent) {
        FrameWorkWidget.refreshWidget(context,widget);
    }

    @Override
    public void onInitAdapter() {

    }

    @Override
    public void onInitView() {
        WidgetStyle widgetStyle = widget.getWidgetStyle();
        WidgetFeature widgetFeature = widget.getWidgetFeature();
        // These defaults hold unless the session supplies art or reports playing, in which case
        // later steps overwrite them.
        setImageViewResource(R.id.iv_cover, R.drawable.app_logo);
        setIconWithColor(R.id.iv_play, R.drawable.player_play, widgetStyle.getFontColor());
        // The lookup yields null when the listener service holds no controller for this package,
        // which sends control to the cached-title branch.
        MediaController mediaController = MusicListenerService.controllersByPackage.get(widgetFeature.getMusicAppPkgName());
        if (null != mediaController) {
            MediaMetadata metadata = mediaController.getMetadata();
            if (null != metadata) {
                String musicTitle = metadata.getString(MediaMetadata.METADATA_KEY_TITLE) + " - " + metadata.getString(MediaMetadata.METADATA_KEY_ARTIST);
                setTextViewText(R.id.tv_title, musicTitle);
                // The art is tried in order: ART, then ALBUM_ART, then DISPLAY_ICON, and the first
                // non-null bitmap wins.
                Bitmap bitmap = metadata.getBitmap(MediaMetadata.METADATA_KEY_ART);
                if (bitmap == null) {
                    bitmap = metadata.getBitmap(MediaMetadata.METADATA_KEY_ALBUM_ART);
                }
                if (bitmap == null) {
                    bitmap = metadata.getBitmap(MediaMetadata.METADATA_KEY_DISPLAY_ICON);
                }
                if (null != bitmap) {
                    try {
                        // get() blocks until Glide returns a center-cropped copy. Only then are
                        // the title saved and the PNG (quality 100) written under the MD5 of title
                        // plus "cache_music_img". If cropping fails, bitmap keeps the uncropped
                        // art, which is still shown below.
                        bitmap = Glide.with(this.context).asBitmap().load(bitmap).centerCrop().submit().get();
                        widgetFeature.setMusicTitle(musicTitle);
                        widgetFeature.update(widgetFeature.getId());
                        AppIconLoader.saveBitmap(bitmap, new File(PictureConfigs.fifthDir, MD5Utils.encryptionMD5((musicTitle + "cache_music_img").getBytes())), Bitmap.CompressFormat.PNG, 100);
                    } catch (ExecutionException | InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                // app_logo is passed as the resource to use in place of a missing bitmap.
                setBitmapOrResource(context, R.id.iv_cover, bitmap, R.drawable.app_logo);
            }
            PlaybackState playbackState = mediaController.getPlaybackState();
            // Only STATE_PLAYING switches to the pause icon; paused, stopped or buffering keep the
            // play icon set earlier.
            if (null != playbackState && playbackState.getState() == PlaybackState.STATE_PLAYING) {
                setIconWithColor(R.id.iv_play, R.drawable.player_pause, widgetStyle.getFontColor());
            }
        } else {
            // Offline fallback: the cover is looked up in fifthDir by the stored title plus
            // "cache_music_img", and the stored title is shown.
            setBitmapOrResource(context, R.id.iv_cover, BitmapFileLoader.loadBitmap(PictureConfigs.fifthDir, widgetFeature.getMusicTitle() + "cache_music_img"), R.drawable.app_logo);
            setTextViewText(R.id.tv_title, widgetFeature.getMusicTitle());
        }
        // An unset package overrides any title above with a prompt to pick a music app.
        if (TextUtils.isEmpty(widgetFeature.getMusicAppPkgName())) {
            setTextViewText(R.id.tv_title, "请选取音乐APP");
        }
        setPhotoBackground(widgetStyle.getImgBgPath(), widgetStyle.getRoundRadius());
        showSelectedSlot(widgetStyle.getBubbleColor(), widgetStyle.getRoundRadius());
        try {
            // The logo is the selected app's launcher icon. An empty or uninstalled package name
            // throws NameNotFoundException, and a music-note icon tinted with the font color is
            // shown instead.
            setImageViewBitmap(R.id.iv_music_logo, AppIconLoader.drawableToBitmap(context.getPackageManager().getApplicationIcon(widgetFeature.getMusicAppPkgName())));
            setInt(R.id.iv_music_logo, StringTable.get(-277232804177103L), 0);
            setInt(R.id.iv_music_logo, StringTable.get(-277451847509199L), 255);
        } catch (PackageManager.NameNotFoundException e) {
            setIconWithColor(R.id.iv_music_logo, R.drawable.ic_baseline_music_note_24, widgetStyle.getFontColor());
        }
        // A showAlbum value of 0 shows the cover; any other value hides it.
        setViewVisibility(R.id.iv_cover, widgetFeature.getShowAlbum() != 0 ? View.GONE : View.VISIBLE);
        setTextColorSafe(R.id.tv_title, widgetStyle.getFontColor());
        setIconWithColor(R.id.iv_next, R.drawable.ic_baseline_skip_next_24, widgetStyle.getFontColor());
        setIconWithColor(R.id.iv_pre, R.drawable.ic_baseline_skip_previous_24, widgetStyle.getFontColor());
        int shape = widgetStyle.getShape();
        // A non-zero shape pads the content by shapeGravity, while shape 0 clears all padding.
        if (shape != 0) {
            setSquarePadding(R.id.content_layout, widgetStyle.getShapeGravity());
        } else {
            setViewPadding(R.id.content_layout, 0, 0, 0, 0);
        }
    }

    @Override
    public void onItemClickEvent(int viewId, Intent intent) {
        refreshCollection();
    }

    @Override
    public void onChildClickEvent(int viewId, Intent intent) {
        // Controls act only while the listener service runs; otherwise every tap opens the service
        // dialog instead.
        if (!ServiceUtils.isServiceRunning(this.context, MusicListenerService.class)) {
            DialogActivity.startDialog(context, MusicServiceDialog.class);
        } else {
            // With no app selected, any tap just refreshes the collection.
            if (TextUtils.isEmpty(this.widget.getWidgetFeature().getMusicAppPkgName())) {
                refreshCollection();
            } else {
                switch (viewId) {
                    case R.id.iv_play:
                        // The views map to action codes as follows: play sends 1, previous sends 2
                        // and next sends 0.
                        MusicListenerService.sendAction(this.context,this.widget.getWidgetFeature().getMusicAppPkgName(), 1);
                        break;
                    case R.id.iv_pre:
                        MusicListenerService.sendAction(this.context,this.widget.getWidgetFeature().getMusicAppPkgName(), 2);
                        break;
                    case R.id.iv_next:
                        MusicListenerService.sendAction(this.context,this.widget.getWidgetFeature().getMusicAppPkgName(), 0);
                        break;
                    case R.id.iv_cover:
                    case R.id.music_logo_layout:
                        String packageName = this.widget.getWidgetFeature().getMusicAppPkgName();
                        String launchErrorText = StringTable.get(-277855574435023L);
                        if (!TextUtils.isEmpty(packageName)) {
                            try {
                                // getLaunchIntentForPackage returns null for an app without a
                                // launcher activity. setFlags then throws, and the catch shows the
                                // launch-error toast. NEW_TASK lets the activity start from a
                                // non-activity context.
                                Intent musicIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
                                musicIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(musicIntent);
                            } catch (Exception e) {
                                e.printStackTrace();
                                FrameWorkWidget.showToast(context, launchErrorText);
                            }
                        }
                        break;
                    case R.id.content_layout:
                        // A tap on the content area forces a redraw, re-reading the session state.
                        FrameWorkWidget.refreshWidget(this.context,this.widget);
                        break;
                    default:
                        break;
                }
            }
        }
    }

}
