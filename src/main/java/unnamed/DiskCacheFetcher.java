/*
 * Looks up transformed resources in the disk cache and starts loading the first cached file that a
 * registered loader can handle. isDone walks pairs of source key and resource class. For each pair
 * it builds a ResourceCacheKey and asks the disk cache for a file. On a hit, it tries that file's
 * loaders in order until one yields load data whose data class has a load path, then starts that
 * fetch with this object as the callback. The indexes are fields, so a later call resumes where
 * the last one stopped. Results reach callback tagged RESOURCE_DISK_CACHE.
 */
package unnamed;

import java.io.File;
import java.util.List;

public class DiskCacheFetcher implements CancellableFuture, DataFetcherCallback.DataCallback<Object> {
    public File cacheFile;
    public int sourceIndex;
    public final CancellableFuture.FutureCallback callback;
    public CacheKey currentKey;
    public final DecodeHelper<?> helper;
    public volatile ModelLoader.LoadData<?> loadData;
    public int modelLoaderIndex;
    public List<ModelLoader<File, ?>> modelLoaders;
    public ResourceCacheKey cacheKeyInfo;

    /**
     * Starts at -1 so the first pre-increment in isDone selects resource class 0.
     */
    public int sourcePathIndex = -1;

    public DiskCacheFetcher(DecodeHelper<?> helper, CancellableFuture.FutureCallback cb) {
        this.helper = helper;
        callback = cb;
    }

    @Override
    public boolean isDone() {
        List<CacheKey> sourceIds = helper.getCacheKeys();
        // With no source keys there is nothing to look up, so the method reports no fetch started.
        if (sourceIds.isEmpty()) {
            return false;
        }
        List<Class<?>> resourceClasses = helper.getRegisteredResourceClasses();
        if (resourceClasses.isEmpty()) {
            // When no resource classes are registered, a File target gives false instead of the
            // exception below.
            if (File.class.equals(helper.transcodeClass)) {
                return false;
            }
            throw new IllegalStateException("Failed to find any load path from "
                    + helper.model.getClass() + " to " + helper.transcodeClass);
        }
        // Repeats until a cache hit leaves an untried loader. For example, with 2 source ids and 3
        // resource classes the pairs run (0,0), (0,1), (0,2), (1,0), (1,1), (1,2). After that,
        // ++sourceIndex reaches 2 and the method returns false.
        while (modelLoaders == null
                || !(modelLoaderIndex < modelLoaders.size())) {
            if ((++sourcePathIndex) >= resourceClasses.size()) { // 1. 推进 sourcePathIndex，用尽后换下一个 sourceId
                if ((++sourceIndex) >= sourceIds.size()) {
                    return false;
                }
                sourcePathIndex = 0;
            }

            CacheKey sourceId = sourceIds.get(sourceIndex);
            Class<?> resourceClass = resourceClasses.get(sourcePathIndex);
            Transformation<?> transformation = helper.getTransformation(resourceClass); // 2. 相关信息用来构造磁盘缓存的key
            cacheKeyInfo = new ResourceCacheKey(
                    helper.glideContext.arrayPool, sourceId, helper.signature, helper.width, helper.height,
                    transformation, resourceClass, helper.options);

            cacheFile = helper.getDiskCache().get(cacheKeyInfo); // 3. 从磁盘缓存得到文件
            if (cacheFile != null) {
                this.currentKey = sourceId;
                modelLoaders = helper.glideContext.registry.getModelLoaders(cacheFile); // 4. 获取可以加载对应文件的 ModelLoader对象
                modelLoaderIndex = 0;
            }
        }

        loadData = null;
        boolean started = false;
        while (!started && (modelLoaderIndex < modelLoaders.size())) {
            // The index is advanced even when this loader fails, so the next call resumes after
            // it. Once every loader is used up, the outer loop moves on to the next pair.
            ModelLoader<File, ?> modelLoader = modelLoaders.get(modelLoaderIndex++);
            loadData = modelLoader.buildLoadData(cacheFile, helper.width, helper.height, helper.options);
            if (loadData != null && helper.hasLoadPath(loadData.fetcher.getDataClass())) {
                loadData.fetcher.loadData(helper.priority, this);
                started = true;
            }
        }

        // true means a fetch is running and its result will arrive through onDataReady or
        // onLoadFailed.
        return started;
    }

    @Override
    public void cancel() {
        // The volatile field is read once, so the null check and the cancel call act on the same
        // object.
        ModelLoader.LoadData<?> local = loadData;
        if (local != null) {
            local.fetcher.cancel();
        }
    }

    @Override
    public void onDataReady(Object data) {
        // Reports the source id of the cache hit together with the full resource key that found
        // the file.
        callback.onSuccess(currentKey, data, loadData.fetcher, DataSource.RESOURCE_DISK_CACHE, cacheKeyInfo);
    }

    @Override
    public void onLoadFailed(Exception e) {
        callback.onFailure(cacheKeyInfo, e, loadData.fetcher, DataSource.RESOURCE_DISK_CACHE);
    }
}
