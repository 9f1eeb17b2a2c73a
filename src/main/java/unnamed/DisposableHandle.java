package unnamed;

/**
 * Disposable under another name (see Disposable).
 */
public interface DisposableHandle extends Disposable {
}
