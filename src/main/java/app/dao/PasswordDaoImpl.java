/*
 * Reads, upserts and deletes password rows keyed by domain in the password table through Room.
 * findByDomain runs a pooled LIKE query outside a transaction and maps at most one row to a
 * PasswordEntity. insertAll and deleteByDomain wrap their statements in explicit transactions,
 * reusing the insertion adapter and shared delete statement created in the constructor. Each
 * method hands its work and the caller's Continuation to CoroutinesRoom.execute.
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
import app.entity.PasswordEntity;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class PasswordDaoImpl implements PasswordDao {
    public final RoomDatabase database;
    /**
     * Compiles the upsert once; insertAll reuses it for every entity in a batch.
     */
    public final EntityInsertionAdapter<PasswordEntity> insertionAdapter;
    /**
     * Shared compiled DELETE; deleteByDomain must release it after each use so it can be acquired
     * again.
     */
    public final SharedSQLiteStatement deleteAdapter;

    public PasswordDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertionAdapter<PasswordEntity>(roomDatabase) {
            @Override
            public String createQuery() {
                // An id of 0 is turned into NULL, so a new entity can receive a database-assigned
                // id. A clashing key replaces the existing row rather than raising a conflict.
                return "INSERT OR REPLACE INTO `password` (`id`,`domain`,`password`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, PasswordEntity passwordEntity) {
                PasswordEntity entity = passwordEntity;
                statement.bindLong(1, entity.id);
                String str = entity.domain;
                if (str == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, str);
                }
                String password = entity.password;
                if (password == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, password);
                }
            }
        };
        new AtomicBoolean(false);
        this.deleteAdapter = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // Exact comparison, so only rows whose domain equals the argument are removed;
                // findByDomain's LIKE may match more loosely.
                return "DELETE FROM password WHERE domain = ?";
            }
        };
    }

    @Override
    public Object deleteByDomain(final String str, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Binding happens before the transaction starts. The statement goes back in the
                // finally block whether or not the delete succeeds.
                SupportSQLiteStatement statement = PasswordDaoImpl.this.deleteAdapter.acquire();
                String domain = str;
                if (domain == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, domain);
                }
                PasswordDaoImpl.this.database.assertNotSuspendingTransaction();
                PasswordDaoImpl.this.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    // Reached only when the delete did not throw. Otherwise the finally block ends
                    // the transaction uncommitted and nothing is removed.
                    PasswordDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    PasswordDaoImpl.this.database.endTransaction();
                    PasswordDaoImpl.this.deleteAdapter.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object findByDomain(String str, Continuation<? super PasswordEntity> continuation) {
        // % and _ in the argument act as LIKE wildcards and ASCII case is ignored by SQLite's
        // default. LIMIT 1 means only one of several matching rows comes back.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM password WHERE domain LIKE ? LIMIT 1", 1);
        // A null domain binds NULL, which LIKE never matches, so the lookup then yields null.
        if (str == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, str);
        }
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable<PasswordEntity>() {
            @Override
            public PasswordEntity call() throws Exception {
                PasswordEntity passwordEntity;
                Cursor cursor = DBUtil.query(PasswordDaoImpl.this.database, query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int domainIndex = CursorUtil.getColumnIndexOrThrow(cursor, "domain");
                    int passwordIndex = CursorUtil.getColumnIndexOrThrow(cursor, "password");
                    // No row leaves passwordEntity null; otherwise the one row is mapped, with SQL
                    // NULL columns becoming null fields.
                    if (cursor.moveToFirst()) {
                        passwordEntity = new PasswordEntity(cursor.getLong(idIndex), cursor.isNull(domainIndex) ? null : cursor.getString(domainIndex), cursor.isNull(passwordIndex) ? null : cursor.getString(passwordIndex));
                    } else {
                        passwordEntity = null;
                    }
                    return passwordEntity;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertAll(final PasswordEntity[] entities, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                PasswordDaoImpl.this.database.assertNotSuspendingTransaction();
                PasswordDaoImpl.this.database.beginTransaction();
                try {
                    // Returns row ids in array order. The transaction makes the batch
                    // all-or-nothing if any insert throws.
                    List<Long> ids = PasswordDaoImpl.this.insertionAdapter.insertAndReturnIdsList(entities);
                    PasswordDaoImpl.this.database.setTransactionSuccessful();
                    return ids;
                } finally {
                    PasswordDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }
}
