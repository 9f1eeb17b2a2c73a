/*
 * Encodes telephony subtypes as 100 plus the subtype and decodes them back; getTypes lists every
 * encoded value.
 */
package unnamed;

import android.telephony.TelephonyManager;

/**
 * The mobile network types reported by the Alipay SDK: each is coded 100 plus its TelephonyManager
 * subtype, apart from NetworkHelper's 1 (Wi-Fi) and 15 (no network).
 */
public final class NetworkTypes {
    /**
     * The order of this list sets the order of getTypes' result, ending with NR.
     */
    private static final int[] SUBTYPES = {
            TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_UMTS,
            TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_A,
            TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSUPA,
            TelephonyManager.NETWORK_TYPE_HSPA, TelephonyManager.NETWORK_TYPE_IDEN, TelephonyManager.NETWORK_TYPE_EVDO_B,
            TelephonyManager.NETWORK_TYPE_LTE, TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_HSPAP,
            TelephonyManager.NETWORK_TYPE_NR};

    public static int[] getTypes() {
        // Each call returns a new array, so callers may change it without touching SUBTYPES.
        int[] types = new int[SUBTYPES.length];
        for (int i = 0; i < types.length; i++) {
            types[i] = 100 + SUBTYPES[i];
        }
        return types;
    }

    public static int getSubtype(int type) {
        // This is the inverse of getTypes: LTE is subtype 13, encoded as 113, and 113 - 100 gives
        // 13 back; any input is accepted, so 1 yields -99.
        return type - 100;
    }
}
