package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import javax.annotation.Nullable;

/**
 * Subclasses supply the content type, length and source; the decoding rules live here.
 */
public abstract class TextBody implements Closeable {

    @Nullable
    public Reader reader;

    /**
     * Returns the content type of this body, or null if it is unknown.
     */
    @Nullable public abstract MediaTypeInfo contentType();

    /**
     * Returns the length of this body's content.
     */
    public abstract long contentLength();

    /**
     * Returns the stream of bytes for this body's content.
     */
    public final InputStream byteStream() {
        // The stream is not closed here, so the caller owns it.
        return source().inputStream();
    }

    /**
     * The source for this body's data.
     */
    public abstract BufferedSource source();

    /**
     * Returns this body's content as a string, decoded with the charset of the content type
     * (UTF-8 if none is given) and closes the source afterwards.
     */
    public final String string() {
        try (BufferedSource source = source()) {
            MediaTypeInfo contentType = contentType();
            // UTF-8 is used when there is no content type or it names no charset.
            Charset charset = StandardCharsets.UTF_8;
            if (contentType != null) {
                // Unknown or malformed charset names throw IllegalArgumentException subclasses and
                // leave UTF-8 in place.
                try {
                    String contentCharset = contentType.charset;
                    if (contentCharset != null) {
                        charset = Charset.forName(contentCharset);
                    }
                } catch (IllegalArgumentException e) {
                    // Do nothing.
                }
            }
            return source.readString(IoUtils.bomAwareCharset(source, charset));
        } catch (Throwable thrown) {
            // try-with-resources closes the source on success and on failure. Any throwable,
            // including a checked IOException, is rethrown unchanged.
            throw sneakyThrow(thrown);
        }
    }

    /** Rethrows any throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable escapes without a throws
        // clause.
        throw (T) thrown;
    }

    @Override
    public void close() {
        IoUtils.closeQuietly(source());
    }

    /**
     * Reader that picks its charset lazily, on the first read call.
     */
    public static final class BomAwareReader extends Reader {
        public final BufferedSource source;
        public final Charset charset;

        @Nullable public Reader delegate;
        public boolean closed;

        public BomAwareReader(BufferedSource source, Charset charset) {
            this.source = source;
            this.charset = charset;
        }

        @Override public void close() throws IOException {
            closed = true;
            // Once a delegate exists, closing it is enough; otherwise the source is closed
            // directly.
            if (delegate != null) {
                delegate.close();
            } else {
                source.close();
            }
        }

        @Override
        public int read(char[] cbuf, int off, int len) throws IOException {
            if (closed) {
                throw new IOException("Stream closed");
            }

            Reader delegate = this.delegate;
            if (delegate == null) {
                // The charset is resolved only on the first read and reused after that.
                Charset charset = IoUtils.bomAwareCharset(source, this.charset);
                delegate = this.delegate = new InputStreamReader(source.inputStream(), charset);
            }
            return delegate.read(cbuf, off, len);
        }
    }
}
