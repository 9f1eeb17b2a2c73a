/*
 * Adds nothing to RxObservable. Its TaskEmitter adapts RxJava's ObservableEmitter into the emitter
 * RxObservable hands every task.
 */
package unnamed;

import io.reactivex.ObservableEmitter;

/**
 * RxObservable under another name; its TaskEmitter is the emitter every task receives.
 */
public class RxTask<T> extends RxObservable<T> {
    public RxTask(EmitterTask<T> task) {
        super(task);
    }

    public static class TaskEmitter<T> extends CreateEmitters.BasicEmitter<T> {
        public TaskEmitter(ObservableEmitter<T> emitter) {
            super(emitter);
        }
    }
}
