/*
 * Stores and looks up per-domain activation code rows in the activation_code table through Room.
 * Each operation is a suspend-style method that takes a Continuation and returns whatever
 * CoroutinesRoom.execute returns. Reads take a pooled RoomSQLiteQuery, run it on the shared
 * RoomDatabase and map cursor rows to ActivationCodeEntity objects, releasing the cursor and query
 * in finally blocks. Writes reuse the insertion adapter and shared delete statement built once in
 * the constructor, and wrap their statement in an explicit transaction.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.entity.ActivationCodeEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ActivationCodeDaoImpl implements ActivationCodeDao {
    /**
     * Database that every query and transaction here runs against; the constructor also hands it
     * to both adapters so they compile their statements on it.
     */
    public final RoomDatabase database;
    /**
     * Upserts entities for insertAll; its SQL and bind order are defined together in the
     * constructor and must stay in step.
     */
    public final EntityInsertionAdapter<ActivationCodeEntity> insertionAdapter;
    /**
     * A single compiled DELETE, reused across deleteByDomain calls through acquire and release.
     */
    public final SharedSQLiteStatement deleteAdapter;

    @Override
    public Object getAll(Continuation<? super List<ActivationCodeEntity>> continuation) {
        // There are no bind arguments, so the count is 0. The query object comes from Room's
        // shared pool and must go back to it, which the finally block does after the cursor
        // closes.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM activation_code", 0);
        // The false flag runs this read without a transaction. The CancellationSignal lets
        // cancelling the calling coroutine abort the query while it runs.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable<List<ActivationCodeEntity>>() {
            @Override
            public List<ActivationCodeEntity> call() throws Exception {
                Cursor cursor = DBUtil.query(ActivationCodeDaoImpl.this.database, query, false, null);
                try {
                    // Column indexes are resolved by name once, before the loop, so the mapping
                    // does not depend on the table's column order. A missing column throws rather
                    // than reading the wrong field.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int domainIndex = CursorUtil.getColumnIndexOrThrow(cursor, "domain");
                    int codeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "authentication_code");
                    // The list is presized to the row count; an empty table gives an empty list,
                    // not null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        // SQL NULL in domain or authentication_code becomes a null field on the
                        // entity instead of an empty string.
                        String domain = cursor.isNull(domainIndex) ? null : cursor.getString(domainIndex);
                        String code = cursor.isNull(codeIndex) ? null : cursor.getString(codeIndex);
                        arrayList.add(new ActivationCodeEntity(id, domain, code));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object findByDomain(String str, Continuation<? super ActivationCodeEntity> continuation) {
        // LIKE makes % and _ in the argument act as wildcards, and under SQLite's default it
        // matches ASCII letters case-insensitively. LIMIT 1 returns at most one row when several
        // match, and the query does not fix which one.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM activation_code WHERE domain LIKE ? LIMIT 1", 1);
        // Binding happens before execute, on the caller's thread. A null argument binds NULL, and
        // domain LIKE NULL is never true, so such a lookup finds no row.
        if (str == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, str);
        }
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable<ActivationCodeEntity>() {
            @Override
            public ActivationCodeEntity call() throws Exception {
                ActivationCodeEntity activationCodeEntity;
                Cursor cursor = DBUtil.query(ActivationCodeDaoImpl.this.database, query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int domainIndex = CursorUtil.getColumnIndexOrThrow(cursor, "domain");
                    int codeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "authentication_code");
                    // When no row matches, moveToFirst is false and the continuation receives
                    // null.
                    if (cursor.moveToFirst()) {
                        activationCodeEntity = new ActivationCodeEntity(cursor.getLong(idIndex), cursor.isNull(domainIndex) ? null : cursor.getString(domainIndex), cursor.isNull(codeIndex) ? null : cursor.getString(codeIndex));
                    } else {
                        activationCodeEntity = null;
                    }
                    return activationCodeEntity;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    public ActivationCodeDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertionAdapter<ActivationCodeEntity>(roomDatabase) {
            @Override
            public String createQuery() {
                // nullif turns an id of 0 into NULL, so an unsaved entity can get a
                // database-assigned id when id is the integer primary key. OR REPLACE makes a row
                // whose key clashes with an existing one overwrite it instead of failing.
                return "INSERT OR REPLACE INTO `activation_code` (`id`,`domain`,`authentication_code`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ActivationCodeEntity activationCodeEntity) {
                ActivationCodeEntity entity = activationCodeEntity;
                statement.bindLong(1, entity.id);
                String str = entity.domain;
                if (str == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, str);
                }
                String code = entity.activationCode;
                if (code == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, code);
                }
            }
        };
        new AtomicBoolean(false);
        this.deleteAdapter = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // Uses exact equality, unlike the LIKE in findByDomain, so only rows whose domain
                // equals the argument character for character are removed.
                return "DELETE FROM activation_code WHERE domain = ?";
            }
        };
    }

    @Override
    public Object deleteByDomain(final String str, Continuation<? super Unit> continuation) {
        // The true flag marks this as a write that CoroutinesRoom runs in a transaction context.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // acquire hands out the shared compiled statement. It must be released in the
                // finally block so later deletes can reuse it.
                SupportSQLiteStatement statement = ActivationCodeDaoImpl.this.deleteAdapter.acquire();
                String domain = str;
                if (domain == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, domain);
                }
                ActivationCodeDaoImpl.this.database.assertNotSuspendingTransaction();
                ActivationCodeDaoImpl.this.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    // This is reached only if the delete did not throw. Otherwise endTransaction
                    // in the finally block ends the transaction without committing, and the delete
                    // is rolled back.
                    ActivationCodeDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ActivationCodeDaoImpl.this.database.endTransaction();
                    ActivationCodeDaoImpl.this.deleteAdapter.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object insertAll(final ActivationCodeEntity[] entities, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                ActivationCodeDaoImpl.this.database.assertNotSuspendingTransaction();
                ActivationCodeDaoImpl.this.database.beginTransaction();
                try {
                    // Row ids come back in the same order as the entities array. Because of the
                    // surrounding transaction the batch is all-or-nothing: if any insert throws,
                    // none of them is committed.
                    List<Long> ids = ActivationCodeDaoImpl.this.insertionAdapter.insertAndReturnIdsList(entities);
                    ActivationCodeDaoImpl.this.database.setTransactionSuccessful();
                    return ids;
                } finally {
                    ActivationCodeDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }
}
