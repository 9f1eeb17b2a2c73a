package unnamed;

/**
 * The registry's factory of all model loaders, handed to each ModelLoaderFactory (glide's
 * MultiModelLoaderFactory).
 */
public class MultiModelLoaderFactory {
}
