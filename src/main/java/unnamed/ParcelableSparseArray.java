/*
 * Int-keyed sparse array of Parcelable values that can travel through a Parcel. Writing flattens
 * it into a count, a key array and a value array, in index order. The parcel constructor reads
 * those three pieces back and puts each key-value pair again.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

public class ParcelableSparseArray extends SparseArray<Parcelable> implements Parcelable {
    public ParcelableSparseArray() {
        super();
    }

    public ParcelableSparseArray(Parcel p, ClassLoader loader) {
        // The reads must follow writeToParcel's order: count first, then keys, then values.
        int N = p.readInt();
        int[] keys = new int[N];
        p.readIntArray(keys);
        // Values are read with the given class loader; the plain createFromParcel passes null.
        Parcelable[] values = p.readParcelableArray(loader);

        for (int i = 0; i < N; i++) {
            put(keys[i], values[i]);
        }
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        final int N = this.size();
        int[] keys = new int[N];
        Parcelable[] values = new Parcelable[N];

        // Index i pairs keyAt(i) with valueAt(i), so the two arrays stay aligned for the reader.
        for (int i = 0; i < N; i++) {
            keys[i] = this.keyAt(i);
            values[i] = this.valueAt(i);
        }

        out.writeInt(N);
        out.writeIntArray(keys);
        out.writeParcelableArray(values, flags);
    }

    /**
     * A ClassLoaderCreator, so Parcel can hand over the loader needed to rebuild custom Parcelable
     * values.
     */
    public static final Parcelable.Creator<ParcelableSparseArray> CREATOR =
            new Parcelable.ClassLoaderCreator<ParcelableSparseArray>() {
                @Override
                public ParcelableSparseArray createFromParcel(Parcel in, ClassLoader loader) {
                    return new ParcelableSparseArray(in, loader);
                }

                @Override
                public ParcelableSparseArray createFromParcel(Parcel source) {
                    return new ParcelableSparseArray(source, null);
                }

                @Override
                public ParcelableSparseArray[] newArray(int size) {
                    return new ParcelableSparseArray[size];
                }
            };
}
