package unnamed;

/** The factory a NetworkHelper is built by. */
public interface InstanceFactory {
}
