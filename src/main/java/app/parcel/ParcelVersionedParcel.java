package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import java.lang.reflect.Method;

/**
 * Each field is an int size, an int id, then the value. The size counts from the start of the
 * header, so it includes those 8 bytes.
 */
public class ParcelVersionedParcel extends androidx.versionedparcelable.a_2 {
    public final Parcel parcel;
    // Offset of each written field header, keyed by field id.
    public final SparseIntArray positions = new SparseIntArray();
    /**
     * startPosition and endPosition bound the bytes this instance reads. A child made by b() gets
     * its own bounds.
     */
    public final int startPosition;
    public final int endPosition;

    public int position;
    /**
     * Stays -1 until p() opens the first field, so a() writes nothing before then.
     */
    public int headerPosition = -1;
    public int currentFieldId = -1;
    public final String indent;

    public ParcelVersionedParcel(Parcel parcel) {
        // Covers the parcel from its current position to its end.
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new m0.a_2<String, Method>(), new m0.a_2<String, Method>(), new m0.a_2<String, Class>());
    }

    public ParcelVersionedParcel(Parcel parcel, int start, int end, String indent, m0.a_2<String, Method> firstMethodCache, m0.a_2<String, Method> secondMethodCache, m0.a_2<String, Class> classCache) {
        super(firstMethodCache, secondMethodCache, classCache);
        this.position = 0;
        this.parcel = parcel;
        this.startPosition = start;
        this.endPosition = end;
        this.position = startPosition;
        this.indent = indent;
    }

    // Writes the size of the field that was opened last into its header.
    @Override
    public void a() {
        int i = this.headerPosition;
        if (i >= 0) {
            int headerStart = this.positions.get(i);
            int dataPosition = this.parcel.dataPosition();
            this.parcel.setDataPosition(headerStart);
            // Example: a header at offset 100 with data ending at 140 stores 40, header included.
            this.parcel.writeInt(dataPosition - headerStart);
            // Seeks back to the end so later writes append instead of overwriting the field.
            this.parcel.setDataPosition(dataPosition);
        }
    }

    @Override
    public androidx.versionedparcelable.a_2 b() {
        Parcel parcel = this.parcel;
        int dataPosition = parcel.dataPosition();
        // While no header has been read, position still equals startPosition and the child
        // inherits this end. Otherwise the child ends where the current field ends.
        int i = this.position;
        if (i == this.startPosition) {
            i = this.endPosition;
        }
        // The child shares the three caches and indents two more spaces.
        return new ParcelVersionedParcel(parcel, dataPosition, i, this.indent + "  ", this.a, this.b, this.c);
    }

    @Override
    public boolean f() {
        // Any nonzero int reads as true. q() writes only 1 or 0.
        return this.parcel.readInt() != 0;
    }

    @Override
    public byte[] g() {
        int readInt = this.parcel.readInt();
        // Any negative length, such as the -1 that r() writes for null, yields null.
        if (readInt < 0) {
            return null;
        }
        byte[] bytes = new byte[readInt];
        this.parcel.readByteArray(bytes);
        return bytes;
    }

    @Override
    public CharSequence h() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(this.parcel);
    }

    // Skips over field headers (size, id) until the requested field id is reached or passed.
    @Override
    public boolean i(int i) {
        while (true) {
            int next = this.position;
            boolean found = true;
            if (next >= this.endPosition) {
                if (this.currentFieldId != i) {
                    found = false;
                }
                return found;
            }
            int fieldId = this.currentFieldId;
            if (fieldId == i) {
                return true;
            }
            // Ids compare as decimal strings, so 10 sorts before 2. The search stops once the
            // current id sorts after the wanted one, so fields must be laid out in that string
            // order.
            if (String.valueOf(fieldId).compareTo(String.valueOf(i)) > 0) {
                return false;
            }
            // After both header ints are read, the parcel sits at the field's value.
            this.parcel.setDataPosition(this.position);
            int size = this.parcel.readInt();
            this.currentFieldId = this.parcel.readInt();
            // The size includes the header, so position lands on the next header.
            this.position += size;
        }
    }

    @Override
    public int j() {
        return this.parcel.readInt();
    }

    @Override
    public <T extends Parcelable> T l() {
        return this.parcel.readParcelable(ParcelVersionedParcel.class.getClassLoader());
    }

    @Override
    public String n() {
        return this.parcel.readString();
    }

    @Override
    public void q(boolean value) {
        this.parcel.writeInt(value ? 1 : 0);
    }

    @Override
    public void r(byte[] bytes) {
        if (bytes != null) {
            this.parcel.writeInt(bytes.length);
            this.parcel.writeByteArray(bytes);
            return;
        }
        this.parcel.writeInt(-1);
    }

    @Override
    public void s(CharSequence charSequence) {
        TextUtils.writeToParcel(charSequence, this.parcel, 0);
    }

    @Override
    public void t(int i) {
        this.parcel.writeInt(i);
    }

    @Override
    public void u(Parcelable parcelable) {
        this.parcel.writeParcelable(parcelable, 0);
    }

    @Override
    public void v(String str) {
        this.parcel.writeString(str);
    }

    // Opens a new field: remembers where its header starts and writes a size placeholder and the id.
    @Override
    public void p(int i) {
        // Closes the previous field first, so its size is patched before the next header is
        // written.
        a();
        this.headerPosition = i;
        this.positions.put(i, this.parcel.dataPosition());
        // Placeholder size, overwritten by a() when this field is closed.
        this.parcel.writeInt(0);
        this.parcel.writeInt(i);
    }
}
