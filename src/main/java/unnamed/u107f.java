package unnamed;

/**
 * Observable under its obfuscated name.
 */
public abstract class u107f<T> extends Observable<T> {
}
