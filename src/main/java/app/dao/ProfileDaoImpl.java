/*
 * Writes profile rows, each a domain plus profile text, into the profile table through Room;
 * insertion is the only operation this class offers. The constructor builds the upsert adapter,
 * and insertAll runs it for the whole array inside an explicit transaction via
 * CoroutinesRoom.execute.
 */
package app.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.entity.ProfileEntity;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ProfileDaoImpl implements ProfileDao {
    public final RoomDatabase database;
    /**
     * Built in the constructor; insertAll reads it, so it is always set before any insert runs.
     */
    public final EntityInsertionAdapter<ProfileEntity> insertionAdapter;

    @Override
    public Object insertAll(final ProfileEntity[] entities, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                ProfileDaoImpl.this.database.assertNotSuspendingTransaction();
                ProfileDaoImpl.this.database.beginTransaction();
                try {
                    // Ids come back in array order. If one insert throws, setTransactionSuccessful
                    // is skipped and the whole batch rolls back.
                    List<Long> ids = ProfileDaoImpl.this.insertionAdapter.insertAndReturnIdsList(entities);
                    ProfileDaoImpl.this.database.setTransactionSuccessful();
                    return ids;
                } finally {
                    ProfileDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    public ProfileDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertionAdapter<ProfileEntity>(roomDatabase) {
            @Override
            public String createQuery() {
                // nullif maps an id of 0 to NULL so the database can assign one. OR REPLACE
                // overwrites an existing row whose key clashes.
                return "INSERT OR REPLACE INTO `profile` (`id`,`domain`,`profile`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ProfileEntity profileEntity) {
                ProfileEntity entity = profileEntity;
                statement.bindLong(1, entity.id);
                String str = entity.domain;
                if (str == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, str);
                }
                String profile = entity.profileJson;
                if (profile == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, profile);
                }
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }
}
