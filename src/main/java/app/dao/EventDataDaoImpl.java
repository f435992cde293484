/*
 * Persists event_data rows, each a domain plus nine text columns whose entity fields carry a Json
 * suffix, and reads them back through Room. getDomains and findByDomain run pooled read queries
 * without a transaction, turning cursor rows into a string list or a single EventDataEntity.
 * insertAll and deleteByDomain run inside explicit transactions, using the insertion adapter and
 * shared delete statement built in the constructor. Every method hands its work and the caller's
 * Continuation to CoroutinesRoom.execute, and releases each pooled query or shared statement in a
 * finally block.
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
import app.entity.EventDataEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class EventDataDaoImpl implements EventDataDao {
    /**
     * Shared by every method and by both adapters created in the constructor.
     */
    public final RoomDatabase database;
    /**
     * Builds and binds the ten-column upsert that insertAll runs.
     */
    public final EntityInsertionAdapter<EventDataEntity> insertionAdapter;
    /**
     * A compiled DELETE by domain, reused by deleteByDomain through acquire and release.
     */
    public final SharedSQLiteStatement deleteAdapter;

    @Override
    public Object getDomains(Continuation<? super List<String>> continuation) {
        // Selects only domain, so the cursor has one column and index 0 is read directly, with no
        // name lookup.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT domain FROM event_data", 0);
        // Runs as a plain read (false means no transaction); cancelling the coroutine can abort it
        // through the signal.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable<List<String>>() {
            @Override
            public List<String> call() throws Exception {
                Cursor cursor = DBUtil.query(EventDataDaoImpl.this.database, query, false, null);
                try {
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // A row with a NULL domain adds a null entry rather than being skipped.
                        // There is no DISTINCT, so a domain stored in two rows appears twice.
                        arrayList.add(cursor.isNull(0) ? null : cursor.getString(0));
                    }
                    return arrayList;
                } finally {
                    // The cursor closes before the query goes back to Room's pool; both happen
                    // even if reading a row throws.
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    public EventDataDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertionAdapter<EventDataEntity>(roomDatabase) {
            @Override
            public String createQuery() {
                // The ten placeholders map one-to-one onto the ten listed columns. nullif lets an
                // id of 0 become NULL so the database can assign one, and OR REPLACE overwrites a
                // row whose key already exists.
                return "INSERT OR REPLACE INTO `event_data` (`id`,`domain`,`attendee`,`event`,`screen_map`,`session_starred`,`session_list`,`sponsor_list`,`presenter_list`,`chat_list`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, EventDataEntity eventDataEntity) {
                EventDataEntity entity = eventDataEntity;
                statement.bindLong(1, entity.id);
                String domain = entity.eventDomain;
                if (domain == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, domain);
                }
                String attendee = entity.attendeeJson;
                if (attendee == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, attendee);
                }
                String event = entity.eventJson;
                if (event == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, event);
                }
                String screenMap = entity.screenMapJson;
                if (screenMap == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, screenMap);
                }
                String sessionStarred = entity.sessionZNISStarredJson;
                if (sessionStarred == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, sessionStarred);
                }
                String sessionList = entity.sessionListJson;
                if (sessionList == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, sessionList);
                }
                String sponsorList = entity.sponsorListJson;
                if (sponsorList == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, sponsorList);
                }
                String presenterList = entity.presenterListJson;
                if (presenterList == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, presenterList);
                }
                String chatList = entity.chatListJson;
                if (chatList == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, chatList);
                }
            }
        };
        new AtomicBoolean(false);
        this.deleteAdapter = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // Matches domain exactly, whereas findByDomain uses LIKE, so a pattern that finds
                // a row there may delete nothing here.
                return "DELETE FROM event_data WHERE domain = ?";
            }
        };
    }

    @Override
    public Object deleteByDomain(final String str, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The shared statement is bound before the transaction opens and is released in
                // the finally block, even when the delete throws.
                SupportSQLiteStatement statement = EventDataDaoImpl.this.deleteAdapter.acquire();
                String domain = str;
                if (domain == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, domain);
                }
                EventDataDaoImpl.this.database.assertNotSuspendingTransaction();
                EventDataDaoImpl.this.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    // Commit happens only if executeUpdateDelete returned. An exception skips this
                    // line and endTransaction then rolls the delete back.
                    EventDataDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    EventDataDaoImpl.this.database.endTransaction();
                    EventDataDaoImpl.this.deleteAdapter.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object findByDomain(String str, Continuation<? super EventDataEntity> continuation) {
        // LIKE treats % and _ in the argument as wildcards and, by SQLite's default, ignores ASCII
        // case. LIMIT 1 keeps at most one of several matching rows.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM event_data WHERE domain LIKE ? LIMIT 1", 1);
        // A null domain binds NULL, which LIKE never matches, so the result is then null.
        if (str == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, str);
        }
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable<EventDataEntity>() {
            @Override
            public EventDataEntity call() throws Exception {
                EventDataEntity eventDataEntity;
                Cursor cursor = DBUtil.query(EventDataDaoImpl.this.database, query, false, null);
                try {
                    // All ten column indexes are resolved by name before reading. The constructor
                    // arguments that follow must keep EventDataEntity's parameter order: id first,
                    // then domain, and chat_list last.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int domainIndex = CursorUtil.getColumnIndexOrThrow(cursor, "domain");
                    int attendeeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attendee");
                    int eventIndex = CursorUtil.getColumnIndexOrThrow(cursor, "event");
                    int screenMapIndex = CursorUtil.getColumnIndexOrThrow(cursor, "screen_map");
                    int sessionStarredIndex = CursorUtil.getColumnIndexOrThrow(cursor, "session_starred");
                    int sessionListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "session_list");
                    int sponsorListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sponsor_list");
                    int presenterListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "presenter_list");
                    int chatListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chat_list");
                    // With no matching row, moveToFirst fails and null is returned instead of an
                    // entity.
                    if (cursor.moveToFirst()) {
                        eventDataEntity = new EventDataEntity(cursor.getLong(idIndex), cursor.isNull(domainIndex) ? null : cursor.getString(domainIndex), cursor.isNull(attendeeIndex) ? null : cursor.getString(attendeeIndex), cursor.isNull(eventIndex) ? null : cursor.getString(eventIndex), cursor.isNull(screenMapIndex) ? null : cursor.getString(screenMapIndex), cursor.isNull(sessionStarredIndex) ? null : cursor.getString(sessionStarredIndex), cursor.isNull(sessionListIndex) ? null : cursor.getString(sessionListIndex), cursor.isNull(sponsorListIndex) ? null : cursor.getString(sponsorListIndex), cursor.isNull(presenterListIndex) ? null : cursor.getString(presenterListIndex), cursor.isNull(chatListIndex) ? null : cursor.getString(chatListIndex));
                    } else {
                        eventDataEntity = null;
                    }
                    return eventDataEntity;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertAll(final EventDataEntity[] entities, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                EventDataDaoImpl.this.database.assertNotSuspendingTransaction();
                EventDataDaoImpl.this.database.beginTransaction();
                try {
                    // Ids are returned in the order of the input array. The enclosing transaction
                    // commits the whole batch or none of it.
                    List<Long> ids = EventDataDaoImpl.this.insertionAdapter.insertAndReturnIdsList(entities);
                    EventDataDaoImpl.this.database.setTransactionSuccessful();
                    return ids;
                } finally {
                    EventDataDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }
}
