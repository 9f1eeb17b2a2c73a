package unnamed;

/** ConfigOptions that also carry an executor. */
public interface ExecutorOptions extends ConfigOptions {
    /**
     * The string key under which an executor option is stored.
     */
    String OPTION_EXECUTOR = "option.executor";
}
