/*
 * Wraps an okhttp MediaType and records the canonical name of its charset parameter, or null when
 * it has none.
 */
package unnamed;

import java.nio.charset.Charset;

import javax.annotation.Nullable;

import okhttp3.MediaType;

/**
 * A parsed media type and the name of its charset parameter, if any.
 */
public final class MediaTypeInfo {
    public final MediaType mediaType;
    @Nullable
    public final String charset;

    public MediaTypeInfo(MediaType mediaType) {
        this.mediaType = mediaType;
        Charset charset = mediaType.charset();
        // For "text/html; charset=utf-8" this stores "UTF-8".
        this.charset = charset != null ? charset.name() : null;
    }

    /**
     * Throws IllegalArgumentException when string is not a media type.
     */
    public static MediaTypeInfo parse(String string) {
        // MediaType.get rejects malformed strings by throwing, whereas MediaType.parse returns
        // null.
        return new MediaTypeInfo(MediaType.get(string));
    }

    @Override
    public String toString() {
        return mediaType.toString();
    }
}
