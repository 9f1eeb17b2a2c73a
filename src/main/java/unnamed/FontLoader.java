package unnamed;

/** Receives a loaded font. */
public interface FontLoader {
}
