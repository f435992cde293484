package app.sqlite;

import android.database.Cursor;
import android.database.SQLException;
import android.os.CancellationSignal;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Closeable;
import java.util.List;

/**
 * Closeable database handle used through its declared operations: compiling statements,
 * controlling transactions, running raw SQL, and running queries given as text or as SqliteQuery
 * objects that return an Android Cursor. It also reports locking, transaction, write-ahead-logging
 * and open state.
 */
public interface SqliteDatabase extends Closeable {

    SqliteStatement compileStatement(@NonNull String sql);

    void beginTransaction();

    void setTransactionSuccessful();

    void endTransaction();

    void execSQL(@NonNull String sql) throws SQLException;

    void execSQL(String query, Object[] bindArgs) throws SQLException;

    Cursor query(@NonNull String query);

    Cursor query(@NonNull SqliteQuery query);

    /**
     * cancellationSignal is marked Nullable, so this overload can also be called without
     * cancellation; the other query overloads take no signal.
     */
    Cursor query(@NonNull SqliteQuery query, @Nullable CancellationSignal cancellationSignal);

    List<Pair<String, String>> getAttachedDbs();

    boolean isDbLockedByCurrentThread();

    boolean inTransaction();

    void beginTransactionNonExclusive();

    boolean isWriteAheadLoggingEnabled();

    boolean isOpen();

    void optimize();
}
