package unnamed;

/**
 * Marks a class that serves as a background task.
 */
public interface TaskHandler {
}
