/*
 * Implements VersionedParcel on top of an Android Parcel. Each versioned field is written as an
 * 8-byte header (size, then id) followed by its data, and read back by jumping from header to
 * header. setOutputField opens a field with a placeholder size that closeField later patches, so
 * each open finalizes the previous field and the caller must close the last one. readField walks
 * forward from position, and createSubParcel bounds a nested parcel to the current range while
 * sharing the three caches. Primitive reads and writes pass straight through, with -1 as the
 * length marker for a null byte array.
 */
package app.parcel;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;
import androidx.versionedparcelable.VersionedParcel;

import java.lang.reflect.Method;

public class ParcelVersionedParcel extends VersionedParcel {
    /**
     * The underlying parcel, which sub-parcels from createSubParcel share, so every level writes
     * into and reads from the same buffer.
     */
    public final Parcel parcel;
    // Offset of each written field header, keyed by field id.
    public final SparseIntArray positions = new SparseIntArray();
    /**
     * Byte range this instance walks. readField stops once position reaches endPosition, so the
     * end is exclusive.
     */
    public final int startPosition;
    public final int endPosition;

    /**
     * Offset of the next unread field header; readField advances it by each field's stored size.
     */
    public int position;
    /**
     * Holds the id of the field being written, not an offset. It stays -1 until setOutputField
     * runs, and closeField does nothing while it is negative.
     */
    public int headerPosition = -1;
    /**
     * Id from the last header readField consumed, or -1 before any header has been read.
     */
    public int currentFieldId = -1;
    public final String indent;

    public ParcelVersionedParcel(Parcel parcel) {
        // Covers the parcel from its current position to its current data size, with fresh, empty
        // caches.
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap<String, Method>(), new ArrayMap<String, Method>(), new ArrayMap<String, Class>());
    }

    public ParcelVersionedParcel(Parcel parcel, int start, int end, String indent, ArrayMap<String, Method> firstMethodCache, ArrayMap<String, Method> secondMethodCache, ArrayMap<String, Class> classCache) {
        super(firstMethodCache, secondMethodCache, classCache);
        this.position = 0;
        this.parcel = parcel;
        this.startPosition = start;
        this.endPosition = end;
        // Reading begins at the first header inside the range.
        this.position = startPosition;
        this.indent = indent;
    }

    // Writes the size of the field that was opened last into its header.
    @Override
    public void closeField() {
        // The field id is looked up in positions to find where that field's header starts.
        int i = this.headerPosition;
        if (i >= 0) {
            int headerStart = this.positions.get(i);
            int dataPosition = this.parcel.dataPosition();
            this.parcel.setDataPosition(headerStart);
            // The size is measured from the header start, so it includes the 8 header bytes. For
            // example, a header at offset 100 with data ending at 120 stores 20, and readField
            // then adds 20 to 100 to land on the next header.
            this.parcel.writeInt(dataPosition - headerStart);
            // Restores the write position so later writes append after the field's data rather
            // than over it.
            this.parcel.setDataPosition(dataPosition);
        }
    }

    @Override
    public VersionedParcel createSubParcel() {
        Parcel parcel = this.parcel;
        int dataPosition = parcel.dataPosition();
        int i = this.position;
        // If nothing has been read yet, position still equals start, so the child's end falls back
        // to this parcel's end. Otherwise the child ends at position, where the next unread header
        // begins.
        if (i == this.startPosition) {
            i = this.endPosition;
        }
        return new ParcelVersionedParcel(parcel, dataPosition, i, this.indent + "  ", this.mReadCache, this.mWriteCache, this.mParcelizerCache);
    }

    @Override
    public boolean readBoolean() {
        // Any nonzero int reads as true, matching writeBoolean's 1 or 0.
        return this.parcel.readInt() != 0;
    }

    @Override
    public byte[] readByteArray() {
        int readInt = this.parcel.readInt();
        // A negative length is the -1 marker that writeByteArray writes for null.
        if (readInt < 0) {
            return null;
        }
        byte[] bytes = new byte[readInt];
        this.parcel.readByteArray(bytes);
        return bytes;
    }

    @Override
    public CharSequence readCharSequence() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(this.parcel);
    }

    // Skips over field headers (size, id) until the requested field id is reached or passed.
    @Override
    public boolean readField(int i) {
        while (true) {
            int next = this.position;
            boolean found = true;
            if (next >= this.endPosition) {
                // At the end of the range, the result is true only if the last header read carried
                // the requested id.
                if (this.currentFieldId != i) {
                    found = false;
                }
                return found;
            }
            int fieldId = this.currentFieldId;
            if (fieldId == i) {
                return true;
            }
            // Ids are compared as decimal strings, not numbers. With currentFieldId 9 and i 10,
            // "9" sorts after "10", so the search stops and returns false. With currentFieldId -1,
            // the leading '-' sorts first and the search continues.
            if (String.valueOf(fieldId).compareTo(String.valueOf(i)) > 0) {
                return false;
            }
            // Reads the next header: take its size and id, then move position past the whole
            // field. The parcel is left just after the header, at the field's data, ready for the
            // typed reads.
            this.parcel.setDataPosition(this.position);
            int size = this.parcel.readInt();
            this.currentFieldId = this.parcel.readInt();
            this.position += size;
        }
    }

    @Override
    public int readInt() {
        return this.parcel.readInt();
    }

    @Override
    public <T extends Parcelable> T readParcelable() {
        // Uses the class loader of ParcelVersionedParcel to resolve the Parcelable's class.
        return this.parcel.readParcelable(ParcelVersionedParcel.class.getClassLoader());
    }

    @Override
    public String readString() {
        return this.parcel.readString();
    }

    @Override
    public void writeBoolean(boolean value) {
        this.parcel.writeInt(value ? 1 : 0);
    }

    @Override
    public void writeByteArray(byte[] bytes) {
        if (bytes != null) {
            this.parcel.writeInt(bytes.length);
            this.parcel.writeByteArray(bytes);
            return;
        }
        this.parcel.writeInt(-1);
    }

    @Override
    public void writeCharSequence(CharSequence charSequence) {
        // Flags are 0, so no special write flags are passed.
        TextUtils.writeToParcel(charSequence, this.parcel, 0);
    }

    @Override
    public void writeInt(int i) {
        this.parcel.writeInt(i);
    }

    @Override
    public void writeParcelable(Parcelable parcelable) {
        this.parcel.writeParcelable(parcelable, 0);
    }

    @Override
    public void writeString(String str) {
        this.parcel.writeString(str);
    }

    // Opens a new field: remembers where its header starts and writes a size placeholder and the id.
    @Override
    public void setOutputField(int i) {
        // Closing first patches the size of the field written before this one.
        closeField();
        this.headerPosition = i;
        this.positions.put(i, this.parcel.dataPosition());
        // Placeholder size, overwritten by closeField once the field's data has been written.
        this.parcel.writeInt(0);
        this.parcel.writeInt(i);
    }

    @Override
    public void writeByteArray(byte[] bytes, int offset, int len) {
        if (bytes != null) {
            this.parcel.writeInt(bytes.length);
            this.parcel.writeByteArray(bytes, offset, len);
            return;
        }
        this.parcel.writeInt(-1);
    }

    @Override
    public void writeLong(long value) {
        this.parcel.writeLong(value);
    }

    @Override
    public void writeFloat(float value) {
        this.parcel.writeFloat(value);
    }

    @Override
    public void writeDouble(double value) {
        this.parcel.writeDouble(value);
    }

    @Override
    public void writeStrongBinder(IBinder binder) {
        this.parcel.writeStrongBinder(binder);
    }

    @Override
    public void writeStrongInterface(IInterface binder) {
        this.parcel.writeStrongInterface(binder);
    }

    @Override
    public void writeBundle(Bundle bundle) {
        this.parcel.writeBundle(bundle);
    }

    @Override
    public long readLong() {
        return this.parcel.readLong();
    }

    @Override
    public float readFloat() {
        return this.parcel.readFloat();
    }

    @Override
    public double readDouble() {
        return this.parcel.readDouble();
    }

    @Override
    public IBinder readStrongBinder() {
        return this.parcel.readStrongBinder();
    }

    @Override
    public Bundle readBundle() {
        // Uses the class loader of the runtime class, which is a subclass's loader when this class
        // is extended.
        return this.parcel.readBundle(getClass().getClassLoader());
    }
}
