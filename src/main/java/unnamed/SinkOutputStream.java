/*
 * OutputStream adapter that appends every written byte to a Buffer. Flush and close do nothing, so
 * the buffer stays usable after the stream is closed.
 */
package unnamed;

import java.io.OutputStream;

public final class SinkOutputStream extends OutputStream {

    public SinkOutputStream(Buffer buffer) {
        sink = buffer;
    }

    public final Buffer sink;

    @Override
    public void write(int b) {
        sink.writeByte(b);
    }

    @Override
    public void write(byte[] data, int offset, int byteCount) {
        // Array writes go straight to the buffer; write(byte[]) inherited from OutputStream ends
        // up here as well.
        sink.write(data, offset, byteCount);
    }

    @Override
    public void flush() {
    }

    @Override
    public void close() {
    }

    @Override
    public String toString() {
        // Names the buffer, followed by an outputStream() suffix.
        return sink + ".outputStream()";
    }
}
