package unnamed;

/**
 * Notified when a load fails or when a resource is ready.
 *
 * @param <R> The type of the loaded resource.
 */
public interface ResourceRequestListener<R> {

  /**
   * Called when a load fails.
   */
  boolean onException(LoadException e, Object model, LoadTarget<R> target,
      boolean isFirstResource);

  /**
   * Called when a resource successfully loads.
   */
  boolean onResourceReady(R resource, Object model, LoadTarget<R> target,
      LoadSource dataSource, boolean isFirstResource);

}
