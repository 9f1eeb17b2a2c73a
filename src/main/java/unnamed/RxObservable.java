/*
 * Defers to Observable.create on each subscription, wrapping RxJava's emitter in a TaskEmitter so
 * the task sees an RxEmitter. Each subscriber runs the task once more.
 */
package unnamed;

import io.reactivex.Observer;

/**
 * Observable.create(task): runs the task for each subscriber with an emitter bound to it.
 */
public class RxObservable<T> extends io.reactivex.Observable<T> {
    public final EmitterTask<T> task;

    public RxObservable(EmitterTask<T> task) {
        this.task = task;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        io.reactivex.Observable.<T>create(e -> task.subscribe(new RxTask.TaskEmitter<>(e))).subscribe(observer);
    }
}
