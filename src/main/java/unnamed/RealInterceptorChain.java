/*
 * Runs a list of interceptors one after another. Each call to proceed hands the interceptor at
 * index a fresh chain pointing at index + 1. So interceptor n calls proceed to reach n + 1, and
 * the last one must answer without proceeding. The interceptor list and timeouts carry over
 * unchanged.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

import okhttp3.Request;

/**
 * The chain that runs interceptors in list order (stands in for okhttp's RealInterceptorChain).
 */
public final class RealInterceptorChain implements Chain {
    public final List<Interceptor> interceptors;
    public final Transmitter transmitter;
    public final Exchange exchange;
    public final int index;
    public final Request request;
    public final int connectTimeout;
    public final int readTimeout;
    public final int writeTimeout;

    public RealInterceptorChain(List<Interceptor> interceptors, Transmitter transmitter, Exchange exchange,
                                int index, Request request, int connectTimeout, int readTimeout, int writeTimeout) {
        this.interceptors = interceptors;
        this.transmitter = transmitter;
        this.exchange = exchange;
        this.index = index;
        this.request = request;
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.writeTimeout = writeTimeout;
    }

    /**
     * Runs the interceptor at index with a chain that starts at the next one.
     */
    public Response proceed(Request request, Transmitter transmitter, Exchange exchange) throws IOException {
        // Reaching this means the last interceptor called proceed instead of producing a response.
        if (index >= interceptors.size()) {
            throw new AssertionError();
        }
        // A new chain, not a mutated one, keeps each interceptor's chain fixed at its own
        // position. The passed request, transmitter and exchange replace this chain's.
        RealInterceptorChain next = new RealInterceptorChain(interceptors, transmitter, exchange, index + 1,
                request, connectTimeout, readTimeout, writeTimeout);
        return interceptors.get(index).intercept(next);
    }
}
