/*
 * Sink with its own buffer that also serves as a WritableByteChannel; its write methods return the
 * sink itself, so calls can be chained.
 */
package unnamed;

import java.io.IOException;
import java.nio.channels.WritableByteChannel;

public
interface BufferedSink extends Sink, WritableByteChannel {
    @Override
    void flush() throws IOException;

    /**
     * Writes byteCount bytes of source, starting at offset.
     */
    BufferedSink write(byte[] source, int offset, int byteCount);

    BufferedSink ϣ(long value);

    /**
     * Exposes the buffer that backs this sink.
     */
    Buffer buffer();

    BufferedSink Ϩ();

    BufferedSink ϩ(int value);

    BufferedSink Ϫ(int value);

    BufferedSink Ӻ(int value);

    BufferedSink write(byte[] source);

    BufferedSink Ԕ();

    /**
     * Encodes the string as UTF-8 before writing it.
     */
    BufferedSink writeUtf8(String string);

    BufferedSink Ԟ(long value);

    BufferedSink write(ByteString byteString);
}
