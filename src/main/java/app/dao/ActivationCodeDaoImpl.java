package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import d2.n_2;
import d2.p_2;
import d2.q_2;

import bc.d_2;
import app.entity.ActivationCodeEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Reads and writes the activation_code table. Each call builds its own query and runs it through
 * the database passed in.
 */
public final class ActivationCodeDaoImpl implements ActivationCodeDao {
    public final n_2 database;
    public final d2.i_2<ActivationCodeEntity> insertionAdapter;
    public final q_2 deleteAdapter;

    @Override
    public Object getAll(d_2<? super List<ActivationCodeEntity>> continuation) {
        // Returns every row, or an empty list when the table is empty.
        final p_2 query = p_2.a("SELECT * FROM activation_code", 0);
        return d2.f_2.a(this.database, false, new CancellationSignal(), new Callable<List<ActivationCodeEntity>>() {
            @Override
            public List<ActivationCodeEntity> call() throws Exception {
                Cursor cursor = f2.c_2.b(ActivationCodeDaoImpl.this.database, query, false, null);
                try {
                    int idIndex = f2.b_2.a(cursor, "id");
                    int domainIndex = f2.b_2.a(cursor, "domain");
                    int codeIndex = f2.b_2.a(cursor, "authentication_code");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        // NULL columns become null fields instead of going through getString.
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
    public Object findByDomain(String str, d_2<? super ActivationCodeEntity> continuation) {
        // LIKE matches ASCII letters case-insensitively and treats % and _ as wildcards.
        // deleteByDomain uses =, so a row found here may not be one it removes. Without ORDER BY,
        // which of several matches comes back is not fixed.
        final p_2 query = p_2.a("SELECT * FROM activation_code WHERE domain LIKE ? LIMIT 1", 1);
        // If the parameter is NULL, LIKE matches no row, so the result is null.
        if (str == null) {
            query.P(1);
        } else {
            query.C(1, str);
        }
        return d2.f_2.a(this.database, false, new CancellationSignal(), new Callable<ActivationCodeEntity>() {
            @Override
            public ActivationCodeEntity call() throws Exception {
                ActivationCodeEntity activationCodeEntity;
                Cursor cursor = f2.c_2.b(ActivationCodeDaoImpl.this.database, query, false, null);
                try {
                    int idIndex = f2.b_2.a(cursor, "id");
                    int domainIndex = f2.b_2.a(cursor, "domain");
                    int codeIndex = f2.b_2.a(cursor, "authentication_code");
                    // No matching row gives null rather than an exception.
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

    public ActivationCodeDaoImpl(n_2 roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new d2.i_2<ActivationCodeEntity>(roomDatabase) {
            @Override
            public String c() {
                // An id of 0 is written as NULL instead of 0. A row that conflicts on a unique key
                // is replaced rather than rejected.
                return "INSERT OR REPLACE INTO `activation_code` (`id`,`domain`,`authentication_code`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void e(g2.e_2 statement, ActivationCodeEntity activationCodeEntity) {
                ActivationCodeEntity entity = activationCodeEntity;
                statement.k0(1, entity.id);
                String str = entity.domain;
                if (str == null) {
                    statement.P(2);
                } else {
                    statement.C(2, str);
                }
                String code = entity.activationCode;
                if (code == null) {
                    statement.P(3);
                } else {
                    statement.C(3, code);
                }
            }
        };
        new AtomicBoolean(false);
        this.deleteAdapter = new q_2(roomDatabase) {
            @Override
            public String c() {
                // Exact comparison. A NULL parameter never matches, so nothing is deleted.
                return "DELETE FROM activation_code WHERE domain = ?";
            }
        };
    }

    @Override
    public Object deleteByDomain(final String str, d_2<? super xb.q_2> continuation) {
        return d2.f_2.b(this.database, true, new Callable<xb.q_2>() {
            @Override
            public xb.q_2 call() throws Exception {
                g2.e_2 statement = ActivationCodeDaoImpl.this.deleteAdapter.a();
                String domain = str;
                if (domain == null) {
                    statement.P(1);
                } else {
                    statement.C(1, domain);
                }
                // n() is reached only when K() returns normally. j() and the statement hand-back
                // in the finally run on every path.
                ActivationCodeDaoImpl.this.database.a();
                ActivationCodeDaoImpl.this.database.i();
                try {
                    statement.K();
                    ActivationCodeDaoImpl.this.database.n();
                    return xb.q_2.a;
                } finally {
                    ActivationCodeDaoImpl.this.database.j();
                    ActivationCodeDaoImpl.this.deleteAdapter.d(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object insertAll(final ActivationCodeEntity[] entities, d_2 continuation) {
        return d2.f_2.b(this.database, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                ActivationCodeDaoImpl.this.database.a();
                ActivationCodeDaoImpl.this.database.i();
                try {
                    // n() runs only if every entity was written. On a throw, the finally still
                    // calls j().
                    List<Long> ids = ActivationCodeDaoImpl.this.insertionAdapter.g(entities);
                    ActivationCodeDaoImpl.this.database.n();
                    return ids;
                } finally {
                    ActivationCodeDaoImpl.this.database.j();
                }
            }
        }, continuation);
    }
}
