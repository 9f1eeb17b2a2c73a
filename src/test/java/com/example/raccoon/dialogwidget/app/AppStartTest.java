/*
 * Checks both startup paths. First, the service App starts on creation, driven through
 * onStartCommand. Second, the terms dialog MainActivity shows before its bottom navigation is
 * used.
 */
package com.example.raccoon.dialogwidget.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;

import androidx.appcompat.app.AlertDialog;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.main.MainActivity;
import com.example.raccoon.dialogwidget.app.service.widget.CoreService;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The program starts as its users start it: Android creates App, then the launcher opens MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appStartsCoreServiceInTheForeground() {
        App app = (App) RuntimeEnvironment.getApplication();
        // The started-service queue is read in order, so CoreService must be the first service the
        // application starts.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(CoreService.class.getName(), started.getComponent().getClassName());
        // The service is built from the very intent App sent, so it sees the same action and
        // extras; 0 is the flags and 1 the start id.
        CoreService service = Robolectric.buildService(CoreService.class, started).create().startCommand(0, 1).get();
        assertNotNull(shadowOf(service).getLastForegroundNotification());
    }

    @Test
    public void firstStartShowsTheTermsThenTheFourTabs() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        AlertDialog terms = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(terms.isShowing());

        terms.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button's effects are idled through the main looper before the preferences
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        MainActivity activity = controller.get();
        // The -1 default means a missing key fails the check, not only a wrong value.
        assertEquals(3, activity.getSharedPreferences("setting", 0).getInt("privacy_policy", -1));
        Menu tabs = ((BottomNavigationView) activity.findViewById(R.id.main_navigation)).getMenu();
        assertEquals(4, tabs.size());
        // The home tab must be the one selected once the terms are accepted.
        assertTrue(tabs.findItem(R.id.nav_home).isChecked());
    }
}
