package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import d2.n_2;
import d2.p_2;
import d2.q_2;

import bc.d_2;
import app.entity.EventDataEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Reads and writes the event_data table, whose per-domain columns hold text, mostly JSON, judging
 * by the entity field names.
 */
public final class EventDataDaoImpl implements EventDataDao {
    public final n_2 database;
    public final d2.i_2<EventDataEntity> insertionAdapter;
    public final q_2 deleteAdapter;

    @Override
    public Object getDomains(d_2<? super List<String>> continuation) {
        // No DISTINCT, so a domain stored in several rows appears several times.
        final p_2 query = p_2.a("SELECT domain FROM event_data", 0);
        return d2.f_2.a(this.database, false, new CancellationSignal(), new Callable<List<String>>() {
            @Override
            public List<String> call() throws Exception {
                Cursor cursor = f2.c_2.b(EventDataDaoImpl.this.database, query, false, null);
                try {
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // The query selects only domain, so column 0 is that column. A NULL domain
                        // is kept as a null element.
                        arrayList.add(cursor.isNull(0) ? null : cursor.getString(0));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    public EventDataDaoImpl(n_2 roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new d2.i_2<EventDataEntity>(roomDatabase) {
            @Override
            public String c() {
                // An id of 0 is written as NULL instead of 0. A conflict on a unique key replaces
                // the existing row.
                return "INSERT OR REPLACE INTO `event_data` (`id`,`domain`,`attendee`,`event`,`screen_map`,`session_starred`,`session_list`,`sponsor_list`,`presenter_list`,`chat_list`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void e(g2.e_2 statement, EventDataEntity eventDataEntity) {
                EventDataEntity entity = eventDataEntity;
                // Parameter positions 1 to 10 follow the column list in c(). Adding or reordering
                // a column means changing both together.
                statement.k0(1, entity.id);
                String domain = entity.eventDomain;
                if (domain == null) {
                    statement.P(2);
                } else {
                    statement.C(2, domain);
                }
                String attendee = entity.attendeeJson;
                if (attendee == null) {
                    statement.P(3);
                } else {
                    statement.C(3, attendee);
                }
                String event = entity.eventJson;
                if (event == null) {
                    statement.P(4);
                } else {
                    statement.C(4, event);
                }
                String screenMap = entity.screenMapJson;
                if (screenMap == null) {
                    statement.P(5);
                } else {
                    statement.C(5, screenMap);
                }
                String sessionStarred = entity.sessionStarredJson;
                if (sessionStarred == null) {
                    statement.P(6);
                } else {
                    statement.C(6, sessionStarred);
                }
                String sessionList = entity.sessionListJson;
                if (sessionList == null) {
                    statement.P(7);
                } else {
                    statement.C(7, sessionList);
                }
                String sponsorList = entity.sponsorListJson;
                if (sponsorList == null) {
                    statement.P(8);
                } else {
                    statement.C(8, sponsorList);
                }
                String presenterList = entity.presenterListJson;
                if (presenterList == null) {
                    statement.P(9);
                } else {
                    statement.C(9, presenterList);
                }
                String chatList = entity.chatListJson;
                if (chatList == null) {
                    statement.P(10);
                } else {
                    statement.C(10, chatList);
                }
            }
        };
        new AtomicBoolean(false);
        this.deleteAdapter = new q_2(roomDatabase) {
            @Override
            public String c() {
                // Exact match, unlike the LIKE lookup in findByDomain. A NULL parameter deletes
                // nothing.
                return "DELETE FROM event_data WHERE domain = ?";
            }
        };
    }

    @Override
    public Object deleteByDomain(final String str, d_2<? super xb.q_2> continuation) {
        return d2.f_2.b(this.database, true, new Callable<xb.q_2>() {
            @Override
            public xb.q_2 call() throws Exception {
                g2.e_2 statement = EventDataDaoImpl.this.deleteAdapter.a();
                String domain = str;
                if (domain == null) {
                    statement.P(1);
                } else {
                    statement.C(1, domain);
                }
                // n() follows K() only when K() returns normally. j() and the statement hand-back
                // run on every path.
                EventDataDaoImpl.this.database.a();
                EventDataDaoImpl.this.database.i();
                try {
                    statement.K();
                    EventDataDaoImpl.this.database.n();
                    return xb.q_2.a;
                } finally {
                    EventDataDaoImpl.this.database.j();
                    EventDataDaoImpl.this.deleteAdapter.d(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object findByDomain(String str, d_2<? super EventDataEntity> continuation) {
        // LIKE is ASCII case-insensitive and treats % and _ as wildcards. With LIMIT 1 and no
        // ORDER BY, the row chosen among several matches is not fixed.
        final p_2 query = p_2.a("SELECT * FROM event_data WHERE domain LIKE ? LIMIT 1", 1);
        // If the parameter is NULL, LIKE matches no row and the result is null.
        if (str == null) {
            query.P(1);
        } else {
            query.C(1, str);
        }
        return d2.f_2.a(this.database, false, new CancellationSignal(), new Callable<EventDataEntity>() {
            @Override
            public EventDataEntity call() throws Exception {
                EventDataEntity eventDataEntity;
                Cursor cursor = f2.c_2.b(EventDataDaoImpl.this.database, query, false, null);
                try {
                    int idIndex = f2.b_2.a(cursor, "id");
                    int domainIndex = f2.b_2.a(cursor, "domain");
                    int attendeeIndex = f2.b_2.a(cursor, "attendee");
                    int eventIndex = f2.b_2.a(cursor, "event");
                    int screenMapIndex = f2.b_2.a(cursor, "screen_map");
                    int sessionStarredIndex = f2.b_2.a(cursor, "session_starred");
                    int sessionListIndex = f2.b_2.a(cursor, "session_list");
                    int sponsorListIndex = f2.b_2.a(cursor, "sponsor_list");
                    int presenterListIndex = f2.b_2.a(cursor, "presenter_list");
                    int chatListIndex = f2.b_2.a(cursor, "chat_list");
                    // An empty result gives null. Every text column that is NULL becomes a null
                    // field.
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
    public Object insertAll(final EventDataEntity[] entities, d_2 continuation) {
        return d2.f_2.b(this.database, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                EventDataDaoImpl.this.database.a();
                EventDataDaoImpl.this.database.i();
                try {
                    // n() runs only after all entities are written. A throw skips it, but j()
                    // still runs.
                    List<Long> ids = EventDataDaoImpl.this.insertionAdapter.g(entities);
                    EventDataDaoImpl.this.database.n();
                    return ids;
                } finally {
                    EventDataDaoImpl.this.database.j();
                }
            }
        }, continuation);
    }
}
