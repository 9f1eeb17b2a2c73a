/*
 * Holds a dotted name and encodes it into DNS wire labels once, on the first call to finish.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * A domain name as DNS writes it (minidns DnsName): finish() builds bytes, the labels each
 * prefixed by its length and ended by a zero byte.
 */
public class PayloadBuffer {
    public final String name;
    public byte[] bytes;

    public PayloadBuffer(String name) {
        this.name = name;
    }

    public void finish() {
        // Once built, the bytes are kept: later calls return at once.
        if (bytes != null) {
            return;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (String label : name.split("\\.")) {
            // Empty labels are skipped, so a trailing dot adds nothing; "a.bc" becomes
            // 1,'a',2,'b','c',0, and "" becomes just the final 0.
            if (!label.isEmpty()) {
                byte[] data = label.getBytes(StandardCharsets.US_ASCII);
                out.write(data.length);
                out.write(data, 0, data.length);
            }
        }
        out.write(0);
        bytes = out.toByteArray();
    }

    @Override
    public String toString() {
        return name;
    }
}
