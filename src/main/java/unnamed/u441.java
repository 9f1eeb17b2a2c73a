package unnamed;

/**
 * Disposable under its obfuscated name; Ͱ() is dispose().
 */
public interface u441 extends Disposable {
    default void Ͱ() {
        dispose();
    }
}
