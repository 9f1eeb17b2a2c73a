package unnamed;

/** A configuration stored under ConfigOptions.OPTION_CONFIG. */
public interface ConfigValue {
}
