/*
 * Base for option objects that are duplicated by Object.clone's shallow field copy. copy returns
 * the duplicate typed as the concrete subclass.
 */
package unnamed;

public abstract class CopyableOptions<CHILD extends CopyableOptions<CHILD, TranscodeType>, TranscodeType>
        implements Cloneable {

    @Override
    public Object clone() {
        try {
            return (CopyableOptions)super.clone();
        } catch (CloneNotSupportedException e) {
            // This class implements Cloneable, so the checked exception is only wrapped to satisfy
            // the signature.
            throw new RuntimeException(e);
        }
    }

    @SuppressWarnings("unchecked")
    public final CHILD copy() {
        try {
            return (CHILD) super.clone();
        } catch (CloneNotSupportedException e) {
            // Should never happen.
            throw new RuntimeException(e);
        }
    }
}
