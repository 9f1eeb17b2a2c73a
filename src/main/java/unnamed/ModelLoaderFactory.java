/*
 * Builds a model loader from the shared factory of all loaders.
 */
package unnamed;

/**
 * Builds a ModelLoader (stands in for glide's ModelLoaderFactory).
 */
public interface ModelLoaderFactory<T, Y> {
    ModelLoader<T, Y> build(MultiModelLoaderFactory multiFactory);
}
