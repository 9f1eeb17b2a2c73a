/*
 * Contract for cancelling and polling a pending load, with a callback that reports success with
 * both signatures, failure with the attempted one, or cancellation.
 */
package unnamed;

public interface CancellableFuture {
  interface FutureCallback {
    void onSuccess(CacheKey localSignature, Object data, DataFetcherCallback<?> fetcher,
                   DataSource dataSource, CacheKey attemptedSignature);

    void onFailure(CacheKey attemptedSignature, Exception e, DataFetcherCallback<?> fetcher,
                   DataSource dataSource);

    void onCancelled();
  }

  void cancel();

  boolean isDone();
}
