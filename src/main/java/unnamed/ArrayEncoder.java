/*
 * Encodes any Java array, primitive or object, by reading its length and elements through
 * reflection and passing each element, in index order, to the wrapped element encoder.
 */
package unnamed;

import java.lang.reflect.Array;

import javax.annotation.Nullable;

public class ArrayEncoder extends ValueEncoder<Object> {
    public final ValueEncoder elementEncoder;

    public ArrayEncoder(ValueEncoder elementEncoder) {
        this.elementEncoder = elementEncoder;
    }

    @Override
    public void encode(EncodeTarget writer, @Nullable Object array) {
        // A null array writes nothing.
        if(array == null) return;

        int arrayLength = Array.getLength(array);
        for(int i = 0; i < arrayLength; i++)
            elementEncoder.encode(writer, Array.get(array, i));
    }
}
