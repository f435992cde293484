/*
 * Stores, looks up and deletes session tokens by domain in the session_token table through Room.
 * Each method suspends and hands its SQL work to CoroutinesRoom.execute. The constructor builds
 * one insertion adapter and one compiled delete statement against the same database, and these are
 * reused on every call. Lookups build a fresh pooled query each time. Both writes run inside an
 * explicit transaction; the read does not.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import app.entity.SessionTokenEntity;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.List;
import java.util.concurrent.Callable;

public final class SessionTokenDao implements SessionDao {
    public final RoomDatabase database;

    public final EntityInsertionAdapter<SessionTokenEntity> tokenInsertionAdapter;

    public final SharedSQLiteStatement deleteByDomainQuery;

    public SessionTokenDao(final RoomDatabase database) {
        this.database = database;
        this.tokenInsertionAdapter = new EntityInsertionAdapter<SessionTokenEntity>(database) {
            @Override
            public String createQuery() {
                // nullif turns an id of 0 into NULL, so an entity without an id yet is bound
                // without one. OR REPLACE makes a row that breaks a uniqueness rule replace the
                // old row instead of failing.
                return "INSERT OR REPLACE INTO `session_token` (`id`,`domain`,`session_token`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                    final SessionTokenEntity value) {
                // Parameters bind by position to the column list: 1 is id, 2 is domain and 3 is
                // session_token. Null strings bind as SQL NULL.
                statement.bindLong(1, value.id);
                if (value.domain == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.domain);
                }
                if (value.sessionToken == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.sessionToken);
                }
            }
        };
        this.deleteByDomainQuery = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM session_token WHERE domain = ?";
                return _query;
            }
        };
    }

    @Override
    public Object findByDomain(final String domain,
            final Continuation<? super SessionTokenEntity> continuation) {
        // LIKE makes % and _ in the domain act as wildcards, and SQLite compares ASCII letters
        // without regard to case. If several rows match, LIMIT 1 means only the first one returned
        // is read.
        final String _sql = "SELECT * FROM session_token WHERE domain LIKE ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (domain == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, domain);
        }
        // The signal lets the running query be cancelled when the calling coroutine is cancelled.
        // The false tells Room not to open a transaction for this read.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<SessionTokenEntity>() {
            @Override
            public SessionTokenEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Columns are found by name, so a table missing any of these three throws
                    // instead of reading the wrong column.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "domain");
                    final int _cursorIndexOfSessionToken = CursorUtil.getColumnIndexOrThrow(_cursor, "session_token");
                    final SessionTokenEntity _result;
                    // With no matching row the cursor cannot move to a first row, and the method
                    // resumes with null instead of an entity.
                    if (_cursor.moveToFirst()) {
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpDomain;
                        if (_cursor.isNull(_cursorIndexOfDomain)) {
                            _tmpDomain = null;
                        } else {
                            _tmpDomain = _cursor.getString(_cursorIndexOfDomain);
                        }
                        final String _tmpSessionToken;
                        if (_cursor.isNull(_cursorIndexOfSessionToken)) {
                            _tmpSessionToken = null;
                        } else {
                            _tmpSessionToken = _cursor.getString(_cursorIndexOfSessionToken);
                        }
                        _result = new SessionTokenEntity(_tmpId,_tmpDomain,_tmpSessionToken);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closing and releasing happen in finally, so they run even when reading
                    // throws. The released query must not be touched again, which is why each call
                    // acquires its own.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteByDomain(final String domain,
            final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The compiled statement is shared across calls, so it is acquired here and
                // released in finally. A null domain binds NULL, and since = never matches NULL in
                // SQL, that call deletes nothing.
                final SupportSQLiteStatement _stmt = deleteByDomainQuery.acquire();
                int _argIndex = 1;
                if (domain == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, domain);
                }
                database.assertNotSuspendingTransaction();
                // If executeUpdateDelete throws, setTransactionSuccessful is skipped and
                // endTransaction rolls the delete back.
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    deleteByDomainQuery.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object insertAll(final SessionTokenEntity[] entities,
            final Continuation continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                // All entities are written in one transaction, so a failure on any one rolls back
                // those already inserted. The result lists row ids in the same order as the array.
                database.assertNotSuspendingTransaction();
                database.beginTransaction();
                try {
                    final List<Long> _result = tokenInsertionAdapter.insertAndReturnIdsList(entities);
                    database.setTransactionSuccessful();
                    return _result;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }
}
