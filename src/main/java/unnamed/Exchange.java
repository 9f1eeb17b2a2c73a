/*
 * Ties one request and response to its transmitter, finder and codec. bodyComplete reports the end
 * of a body to the transmitter. newWebSocketStreams hands the codec's source and sink to a
 * WebSocket, whose close ends the exchange through bodyComplete.
 */
package unnamed;

import java.io.IOException;

/**
 * One request and its response on a connection (stands in for okhttp's Exchange).
 */
public final class Exchange {
    public final Transmitter transmitter;
    public final Call call;
    public final Object eventListener;
    public final ExchangeFinder finder;
    public final ExchangeCodec codec;

    public Exchange(Transmitter transmitter, Call call, Object eventListener, ExchangeFinder finder, ExchangeCodec codec) {
        this.transmitter = transmitter;
        this.call = call;
        this.eventListener = eventListener;
        this.finder = finder;
        this.codec = codec;
    }

    /**
     * Marks the response and/or request body finished; a failure is first recorded on the finder.
     */
    public IOException bodyComplete(long bytesRead, boolean responseDone, boolean requestDone, IOException e) {
        if (e != null) {
            // The failure is recorded on the finder before the transmitter hears of it; a null
            // exception leaves the finder untouched.
            finder.trackFailure();
        }
        // The transmitter takes requestDone before responseDone, the reverse of this method's
        // parameters; its return value passes straight back to the caller.
        return transmitter.exchangeMessageDone(this, requestDone, responseDone, e);
    }

    /**
     * The connection's streams for a WebSocket; closing them completes this exchange.
     */
    public RealWebSocket.Streams newWebSocketStreams() {
        return new RealWebSocket.Streams(true, codec.source(), codec.sink()) {
            @Override
            public void close() {
                // Closing the streams marks both request and response done, with no error.
                bodyComplete(-1L, true, true, null);
            }
        };
    }
}
