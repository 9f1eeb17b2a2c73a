/*
 * Takes image snapshots from a cache source, and on release watches a future built for that image.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class SnapshotReleaseTask extends AbstractValueHolder {
  @Override
  public ImageProxy createSnapshot(CacheSource cacheSource) {
    return cacheSource.getSnapshot();
  }

  @Override
  public void releaseSnapshot(final ImageProxy imageProxy) {
    final ListenableFuture future = createFuture(imageProxy);
    // The image is only closed here when the future fails.
    FutureCallback<Void> callback = new FutureCallback<Void>() {
      @Override
      public void onSuccess(Void result) {}

      @Override
      public void onFailure(Throwable t) {
        imageProxy.close();
      }
    };
    // The callback runs on Utils.getExecutor() and does nothing on success, so in that case this
    // code leaves the proxy open; the cast requires the future to be a ListenableFutureImpl.
    Executor executor = Utils.getExecutor();
    Futures.CallbackListener callbackListener = new Futures.CallbackListener<>(future, callback);
    ((ListenableFutureImpl) future).addListener(callbackListener, executor);
  }
}
