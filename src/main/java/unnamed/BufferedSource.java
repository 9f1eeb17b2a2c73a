/*
 * Buffered byte source that also serves as a ReadableByteChannel. It offers typed reads, skipping,
 * selection against Options, an InputStream view, and bulk transfers into a Sink or a Buffer.
 */
package unnamed;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public
interface BufferedSource extends Source, ReadableByteChannel {
    byte readByte();

    /**
     * Declared to throw EOFException when the array cannot be filled.
     */
    void readFully(byte[] sink) throws EOFException;

    int readInt();

    long readLong() throws EOFException;

    short readShort() throws EOFException;

    void skip(long byteCount);

    InputStream inputStream();

    /**
     * Reads the given number of bytes as a ByteString.
     */
    ByteString readByteString(long byteCount);

    String ϫ() throws EOFException;

    /**
     * Exposes the buffer that backs this source.
     */
    Buffer buffer();

    boolean exhausted();

    byte[] readByteArray(long byteCount) throws EOFException;

    int select(Options options);

    String Ԗ(long byteCount) throws EOFException;

    /**
     * Declared to throw EOFException when byteCount bytes cannot be made available.
     */
    void require(long byteCount) throws EOFException;

    long readAll(Sink sink);

    /**
     * Declared to throw EOFException when fewer than byteCount bytes can be moved into sink.
     */
    void readFully(Buffer sink, long byteCount) throws EOFException;

    long Ԣ() throws EOFException;

    /**
     * Decodes the bytes it reads with the given charset.
     */
    String readString(Charset charset);
}
