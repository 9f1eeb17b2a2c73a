/*
 * Loads the device wallpaper for WidgetDesignActivity's preview image through AsyncTaskHelper's
 * callback. doInBackground fetches the drawable from WallpaperManager and onFinish shows it.
 * onStart does nothing, and onError only prints the stack trace, so a failed read leaves the
 * preview unchanged.
 */
package unnamed;

import android.app.WallpaperManager;
import android.graphics.drawable.Drawable;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;

/**
 * Puts the phone's wallpaper behind the design screen's preview. Reading it needs the storage
 * permission (the screen's menu asks for it); without it the default backdrop stays.
 */
public class DesignLoadTask implements AsyncTaskHelper.Callback<Void, Drawable> {
    public final WidgetDesignActivity activity;

    public DesignLoadTask(WidgetDesignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public Drawable doInBackground(Void... params) {
        return WallpaperManager.getInstance(activity).getDrawable();
    }

    @Override
    public void onFinish(Drawable wallpaper) {
        // A null wallpaper leaves whatever image the preview already shows.
        if (wallpaper != null) {
            activity.previewImage.setImageDrawable(wallpaper);
        }
    }

    @Override
    public void onError(Exception e) {
        e.printStackTrace();
    }
}
