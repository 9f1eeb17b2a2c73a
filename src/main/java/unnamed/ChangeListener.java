/*
 * Each call carries one setting key and its new value, typed only as Object.
 */
package unnamed;

/**
 * Receives the key/value pairs a design tab's dispatcher sends (ContainerFragment).
 */
public interface ChangeListener {
    void onChange(String key, Object value);
}
