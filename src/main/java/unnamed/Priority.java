/*
 * Declared from most to least urgent, so ordinal 0 (IMMEDIATE) is the highest priority.
 */
package unnamed;

/**
 * Order in which loads run (glide's Priority).
 */
public enum Priority {
    IMMEDIATE,
    HIGH,
    NORMAL,
    LOW
}
