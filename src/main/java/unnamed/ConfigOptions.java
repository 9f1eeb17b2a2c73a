/*
 * Declares the three shared option keys and a typed lookup; writers and readers must use these
 * same strings for a lookup to find a value.
 */
package unnamed;

/** Options read by key, with the caller's default when the key is unset (AppUtils.apply*). */
public interface ConfigOptions {
    String OPTION_CONFIG = "option.config";
    String OPTION_LISTENER = "option.listener";
    String OPTION_CALLBACK = "option.callback";

    <T> T retrieve(String key, T defaultValue);
}
