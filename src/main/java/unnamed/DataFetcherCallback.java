/*
 * Callers pass a priority and a callback that gets onDataReady or onLoadFailed; getDataClass gives
 * T's class at run time, since generics are erased.
 */
package unnamed;

/**
 * Loads the data of type T for one model (stands in for glide's DataFetcher) and reports it to a
 * DataCallback.
 */
public interface DataFetcherCallback<T> {

    void loadData(Priority priority, DataCallback<? super T> callback);

    void cancel();

    Class<T> getDataClass();

    interface DataCallback<T> {
        void onDataReady(T data);

        void onLoadFailed(Exception e);
    }
}
