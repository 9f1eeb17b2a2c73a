package unnamed;

import java.util.List;

/**
 * The interface of prioritization.
 */
public interface Prioritized extends Comparable<Prioritized> {
    /**
     * Get the tags.
     *
     * @return The tags
     */
    List<String> getTags();

    /**
     * Get the priority.
     *
     * @return The priority
     */
    int getPriority();

    /**
     * 名称
     */
    String getName();

    /**
     * Whether this is enabled.
     */
    boolean isEnabled();
}
