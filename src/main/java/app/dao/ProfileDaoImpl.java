package app.dao;

import d2.n_2;

import bc.d_2;
import app.entity.ProfileEntity;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Writes the profile table. There is no query or delete path here.
 */
public final class ProfileDaoImpl implements ProfileDao {
    public final n_2 database;
    public final d2.i_2<ProfileEntity> insertionAdapter;

    @Override
    public Object insertAll(final ProfileEntity[] entities, d_2 continuation) {
        return d2.f_2.b(this.database, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                ProfileDaoImpl.this.database.a();
                ProfileDaoImpl.this.database.i();
                // n() is reached only when every entity was written. j() runs whether or not
                // writing throws.
                try {
                    List<Long> ids = ProfileDaoImpl.this.insertionAdapter.g(entities);
                    ProfileDaoImpl.this.database.n();
                    return ids;
                } finally {
                    ProfileDaoImpl.this.database.j();
                }
            }
        }, continuation);
    }

    public ProfileDaoImpl(n_2 roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new d2.i_2<ProfileEntity>(roomDatabase) {
            @Override
            public String c() {
                // An id of 0 goes in as NULL rather than 0. A row that conflicts on a unique key
                // is replaced.
                return "INSERT OR REPLACE INTO `profile` (`id`,`domain`,`profile`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void e(g2.e_2 statement, ProfileEntity profileEntity) {
                ProfileEntity entity = profileEntity;
                // Positions 1 to 3 follow the column order in c().
                statement.k0(1, entity.id);
                String str = entity.domain;
                if (str == null) {
                    statement.P(2);
                } else {
                    statement.C(2, str);
                }
                String profile = entity.profileJson;
                if (profile == null) {
                    statement.P(3);
                } else {
                    statement.C(3, profile);
                }
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }
}
