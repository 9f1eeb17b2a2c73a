package unnamed;

/**
 * Call under another name.
 */
public interface ApiCall<T> extends Call<T> {
}
