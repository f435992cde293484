package app.dao;

import bc.d_2;
import app.entity.PasswordEntity;
import xb.q_2;

/**
 * Passwords stored per domain. findByDomain yields null when nothing matches.
 */
public interface PasswordDao {
    Object insertAll(PasswordEntity[] entities, d_2 continuation);

    Object findByDomain(String domain, d_2<? super PasswordEntity> continuation);

    Object deleteByDomain(String domain, d_2<? super q_2> continuation);
}
