package unnamed;

/** A listener stored under ConfigOptions.OPTION_LISTENER. */
public interface OptionListener {
}
