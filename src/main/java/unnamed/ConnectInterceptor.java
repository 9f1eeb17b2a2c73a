/*
 * Runs the connection step of a request chain. Under the transmitter's lock it checks that the
 * transmitter is not released and has no open exchange. It then asks the exchange finder for a
 * healthy connection, builds a codec from it, publishes a new Exchange on the transmitter and
 * passes control to the next chain step. Connection failures are recorded on the finder and always
 * surface as RouteException.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Request;

public final class ConnectInterceptor implements Interceptor {
  public ConnectInterceptor(ClientConfig client) {
  }

  @Override public Response intercept(Chain chain) throws IOException {
    RealInterceptorChain realChain = (RealInterceptorChain) chain;
    Request request = realChain.request;
    Transmitter transmitter = realChain.transmitter;

    // Requests other than GET get the extensive health checks.
    boolean doExtensiveHealthChecks = !request.method().equals("GET");

    // Both checks run under the same lock that later guards the exchange assignment, so they see
    // consistent state.
    synchronized (transmitter.lock) {
      if (transmitter.released) {
        throw new IllegalStateException("released");
      }
      if (transmitter.exchange != null) {
        throw new IllegalStateException("cannot make a new request because the previous response is still open: please call response.close()");
      }
    }

    ExchangeFinder exchangeFinder = transmitter.exchangeFinder;
    ClientConfig client = transmitter.client;
    int connectTimeout = realChain.connectTimeout;
    int readTimeout = realChain.readTimeout;
    int writeTimeout = realChain.writeTimeout;
    int pingInterval = client.pingInterval;
    boolean retryOnConnectionFailure = client.retryOnConnectionFailure;
    ExchangeCodec codec;
    try {
      // Only non-GET requests get extensive health checks. On failure the finder records it before
      // rethrowing, and a plain IOException is wrapped so callers see a single exception type.
      codec = exchangeFinder.findHealthyConnection(connectTimeout, readTimeout, writeTimeout,
          pingInterval, retryOnConnectionFailure, doExtensiveHealthChecks).newCodec(client, chain);
    } catch (RouteException e) {
      exchangeFinder.trackFailure();
      throw e;
    } catch (IOException e) {
      exchangeFinder.trackFailure();
      throw new RouteException(e);
    }

    Exchange exchange = new Exchange(transmitter, transmitter.call, transmitter.eventListener,
        transmitter.exchangeFinder, codec);
    // The done flags are reset together with the new exchange, so flags left by an earlier
    // exchange do not carry over.
    synchronized (transmitter.lock) {
      transmitter.exchange = exchange;
      transmitter.exchangeRequestDone = false;
      transmitter.exchangeResponseDone = false;
    }

    return realChain.proceed(request, transmitter, exchange);
  }
}
