/*
 * Callbacks for when a support action mode starts or finishes, plus a hook that is given a
 * callback and returns a SupportActionMode.
 */
package unnamed;

public interface SupportActionModeListener {
    void onSupportActionModeFinished(SupportActionMode actionMode);

    void onSupportActionModeStarted(SupportActionMode actionMode);

    SupportActionMode onWindowStartingSupportActionMode(SupportActionMode.Callback callback);
}
