/*
 * Abstract service with a public static instance slot that an implementation must fill before
 * callers use it. Its abstract operations cover font lookup and loading, typeface setup, path
 * creation, posting runnables and certificate-chain checking. getFont, the only concrete method,
 * resolves the request before passing it to getFontFamily.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.Typeface;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public abstract class TypefaceProvider {
    public static TypefaceProvider instance;

    public abstract void setMaxEntries(int maxEntries);

    public abstract void setLoadListener(LoadListener listener);

    public abstract boolean isSupported();

    public abstract void post(Runnable r);

    public abstract void setTypeface(Typeface typeface, boolean fallbackSynthetics);

    public abstract FontFamily getFontFamily(FontRequest font);

    public abstract Path createPath(float sx, float sy, float ex, float ey);

    public abstract void loadFontAsync(FontRequest font, FontLoader loader, FontCallback fontCallback);

    public abstract void loadFont(FontRequest font, FontLoader callback);

    public abstract List checkCertificateChain(List chain, String hostname) throws SSLPeerUnverifiedException;

    public FontFamily getFont(FontRequest request) {
        return getFontFamily(request.resolve());
    }
}
