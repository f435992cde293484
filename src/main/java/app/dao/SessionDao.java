package app.dao;

import bc.d_2;
import app.entity.SessionTokenEntity;
import xb.q_2;

/**
 * Session tokens per domain: look up, delete and insert.
 */
public interface SessionDao {
    Object findByDomain(String domain, d_2<? super SessionTokenEntity> continuation);

    Object deleteByDomain(String domain, d_2<? super q_2> continuation);

    Object insertAll(SessionTokenEntity[] entities, d_2 continuation);
}
