package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import d2.n_2;
import d2.p_2;
import d2.q_2;

import bc.d_2;
import app.entity.PasswordEntity;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Reads and writes the password table, one entity per call path, with no listing method.
 */
public final class PasswordDaoImpl implements PasswordDao {
    public final n_2 database;
    public final d2.i_2<PasswordEntity> insertionAdapter;
    public final q_2 deleteAdapter;

    public PasswordDaoImpl(n_2 roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new d2.i_2<PasswordEntity>(roomDatabase) {
            @Override
            public String c() {
                // An id of 0 goes in as NULL instead of 0. A row conflicting on a unique key is
                // replaced.
                return "INSERT OR REPLACE INTO `password` (`id`,`domain`,`password`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void e(g2.e_2 statement, PasswordEntity passwordEntity) {
                PasswordEntity entity = passwordEntity;
                statement.k0(1, entity.id);
                String str = entity.domain;
                if (str == null) {
                    statement.P(2);
                } else {
                    statement.C(2, str);
                }
                String password = entity.password;
                if (password == null) {
                    statement.P(3);
                } else {
                    statement.C(3, password);
                }
            }
        };
        new AtomicBoolean(false);
        this.deleteAdapter = new q_2(roomDatabase) {
            @Override
            public String c() {
                // Exact match. A NULL parameter matches no row, so nothing is deleted.
                return "DELETE FROM password WHERE domain = ?";
            }
        };
    }

    @Override
    public Object deleteByDomain(final String str, d_2<? super xb.q_2> continuation) {
        return d2.f_2.b(this.database, true, new Callable<xb.q_2>() {
            @Override
            public xb.q_2 call() throws Exception {
                g2.e_2 statement = PasswordDaoImpl.this.deleteAdapter.a();
                String domain = str;
                if (domain == null) {
                    statement.P(1);
                } else {
                    statement.C(1, domain);
                }
                // n() is reached only if K() returns normally. The finally runs j() and returns
                // the statement even after a throw.
                PasswordDaoImpl.this.database.a();
                PasswordDaoImpl.this.database.i();
                try {
                    statement.K();
                    PasswordDaoImpl.this.database.n();
                    return xb.q_2.a;
                } finally {
                    PasswordDaoImpl.this.database.j();
                    PasswordDaoImpl.this.deleteAdapter.d(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object findByDomain(String str, d_2<? super PasswordEntity> continuation) {
        // LIKE is ASCII case-insensitive and treats % and _ as wildcards. This can find a row that
        // deleteByDomain's = comparison would not remove.
        final p_2 query = p_2.a("SELECT * FROM password WHERE domain LIKE ? LIMIT 1", 1);
        if (str == null) {
            query.P(1);
        } else {
            query.C(1, str);
        }
        return d2.f_2.a(this.database, false, new CancellationSignal(), new Callable<PasswordEntity>() {
            @Override
            public PasswordEntity call() throws Exception {
                PasswordEntity passwordEntity;
                Cursor cursor = f2.c_2.b(PasswordDaoImpl.this.database, query, false, null);
                try {
                    int idIndex = f2.b_2.a(cursor, "id");
                    int domainIndex = f2.b_2.a(cursor, "domain");
                    int passwordIndex = f2.b_2.a(cursor, "password");
                    // No matching row gives null. A NULL domain or password column becomes a null
                    // field.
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
    public Object insertAll(final PasswordEntity[] entities, d_2 continuation) {
        return d2.f_2.b(this.database, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                PasswordDaoImpl.this.database.a();
                PasswordDaoImpl.this.database.i();
                try {
                    // If writing any entity throws, n() is skipped and j() still runs in the
                    // finally.
                    List<Long> ids = PasswordDaoImpl.this.insertionAdapter.g(entities);
                    PasswordDaoImpl.this.database.n();
                    return ids;
                } finally {
                    PasswordDaoImpl.this.database.j();
                }
            }
        }, continuation);
    }
}
