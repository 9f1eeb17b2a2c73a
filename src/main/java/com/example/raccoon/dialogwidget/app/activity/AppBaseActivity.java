/*
 * Template for the app's activities. onCreate registers the activity in ActivityRegistry, sets the
 * layout a subclass names, wires an optional toolbar, and lets content draw behind a transparent
 * status bar. It then calls initView and then initData. Subclasses supply the layout and toolbar
 * ids, where 0 means none, the status-bar style and click handling, since onClick forwards every
 * click to onBtnClick. onDestroy removes the registry entry again.
 */
package com.example.raccoon.dialogwidget.app.activity;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import unnamed.ActivityRegistry;
import unnamed.StatusBarUtils;

public abstract class AppBaseActivity extends AppCompatActivity implements View.OnClickListener {
    public Toolbar toolbar;
    public abstract void initView();
    public abstract void onBtnClick(View v);
    public abstract void initData();
    public Toast toast;

    @Override
    public void onClick(View v) {
        onBtnClick(v);
    }



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The contains check keeps the same activity from being listed twice.
        if (!ActivityRegistry.activities.contains(this))
            ActivityRegistry.activities.add(this);
        int layoutId = getLayoutId();
        // A layout id of 0 falls back to an empty View, so the activity always has a content view.
        if (layoutId != 0)
            setContentView(getLayoutId());
        else
            setContentView(new View(this));

        ProgressDialog pd = new ProgressDialog(this);
        pd.setCancelable(false);

        // With an id of 0, toolbar stays null, and setToolbarTitle guards against that.
        int toolbarId = getToolbarId();
        if (toolbarId != 0) {
            toolbar = findViewById(toolbarId);
            setSupportActionBar(toolbar);
        }

        Window window = getWindow();
        // The stable fullscreen layout flags and the transparent status bar let content extend
        // under the status bar.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);

        // Failures inside StatusBarUtils are printed and ignored, so the activity still finishes
        // creating.
        try {
            if (isLightStatusBar())
                StatusBarUtils.Holder.INSTANCE.setLightStatusBar(this, true);
            else
                StatusBarUtils.Holder.INSTANCE.setLightStatusBar(this, false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // initView runs first, so views it looks up are ready for initData.
        initView();
        initData();
    }

     @Override
    public void onDestroy() {
        ActivityRegistry.activities.remove(this);
        super.onDestroy();
    }

    @LayoutRes
    public abstract int getLayoutId();
    public abstract boolean isLightStatusBar();

    @IdRes
    public abstract int getToolbarId();

    public void setToolbarTitle(@Nullable CharSequence title) {
        if (toolbar != null) {
            toolbar.setTitle(title);
            setSupportActionBar(toolbar);
        }
    }

    public void showToast(String text) {
        if (!TextUtils.isEmpty(text)) {
            // Cancelling the previous toast means only the newest message is visible. Null or
            // empty text shows nothing and leaves any current toast alone.
            if (toast != null)
                toast.cancel();
            toast = Toast.makeText(this, text, Toast.LENGTH_LONG);
            toast.show();
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Releasing the back key finishes the activity and removes its whole task, instead of the
        // default back navigation.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == MotionEvent.ACTION_UP) {
            finishAndRemoveTask();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }
}
