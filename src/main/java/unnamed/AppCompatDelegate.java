/*
 * Abstract contract for a delegate that carries an activity's compat behaviour: content views,
 * action bar, menu inflation, action modes and lifecycle callbacks are all left to subclasses. A
 * static set of weak references, guarded by delegateLock, tracks delegates, and
 * removeActiveDelegate prunes it. Four methods have bodies: a pass-through context, a fixed
 * night-mode value, an empty setTheme and the static removal.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import java.lang.ref.WeakReference;
import java.util.Iterator;

public abstract class AppCompatDelegate {
    /**
     * Weak references let a listed delegate still be garbage-collected; entries whose referent is
     * gone are dropped on the next removeActiveDelegate pass, which reads the set only while
     * holding delegateLock.
     */
    public static final ArraySet<WeakReference<AppCompatDelegate>> activeDelegates = new ArraySet<>(0);
    public static final Object delegateLock = new Object();

    public abstract void addContentView(View view, ViewGroup.LayoutParams layoutParams);

    public abstract <T extends View> T findViewById(int i);

    public abstract DrawerToggleDelegate createDrawerToggleDelegate();

    public abstract SupportActionBar getSupportActionBar();

    public abstract MenuInflater getMenuInflater();

    public abstract void prepare();

    public abstract void invalidateOptionsMenu();

    public abstract void onConfigurationChanged(Configuration configuration);

    public abstract void onCreate(Bundle bundle);

    public abstract void onDestroy();

    public abstract void onPostCreate(Bundle bundle);

    public abstract void onPostResume();

    public abstract void onSaveInstanceState(Bundle bundle);

    public abstract void onStart();

    public abstract void onStop();

    public abstract boolean requestWindowFeature(int i);

    public abstract void setContentView(int i);

    public abstract void setContentView(View view);

    public abstract void setContentView(View view, ViewGroup.LayoutParams layoutParams);

    public abstract void setSupportActionBar(Toolbar toolbar);

    public abstract void setTitle(CharSequence charSequence);

    public abstract SupportActionMode startSupportActionMode(SupportActionMode.Callback callback);

    /**
     * Default returns the given context unchanged, so subclasses that need a wrapped context must
     * override this.
     */
    public Context attachBaseContext(Context context) {
        return context;
    }

    public int getLocalNightMode() {
        return -100;
    }

    public void setTheme(int themeResId) {
    }

    /**
     * Walks the whole set under the lock and removes both the given delegate and every entry whose
     * referent was collected; removal goes through the iterator so the walk stays valid. The match
     * is by identity, so a distinct delegate is never removed even if it would compare equal.
     */
    public static void removeActiveDelegate(AppCompatDelegate delegate) {
        synchronized (delegateLock) {
            Iterator<WeakReference<AppCompatDelegate>> i = activeDelegates.iterator();
            while (i.hasNext()) {
                AppCompatDelegate activeDelegate = i.next().get();
                if (activeDelegate == delegate || activeDelegate == null) {
                    i.remove();
                }
            }
        }
    }
}
