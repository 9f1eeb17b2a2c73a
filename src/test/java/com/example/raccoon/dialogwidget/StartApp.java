/*
 * Starts the stub servers once, then builds the activity named by start.activity through
 * Robolectric and runs the main looper. Its decor view is drawn into a PNG, plus the latest dialog
 * if that dialog is still showing. The screen comes from the class qualifiers: 411 by 891 dp at
 * xxhdpi, with native graphics so drawing produces real pixels.
 */
package com.example.raccoon.dialogwidget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.main.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Paths;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The README's start command, not one of the tests: Android creates App from the manifest, then the launcher
 * opens MainActivity (or the activity named by -Dstart.activity) with the replacement servers running, and
 * the window is written to target/NAME.png (a dialog on top of it to target/NAME-dialog.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class StartApp {

    @BeforeClass
    public static void startServers() throws IOException {
        stubservers.Main.startAll(Paths.get("stubs/servers/data"), 0, 0, 0);
    }

    @Test
    public void start() throws Exception {
        // An unknown name fails with ClassNotFoundException, and a class that is not an Activity
        // fails with ClassCastException from asSubclass.
        Class<? extends Activity> type = Class.forName(System.getProperty("start.activity",
                MainActivity.class.getName())).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type).setup().get();
        // Posted work such as layout runs here. Before it the decor view can still measure 0, and
        // Bitmap.createBitmap rejects a width or height of 0.
        ShadowLooper.idleMainLooper();
        String name = type.getSimpleName();
        write(activity.getWindow().getDecorView(), name);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) write(dialog.getWindow().getDecorView(), name + "-dialog");
    }

    private static void write(View view, String name) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The target directory must already exist, or FileOutputStream fails. For MainActivity the
        // files are target/MainActivity.png and target/MainActivity-dialog.png.
        File file = new File("target", name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("start: wrote " + file.getAbsolutePath());
    }
}
