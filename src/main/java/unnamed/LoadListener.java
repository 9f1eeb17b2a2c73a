package unnamed;

/** Told about font loads of a typeface provider. */
public interface LoadListener {
}
