package unnamed;

/**
 * RxObservable under another name.
 */
public class udad<T> extends RxObservable<T> {
    public udad(EmitterTask<T> task) {
        super(task);
    }
}
