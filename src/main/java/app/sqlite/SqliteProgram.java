package app.sqlite;

import java.io.Closeable;

/**
 * Closeable target that binds null, long, string or byte-array parameters by index.
 */
public interface SqliteProgram extends Closeable {

    void bindNull(int index);

    void bindLong(int index, long value);

    void bindString(int index, String string);

    void bindBlob(int index, byte[] value);
}
