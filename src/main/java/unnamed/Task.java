/*
 * Single-method callback: implementers put the work to run in execute().
 */
package unnamed;

public interface Task {
    void execute();
}
