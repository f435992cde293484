/*
 * Adapts an Android SQLiteDatabase to the app's SqliteDatabase interface, forwarding nearly every
 * call to the single wrapped database. Queries go through rawQueryWithFactory with a cursor
 * factory that lets the app's query object bind its own arguments onto the framework's
 * SQLiteQuery, rather than passing string selection arguments. Compiled statements come back
 * wrapped in SqliteStatementWrapper. Transaction calls are forwarded one for one, so callers keep
 * the framework's begin, setTransactionSuccessful, end order.
 */
package app.sqlite2;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;
import android.os.CancellationSignal;
import android.util.Pair;

import app.sqlite.SimpleSqliteQuery;

import app.db.SqliteProgramBinder;

import app.sqlite.SqliteStatement;

import java.io.IOException;
import java.util.List;

public class SqliteDatabaseWrapper implements app.sqlite.SqliteDatabase {

    /**
     * Passed as the selection arguments by both query overloads so the framework binds nothing
     * itself; values reach the query only through bindTo in the cursor factory.
     */
    public static final String[] EMPTY_ARGS = new String[0];

    public final SQLiteDatabase database;

    public SqliteDatabaseWrapper(SQLiteDatabase database){
        this.database = database;

    }

    @Override
    public boolean isWriteAheadLoggingEnabled() {
        return database.isWriteAheadLoggingEnabled();
    }

    @Override
    public Cursor query(final app.sqlite.SqliteQuery sqliteQuery, CancellationSignal cancellationSignal) {
        // The factory runs once the framework has prepared sqLiteQuery from getSql(), so binding
        // targets that program; the null edit table and the cancellation signal pass straight
        // through.
        return database.rawQueryWithFactory(new SQLiteDatabase.CursorFactory() {
                                                @Override
                                                public Cursor newCursor(final SQLiteDatabase sqLiteDatabase, final SQLiteCursorDriver sqLiteCursorDriver, final String s, final SQLiteQuery sqLiteQuery) {
                                                    // Bind the query's arguments before the cursor is created
                                                    sqliteQuery.bindTo(new SqliteProgramBinder(sqLiteQuery));
                                                    return new SQLiteCursor(sqLiteCursorDriver, s, sqLiteQuery);
                                                }
                                            }, sqliteQuery.getSql(), EMPTY_ARGS, null,
                cancellationSignal);
    }

    @Override
    public Cursor query(final String query) {
        // Goes through the overload without a CancellationSignal, so a query started this way
        // cannot be cancelled.
        return query(new SimpleSqliteQuery(query));
    }

    @Override
    public boolean isDbLockedByCurrentThread() {
        return database.isDbLockedByCurrentThread();
    }

    @Override
    public void optimize() {
        database.execSQL("PRAGMA optimize");
    }

    @Override
    public SqliteStatement compileStatement(String sql) {
        // Each call compiles a new framework statement; the wrapper adds binding through
        // SqliteProgramBinder.
        return new SqliteStatementWrapper(database.compileStatement(sql));
    }

    @Override
    public boolean inTransaction() {
        return database.inTransaction();
    }

    public String getPath() {
        return database.getPath();
    }

    @Override
    public void close() throws IOException {
        // The throws clause only satisfies the interface; the framework close declares no
        // IOException.
        database.close();
    }

    @Override
    public Cursor query(final app.sqlite.SqliteQuery sqliteQuery) {
        return database.rawQueryWithFactory(new SQLiteDatabase.CursorFactory() {
                                                @Override
                                                public Cursor newCursor(final SQLiteDatabase sqLiteDatabase, final SQLiteCursorDriver sqLiteCursorDriver, final String s, final SQLiteQuery sqLiteQuery) {
                                                    // Bind the query's arguments before the cursor is created
                                                    sqliteQuery.bindTo(new SqliteProgramBinder(sqLiteQuery));
                                                    return new SQLiteCursor(sqLiteCursorDriver, s, sqLiteQuery);
                                                }
                                            }, sqliteQuery.getSql(), EMPTY_ARGS, null
        );
    }

    @Override
    public boolean isOpen() {
        return database.isOpen();
    }

    @Override
    public void endTransaction() {
        database.endTransaction();
    }

    @Override
    public void beginTransaction() {
        database.beginTransaction();
    }

    @Override
    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }


    @Override
    public void execSQL(String sql, Object[] bindArgs) throws SQLException {
        // Unlike the query methods, arguments here are bound by the framework from this array.
        database.execSQL(sql, bindArgs);
    }

    @Override
    public void beginTransactionNonExclusive() {
        database.beginTransactionNonExclusive();
    }

    @Override
    public List<Pair<String, String>> getAttachedDbs() {
        return database.getAttachedDbs();
    }

    @Override
    public void execSQL(String sql) throws SQLException {
        database.execSQL(sql);
    }
}
