/*
 * Contract for loaders that map a model to a source key and a data fetcher for a requested size.
 */
package unnamed;

/**
 * Turns a model (a Uri, a File ...) into a fetcher of its data (stands in for glide's ModelLoader).
 */
public interface ModelLoader<Model, Data> {

    /**
     * The fetcher for model at the given size, or null when this loader cannot load it.
     */
    LoadData<Data> buildLoadData(Model model, int width, int height, OptionMap options);

    /**
     * Whether this loader can load the model at all.
     */
    boolean handles(Model model);

    class LoadData<Data> {
        /**
         * The key of the source data, carried alongside its fetcher.
         */
        public final CacheKey sourceKey;
        public final DataFetcherCallback<Data> fetcher;

        public LoadData(CacheKey sourceKey, DataFetcherCallback<Data> fetcher) {
            this.sourceKey = sourceKey;
            this.fetcher = fetcher;
        }
    }
}
