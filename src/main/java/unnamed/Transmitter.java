/*
 * Tracks, under one lock, the exchange a call is currently running and whether its request and
 * response sides have finished. The exchange is dropped only after both sides report done.
 */
package unnamed;

import java.io.IOException;

/**
 * Joins a call to its connection and its current exchange (stands in for okhttp's Transmitter).
 * The exchange fields change under lock.
 */
public final class Transmitter {
    public final Object lock = new Object();
    public final ClientConfig client;
    public final Call call;
    public final Object eventListener;
    public ExchangeFinder exchangeFinder;
    public Exchange exchange;
    public boolean exchangeRequestDone;
    public boolean exchangeResponseDone;
    public boolean released;

    public Transmitter(ClientConfig client, Call call, Object eventListener) {
        this.client = client;
        this.call = call;
        this.eventListener = eventListener;
    }

    /**
     * Records that the request and/or response of exchange is done; once both are, the exchange is
     * cleared so the next one may start. Returns e.
     */
    public IOException exchangeMessageDone(Exchange exchange, boolean requestDone, boolean responseDone, IOException e) {
        synchronized (lock) {
            // A report about an exchange that is no longer current is ignored, and e is passed
            // back unchanged.
            if (exchange != this.exchange) {
                return e;
            }
            // changed is true only if this report sets a flag that was not already set. For
            // example, if the request finished earlier and responseDone now arrives, both flags
            // end up set and exchange is cleared. A repeated responseDone report changes nothing.
            boolean changed = requestDone && !exchangeRequestDone || responseDone && !exchangeResponseDone;
            exchangeRequestDone |= requestDone;
            exchangeResponseDone |= responseDone;
            if (changed && exchangeRequestDone && exchangeResponseDone) {
                this.exchange = null;
            }
        }
        return e;
    }
}
