/*
 * Buffered OutputStream whose 64 KiB byte array is borrowed from a BufferPool at construction and
 * handed back on close. Bytes collect in the array and reach the wrapped stream when it fills or
 * on flush. A write at least one buffer long that arrives while nothing is buffered bypasses the
 * array.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public final class PooledBufferedOutputStream extends OutputStream {

    public BufferPool pool;
    public byte[] buffer;
    public final OutputStream out;
    /**
     * Number of buffered bytes not yet written; between calls it stays below the buffer length.
     */
    public int count;

    public PooledBufferedOutputStream(OutputStream os, BufferPool pool) {
        this.out = os;
        this.pool = pool;
        this.buffer = pool.take(65536, byte[].class);
    }

    @Override
    public void close() throws IOException {
        // Close flushes first, and the wrapped stream is closed even if that flush throws.
        try {
            flush();
        } finally {
            out.close();
        }
        // Nulling the field after the put means a second close does not return the same array to
        // the pool again.
        if (buffer != null) {
            byte[] it = buffer;
            pool.put(it);
            buffer = null;
        }
    }

    @Override
    public void flush() throws IOException {
        if (count > 0) {
            out.write(buffer, 0, count);
            count = 0;
        }
        out.flush();
    }

    @Override
    public void write(int b) throws IOException {
        byte[] b_ = buffer;
        int count_ = count;
        // Store, then drain: once a byte fills the last slot, the whole array is written and count
        // resets, so the 65536th byte triggers one 65536-byte write.
        count = count_ + 1;
        b_[count_] = (byte) b;
        if (count == b_.length && count > 0) {
            out.write(b_, 0, count);
            count = 0;
        }
    }

    @Override
    public void write(byte[] data) throws IOException {
        write(data, 0, data.length);
    }

    @Override
    public void write(byte[] data, int offset, int byteCount) throws IOException {
        int pos = 0;
        while (true) {
            int count2 = byteCount - pos;
            int sumOffset = offset + pos;
            // With nothing buffered and a remainder of at least one buffer, the rest goes straight
            // to the wrapped stream without copying: a 100000-byte write into an empty buffer is a
            // single direct write.
            if (count == 0 && count2 >= buffer.length) {
                out.write(data, sumOffset, count2);
                return;
            }
            // Otherwise copy what fits: with 65000 bytes buffered and 1000 to write, 536 are
            // copied, the full buffer is drained, and the next pass copies the remaining 464.
            int len = Math.min(count2, buffer.length - count);
            System.arraycopy(data, sumOffset, buffer, count, len);
            count += len;
            pos += len;
            if (count == buffer.length && count > 0) {
                out.write(buffer, 0, count);
                count = 0;
            }

            // A zero byteCount copies nothing and exits on the first pass.
            if (pos >= byteCount)
                break; // we have written all!
        }
    }
}
