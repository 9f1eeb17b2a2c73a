/*
 * Gathers unrelated helpers: a process-wide counter for PendingIntent request codes, an RxJava map
 * step that pulls the order string out of a payment reply, and two static byte-range checks.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.functions.Function;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Request codes for the widgets' click PendingIntents; the map step of the Profile Alipay order
 * chain (the reply {code, msg, data} to its order string); okio's bounds checks.
 */
public class PendingIntentFlags implements Function<JsonObject, String> {

    private static final AtomicInteger NEXT_CODE = new AtomicInteger();

    public final Fragment fragment;

    public PendingIntentFlags(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * A new request code on every call, so each widget view's click PendingIntent stays apart
     * (with FLAG_UPDATE_CURRENT, equal codes and equal intents would share one PendingIntent).
     */
    public static int getDefault() {
        // The mask keeps codes non-negative after overflow: once past Integer.MAX_VALUE the
        // counter returns Integer.MIN_VALUE, which masks to 0.
        return NEXT_CODE.getAndIncrement() & Integer.MAX_VALUE;
    }

    /** The order in data (an order object goes on as its JSON text); a reply without one fails the chain with its msg. */
    @Override
    public String apply(JsonObject reply) throws Exception {
        JsonElement data = reply.get("data");
        if (data == null || data.isJsonNull()) {
            JsonElement msg = reply.get("msg");
            throw new Exception(msg == null || msg.isJsonNull() ? "下单失败" : msg.getAsString());
        }
        // String data such as "abc" returns abc without quotes; an object such as {"a":1} returns
        // its JSON text.
        return data.isJsonPrimitive() ? data.getAsString() : data.toString();
    }

    public static void checkOffsetAndCount(long size, long offset, long byteCount) {
        // The OR of the two is negative if either one is; size - offset < byteCount avoids
        // overflowing offset + byteCount, so size 10, offset 4 and count 7 throws.
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException(
                    String.format("size=%s offset=%s byteCount=%s", size, offset, byteCount));
        }
    }

    public static boolean arrayRangeEquals(byte[] a, int aOffset, byte[] b, int bOffset, int byteCount) {
        // There are no bounds checks here, so callers must pass ranges that lie inside both
        // arrays; a byteCount of 0 returns true.
        for (int i = 0; i < byteCount; i++) {
            if (a[i + aOffset] != b[i + bOffset]) return false;
        }
        return true;
    }
}
