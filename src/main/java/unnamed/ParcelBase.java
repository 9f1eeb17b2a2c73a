/*
 * Base for versioned parcels: the three ArrayMaps cache reflective read methods, write methods and
 * classes by name, and subclasses move between fields by id and read or write values.
 */
package unnamed;

import android.os.Parcelable;

import java.lang.reflect.Method;

/**
 * androidx.versionedparcelable's VersionedParcel as its Parcel subclass uses it: fields written
 * and read by id, with the reflection caches shared between a parcel and its children.
 */
public abstract class ParcelBase {
    /**
     * The caches are passed in rather than created here, so a child parcel can reuse its parent's
     * maps.
     */
    public final ArrayMap<String, Method> readMethods;
    public final ArrayMap<String, Method> writeMethods;
    public final ArrayMap<String, Class> readClasses;

    public ParcelBase(ArrayMap<String, Method> readMethods, ArrayMap<String, Method> writeMethods,
                      ArrayMap<String, Class> readClasses) {
        this.readMethods = readMethods;
        this.writeMethods = writeMethods;
        this.readClasses = readClasses;
    }

    public abstract void closeField();

    /** A parcel for a nested object, sharing this one's data and caches. */
    public abstract ParcelBase createChild();

    /** Moves to the field with this id; false when the parcel has no such field. */
    public abstract boolean hasField(int fieldId);

    /** Starts writing the field with this id. */
    public abstract void openField(int fieldId);

    /**
     * Each read pairs with the write of the same type: a reader calls hasField with the field's id
     * and then the read that matches how that field was written.
     */
    public abstract boolean readBoolean();

    public abstract byte[] readByteArray();

    public abstract CharSequence readCharSequence();

    public abstract int readInt();

    public abstract <T extends Parcelable> T readParcelable();

    public abstract String readString();

    public abstract void writeBoolean(boolean val);

    public abstract void writeByteArray(byte[] b);

    public abstract void writeCharSequence(CharSequence val);

    public abstract void writeInt(int val);

    public abstract void writeParcelable(Parcelable val);

    public abstract void writeString(String val);
}
