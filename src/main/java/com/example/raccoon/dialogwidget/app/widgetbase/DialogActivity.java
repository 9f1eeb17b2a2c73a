/*
 * Hosts a BaseFragment that is chosen by class name. The static starters store the fragment class
 * name under "DialogFragment" and usually an AppWidget under "AW_PROVIDER_WIDGET_DATA". onCreate
 * then creates the fragment by reflection, passes the AppWidget into its arguments and adds it to
 * R.id.dd_dialog_layout. Three of the starters first send a CHECK_OPEN_ACTIVITY action to
 * CoreService, and onResume sets the static flag CommonService.activityOpened.
 */
package com.example.raccoon.dialogwidget.app.widgetbase;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.service.widget.CommonService;
import com.example.raccoon.dialogwidget.app.service.widget.CoreService;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import unnamed.BaseFragment;

public class DialogActivity extends AppCompatActivity {

    /**
     * Uses a new, empty AppWidget. NEW_TASK lets a non-Activity Context such as a widget or
     * service start the activity, and CLEAR_TASK drops any earlier task of this activity.
     */
    public static void startDialog(Context context, Class<?> cls) {
        context.startService(new Intent(context, CoreService.class).setAction("CHECK_OPEN_ACTIVITY"));
        Intent intent = new Intent(context, DialogActivity.class);
        intent.putExtra("DialogFragment", cls.getName());
        intent.putExtra("AW_PROVIDER_WIDGET_DATA", new AppWidget());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * The caller's Intent is changed in place and reused, so any extras already on it stay
     * readable through getIntent() in this activity.
     */
    public static void startDialogWithIntent(Context context, Class<?> cls, Intent intent, AppWidget appWidget) {
        context.startService(new Intent(context, CoreService.class).setAction("CHECK_OPEN_ACTIVITY"));
        intent.setClass(context, DialogActivity.class);
        intent.putExtra("DialogFragment", cls.getName());
        intent.putExtra("AW_PROVIDER_WIDGET_DATA", appWidget);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public static void startDialogWithWidget(Context context, Class<?> cls, AppWidget appWidget) {
        context.startService(new Intent(context, CoreService.class).setAction("CHECK_OPEN_ACTIVITY"));
        Intent intent = new Intent(context, DialogActivity.class);
        intent.putExtra("DialogFragment", cls.getName());
        intent.putExtra("AW_PROVIDER_WIDGET_DATA", appWidget);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * Unlike the other starters, this one sends no CoreService action, puts no AppWidget extra and
     * sets no task flags. onCreate therefore hands the fragment a null AppWidget, and the result
     * goes to the fragment's onActivityResult under requestCode.
     */
    public static void startDialogForResult(Fragment fragment, Class<?> cls, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), DialogActivity.class);
        intent.putExtra("DialogFragment", cls.getName());
        fragment.startActivityForResult(intent, requestCode);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_activity);
        try {
            String className = getIntent().getStringExtra("DialogFragment");
            AppWidget appWidget = getIntent().getParcelableExtra("AW_PROVIDER_WIDGET_DATA");
            Class<?> cls = Class.forName(className);
            // newInstance needs an accessible no-argument constructor. A class that is not a
            // BaseFragment fails the cast, and the catch block below handles it like any other
            // failure.
            BaseFragment fragment = (BaseFragment) cls.newInstance();
            Bundle bundle = new Bundle();
            // The fragment reads the widget from its arguments under the same key the starters
            // used on the Intent.
            bundle.putParcelable("AW_PROVIDER_WIDGET_DATA", appWidget);
            fragment.setArguments(bundle);
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.add(R.id.dd_dialog_layout, fragment);
            ft.commit();
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure the message is shown, and finishAndRemoveTask closes the task and
            // takes it out of the recents list.
            FrameWorkWidget.showMessage(this, e.getMessage());
            finishAndRemoveTask();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is set on every resume and is never cleared in this class.
        CommonService.activityOpened = true ;
    }
}
