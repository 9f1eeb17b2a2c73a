/*
 * Key type whose instances all compare equal and share one hash code taken from the class object,
 * so INSTANCE and any new instance are interchangeable.
 */
package unnamed;

public final class PlaceholderKey extends DataElement {

    public static final PlaceholderKey INSTANCE = new PlaceholderKey();

    @Deprecated
    public PlaceholderKey() {}

    @Override
    public boolean equals(Object object) {
        return this == object || object instanceof PlaceholderKey;
    }

    @Override
    public int hashCode() {
        return PlaceholderKey.class.hashCode();
    }
}
