/*
 * Stream wrapper that holds the ByteStream passed at construction as its delegate.
 */
package unnamed;

final class ForwardingStream implements ByteStream {
    public final ByteStream delegate;

    public ForwardingStream(Buffer buffer, ByteStream delegate) {
        this.delegate = delegate;
    }
}
