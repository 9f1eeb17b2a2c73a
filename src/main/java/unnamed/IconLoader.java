/*
 * Async task callback that fetches an image by url and shows it as a preference icon.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.preference.Preference;

import com.bumptech.glide.Glide;

/** Loads the image at a url and sets it as the preference's icon. */
public class IconLoader implements AsyncTaskHelper.Callback<String, Drawable> {
    public final Preference preference;

    public IconLoader(Preference preference) {
        this.preference = preference;
    }

    @Override
    public Drawable doInBackground(String... urls) throws Exception {
        // Blocks on the Glide future, so this must run off the main thread. Only the first url is
        // loaded, and a failure propagates as an exception.
        return Glide.with(preference.getContext()).load(urls[0]).submit().get();
    }

    @Override
    public void onFinish(Drawable icon) {
        preference.setIcon(icon);
    }
}
