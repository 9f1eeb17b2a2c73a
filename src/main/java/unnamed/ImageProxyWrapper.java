/*
 * Wraps an ImageProxy, delegating every getter to it, and adds close listeners.
 */
package unnamed;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

/** An ImageProxy forwarding to another one, which tells its listeners when it is closed. */
public class ImageProxyWrapper implements ImageProxy {
    public final ImageProxy image;
    public final List<OnImageCloseListener> listeners = new ArrayList<>();

    public ImageProxyWrapper(ImageProxy image) {
        this.image = image;
    }

    public synchronized void addCallback(OnImageCloseListener listener) {
        listeners.add(listener);
    }

    @Override
    public void close() {
        // The wrapped image is closed before any listener runs, so listeners see it already
        // released.
        image.close();
        List<OnImageCloseListener> copy;
        // Listeners are copied under the lock and called outside it. A listener can therefore add
        // callbacks without a concurrent modification error, and addCallback callers are not
        // blocked while listeners run.
        synchronized (this) {
            copy = new ArrayList<>(listeners);
        }
        for (OnImageCloseListener listener : copy) {
            // Listeners receive this wrapper, not the wrapped image.
            listener.onImageClose(this);
        }
    }

    @Override
    public int getWidth() {
        return image.getWidth();
    }

    @Override
    public int getHeight() {
        return image.getHeight();
    }

    @Override
    public Plane[] getPlanes() {
        return image.getPlanes();
    }

    @Override
    public ImageInfo getImageInfo() {
        return image.getImageInfo();
    }

    @Override
    public Rect getCropRect() {
        return image.getCropRect();
    }

    @Override
    public int getFormat() {
        return image.getFormat();
    }

    public interface OnImageCloseListener {
        void onImageClose(ImageProxy image);
    }
}
