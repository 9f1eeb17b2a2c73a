package unnamed;

/**
 * RxObservable under another name.
 */
public class ObservableTask<T> extends RxObservable<T> {
    public ObservableTask(EmitterTask<T> task) {
        super(task);
    }
}
