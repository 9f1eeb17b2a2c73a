/*
 * Reads and writes values on an Android Parcel in numbered fields, each preceded by a two-int
 * header holding a size and a field id. When writing, openField starts each field and first
 * back-patches the previous field's size through closeField. The last field keeps size 0 until
 * closeField runs. When reading, hasField walks the headers from the cursor to the wanted id and
 * leaves the parcel at that field's payload. The plain read and write methods then move through
 * the parcel in order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import java.lang.reflect.Method;

public class ParcelVersionedParcel extends ParcelBase{

    public int cursor = 0;
    public int currentFieldId = -1;

    public final int startOffset;
    public final int endOffset;
    public final Parcel parcel;
    public final String indent;
    public final SparseIntArray fieldOffsets = new SparseIntArray();

    public int openFieldId = -1;
    
    public ParcelVersionedParcel(Parcel p) {
        this(p, p.dataPosition(), p.dataSize(), "", new ArrayMap<String, Method>(), new ArrayMap<String, Method>(), new
                ArrayMap<String, Class>()
        );
        
    }

    public ParcelVersionedParcel(Parcel p, int start, int end, String ident, ArrayMap<String, Method> r, ArrayMap<String, Method> w, ArrayMap<String, Class> rc) {
        super(r, w, rc);
        this.cursor = start;
        this.parcel = p;
        this.startOffset = start;
        this.endOffset = end;
        this.indent = ident;
    }
    
    
	
	

        

    // Writes the size of the currently open field into its reserved header slot.
    @Override
    public void closeField() {
        // The stored size includes the header. A field opened at offset 100 with 12 payload bytes
        // ends at 120, so 20 is written, which is exactly what hasField adds to its cursor to
        // reach the next header.
        if (openFieldId >= 0) {
            int offset = fieldOffsets.get(openFieldId);
            int pos = parcel.dataPosition();
            parcel.setDataPosition(offset);
            parcel.writeInt(pos - offset);
            parcel.setDataPosition(pos);
        }
    }

    @Override
    public ParcelBase createChild() {
        // The child starts at the current data position and shares the method and class maps. Its
        // end is this instance's end while no header has been read; otherwise it is the cursor,
        // which marks the end of the field being read.
        return new ParcelVersionedParcel(this.parcel, parcel.dataPosition(), this.cursor ==
                this.startOffset ?
                this.endOffset : this.cursor, indent + "  ", this.readMethods, this
                .writeMethods, this.readClasses);
    }
	
	

    @Override
    public boolean readBoolean() {
        return parcel.readInt() != 0;
    }

    @Override
    public byte[] readByteArray() {
        int length = parcel.readInt();
        // A length of -1 is what writeByteArray writes for a null array.
        if (length < 0) {
            return null;
        } else {
            byte[] bb = new byte[length];
            parcel.readByteArray(bb);
            return bb;
        }
    }

    @Override
    public CharSequence readCharSequence() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
    }

	// Skips forward through field headers until the requested field is found or passed.
	@Override
	public boolean hasField(int fieldId)
	{
        while (this.cursor < this.endOffset) {
			// Ids are compared as decimal strings. With current field 3 and requested field 2, "3"
			// sorts after "2", so the search stops with false.
			if (this.currentFieldId == fieldId) {
                return true;
            } else if (String.valueOf(this.currentFieldId).compareTo(String
                    .valueOf(fieldId)) > 0
			    ) {
                return false;
            }  
            this.parcel.setDataPosition(this.cursor);
            int size = parcel.readInt();
            this.currentFieldId = parcel.readInt();
            this.cursor += size;
			
            
        }
        // Reached once the cursor passes endOffset. Returns true only if the last header read
        // carries the requested id.
        return this.currentFieldId == fieldId;
     }
	
	

    @Override
    public int readInt() {
        return parcel.readInt();
    }

    @Override
    public <T extends Parcelable> T readParcelable() {
        return parcel.readParcelable(ParcelVersionedParcel.class.getClassLoader());
    }

    @Override
    public String readString() {
        return parcel.readString();
    }

    @Override
    public void openField(int fieldId) {
        closeField();
        openFieldId = fieldId;
        fieldOffsets.put(fieldId, parcel.dataPosition());
        // Placeholder size 0, overwritten later by closeField.
        parcel.writeInt(0);
        parcel.writeInt(openFieldId);
    }

    @Override
    public void writeBoolean(boolean val) {
        parcel.writeInt(val ? 1 : 0);
    }

    @Override
    public void writeByteArray(byte[] b) {
        if (b != null) {
            parcel.writeInt(b.length);
            parcel.writeByteArray(b);
        } else {
            parcel.writeInt(-1);
        }
    }

    @Override
    public void writeCharSequence(CharSequence val) {
        TextUtils.writeToParcel(val, parcel, 0);
    }

    @Override
    public void writeInt(int val) {
        parcel.writeInt(val);
    }

    @Override
    public void writeParcelable(Parcelable val) {
        parcel.writeParcelable(val, 0);
    }

    @Override
    public void writeString(String val) {
        parcel.writeString(val);
    }
	
	

}
