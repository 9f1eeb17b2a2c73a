/*
 * Deprecated callback pair through which a component is told to pause and later resume.
 */
package unnamed;

@Deprecated
public interface PauseResumeCallback {

    void pause();

    void resume();
}
