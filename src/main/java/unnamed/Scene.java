package unnamed;

/**
 * A scene entered on a root (the root's transition_current_scene tag); BeginTransitionHelper
 * refuses roots that hold one.
 */
public class Scene {
}
