/*
 * Holds one load's request state in public fields, set by whoever starts the decode, and leaves
 * the registry queries to subclasses. The nested types give those queries what they need: the byte
 * array pool and registry, the model loaders for a model, and cached files looked up by key.
 */
package unnamed;

import java.io.File;
import java.util.List;

/**
 * What one decode job knows about its load (stands in for glide's DecodeHelper): the model, size,
 * options and the registry's loaders, cache keys and transformations for it.
 */
public abstract class DecodeHelper<Transcode> {
    public GlideContext glideContext;
    /**
     * Untyped, so any model the registry has loaders for can be carried.
     */
    public Object model;
    public int width;
    public int height;
    public Class<Transcode> transcodeClass;
    public CacheKey signature;
    public OptionMap options;
    public Priority priority;

    /**
     * The source keys of every loader that can load the model.
     */
    public abstract List<CacheKey> getCacheKeys();

    /**
     * The resource classes the model can be decoded into on the way to transcodeClass.
     */
    public abstract List<Class<?>> getRegisteredResourceClasses();

    /**
     * Asks by resource class, so each decoded type gets its own transformation.
     */
    public abstract <Z> Transformation<Z> getTransformation(Class<Z> resourceClass);

    public abstract DiskCache getDiskCache();

    public abstract boolean hasLoadPath(Class<?> dataClass);

    public static class GlideContext {
        public final BufferPool arrayPool;
        public final Registry registry;

        public GlideContext(BufferPool arrayPool, Registry registry) {
            // Both parts are fixed for the context's lifetime; only the helper's own fields change
            // per load.
            this.arrayPool = arrayPool;
            this.registry = registry;
        }
    }

    public interface Registry {
        <Model> List<ModelLoader<Model, ?>> getModelLoaders(Model model);
    }

    public interface DiskCache {
        /**
         * The cached file for key, or null.
         */
        File get(CacheKey key);
    }
}
