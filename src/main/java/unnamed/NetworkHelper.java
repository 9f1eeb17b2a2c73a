/*
 * Reads the device's Wi-Fi MAC address into a lazily created shared instance and classifies the
 * active network into an integer type code.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

public class NetworkHelper implements DataProvider {

    public static NetworkHelper instance;

    /**
     * A failure while reading the address is logged, and the finally block then replaces a null or
     * empty result with a fixed default, so this constructor never leaves macAddress empty.
     */
    public NetworkHelper(Context context) {
        try {
            WifiManager wifi = (WifiManager) context.getApplicationContext()
                    .getSystemService(Context.WIFI_SERVICE);
            //获取mac地址
            macAddress = wifi.getConnectionInfo().getMacAddress();
        } catch (Exception e) {
            Utils.logError(e);
        } finally {
            if (TextUtils.isEmpty(macAddress)) {
                macAddress = "00:00:00:00:00:00";
            }
        }
    }

    public NetworkHelper(InstanceFactory factory, String macAddress) {
        this.macAddress = macAddress;
    }

    /**
     * The instance is created on the first call from that call's context; later contexts are
     * ignored and the same object is returned.
     */
    public static NetworkHelper getInstance(Context context) {
        if (instance == null) {
            instance = new NetworkHelper(context);
        }
        return instance;
    }

    /**
     * 获取当前正在使用的网络类型
     */
    public static int getNetworkType(Context context) {
        // Wi-Fi yields 1, and a mobile network yields the first type from NetworkTypes.getTypes()
        // whose subtype equals the active one. No network, an unmatched subtype, another transport
        // or any exception yields 15.
        ConnectivityManager mConnectivity = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        try {
            //检查网络
            NetworkInfo info = mConnectivity.getActiveNetworkInfo();
            if (info != null && info.getType() == ConnectivityManager.TYPE_MOBILE) {
                int networkType = info.getSubtype();

                for (int type : NetworkTypes.getTypes()) {
                    if (NetworkTypes.getSubtype(type) == networkType)
                        return type;
                }

            } else if (info != null && info.getType() == ConnectivityManager.TYPE_WIFI) {
                return 1;
            }
        } catch (Exception e) {
        }
        return 15;
    }

    @Override
    public Object getData() {
        throw new UnsupportedDataException(macAddress);
    }

    public String macAddress;
}
