package unnamed;

/** Told when an asynchronous font load ends. */
public interface FontCallback {
}
