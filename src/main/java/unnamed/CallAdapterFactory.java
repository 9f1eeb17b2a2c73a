/*
 * Supplies Retrofit's RxJava 2 adapter factory for building services, so their methods may return
 * reactive types.
 */
package unnamed;

import retrofit2.CallAdapter;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Retrofit's RxJava 2 call adapter: services may return io.reactivex.Observable.
 */
public final class CallAdapterFactory {
    public static CallAdapter.Factory create() {
        return RxJava2CallAdapterFactory.create();
    }
}
