/*
 * Forwards task lifecycle events to a wrapped AuthTask: start does nothing, and completion calls ͳ
 * on it.
 */
package unnamed;

import com.alipay.sdk.app.AuthTask;

public class AuthTaskCallback implements TaskEvents.Listener {
    public final AuthTask task;

    public AuthTaskCallback(AuthTask task) {
        this.task = task;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onComplete() {
        task.ͳ();
    }
}
