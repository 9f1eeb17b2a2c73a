/*
 * Holds a response body built from a fixed source, a long value and an optional media type string.
 * contentLength returns the stored timestamp, and contentType parses the string again on every
 * call.
 */
package unnamed;

import javax.annotation.Nullable;

public final class ContentValue extends TextBody {

    public final BufferedSource source;
    public final long timestamp;
    @Nullable
    public final String text;

    public ContentValue(@Nullable String mediaTypeString, long timestamp,
                 BufferedSource source) {
        // A null text makes contentType return null without trying to parse.
        text = mediaTypeString;
        this.timestamp = timestamp;
        this.source = source;
    }

    @Override
    public long contentLength() {
        return timestamp;
    }

    @Override
    public MediaTypeInfo contentType() {
        if (text == null) {
            return null;
        }
        // An unparsable media type is treated as absent
        try {
            return MediaTypeInfo.parse(text);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    @Override
    public BufferedSource source() {
        return source;
    }
}
