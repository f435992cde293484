package flatbuffers;

import com.google.flatbuffers.Utf8;

import java.nio.ByteBuffer;

public class Table {
  // Dynamically sized byte array.
  public ByteBuffer bb;
  // Location in the byte[] where a table resides.
  public int pos;
  // The location of this objects vtable.
  public int vtableStart;
  // The size of this objects vtable (in bytes).
  public int vtableLength;

  // Offset of vtable field.
  public int offset(int vtableOffset) {
    // Slots at or past vtableLength read as 0, which callers treat as a field absent from this
    // table.
    return vtableOffset < vtableLength ? bb.getShort(vtableStart + vtableOffset) : 0;
  }

  public void init(int position, ByteBuffer bb) {
    this.bb = bb;

    if (null != this.bb) {
      this.pos = position;
      // The table starts with a signed int giving the distance back to its vtable.
      vtableStart = position - bb.getInt(position);
      vtableLength = bb.getShort(vtableStart);
    } else {
      // A null buffer leaves every position at 0.
      this.pos = 0;
      vtableStart = 0;
      vtableLength = 0;
    }
  }

  public Table() {
    Utf8.getDefault();
  }
}
