/*
 * LRU cache that weighs each entry by its value's size(), with a null value counting as 1. When an
 * entry is removed and a listener is set, the non-null value is handed to that listener's
 * valueRecycler.
 */
package unnamed;

public class SizedValueCache extends LruCacheBase implements SizedCache {
    public SizedCache.EvictionListener listener;

    public SizedValueCache(long maxCapacity) {
        super(maxCapacity);
    }

    @Override
    public int sizeOf(Object val) {
        CacheValue aVal=(CacheValue)val;
        return aVal==null?1:aVal.size();

    }

    @Override
    public void entryRemoved(Object key, Object val) {
        CacheKey aKey=(CacheKey) key;
        CacheValue aVal=(CacheValue)val;
        SizedCache.EvictionListener evictionListener=this.listener;
        // The listener must be a CacheEvictionHandler, because any other EvictionListener fails
        // the cast below.
        if(evictionListener!=null&&aVal!=null){
            ((CacheEvictionHandler) evictionListener).valueRecycler.recycle(aVal,true);
        }
    }
}
