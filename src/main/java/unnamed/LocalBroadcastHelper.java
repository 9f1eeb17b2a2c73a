package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

/** BroadcastHub under the names WidgetDesignActivity uses. */
public class LocalBroadcastHelper extends BroadcastHub {

    LocalBroadcastHelper(Context context) {
        super(context);
    }

    public static LocalBroadcastHelper getInstance(Context context) {
        return new LocalBroadcastHelper(context);
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        register(receiver, filter);
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        unregister(receiver);
    }
}
