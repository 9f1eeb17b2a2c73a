/*
 * Passes key-value changes from any item of a design tab to every registered listener, and gives
 * items the tab's context, fragment and result slot.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The dispatcher of one design tab (ContainerFragment.dispatcher): the items of the tab register
 * in listeners and exchange values with dispatch(key, value).
 */
public class ListenerDispatcher {
    public List<ChangeListener> listeners = new ArrayList<>();
    public ContainerFragment fragment;
    public Context context;
    public PermissionCallback permissionCallback;

    public ListenerDispatcher dispatch(String key, Object value) {
        // Listeners run in registration order on the caller's thread, the sender included if it is
        // registered; none may register during a dispatch, because the loop walks the live list.
        for (ChangeListener l : listeners) {
            l.onChange(key, value);
        }
        return this;
    }

    public List<ChangeListener> getListeners() {
        return listeners;
    }

    public Context getContext() {
        return context;
    }

    public ContainerFragment getFragment() {
        return fragment;
    }

    /** Activity results of the fragment go to this receiver. */
    public void setResultReceiver(ActivityResultListener receiver) {
        // fragment must be set first; each call replaces the previous receiver, so only the last
        // item to call this gets the next result.
        fragment.resultListener = receiver;
    }
}
