package unnamed;

/**
 * RxJava's Disposable under the app's name; DisposableHandle and SubscriptionHandle are the same
 * handle under its other names, so an observer may take any of them in onSubscribe.
 */
public interface Disposable extends io.reactivex.disposables.Disposable {
}
