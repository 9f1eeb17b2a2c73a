package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/** In-process broadcasts over LocalBroadcastManager; senders and receivers must share it. */
public class BroadcastHub {
    public final LocalBroadcastManager manager;

    BroadcastHub(Context context) {
        manager = LocalBroadcastManager.getInstance(context);
    }

    public static BroadcastHub getInstance(Context context) {
        return new BroadcastHub(context);
    }

    public void register(BroadcastReceiver receiver, IntentFilter filter) {
        manager.registerReceiver(receiver, filter);
    }

    public void unregister(BroadcastReceiver receiver) {
        manager.unregisterReceiver(receiver);
    }

    public boolean send(Intent intent) {
        return manager.sendBroadcast(intent);
    }
}
