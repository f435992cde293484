package app.dao;

import java.util.List;

import bc.d_2;
import app.entity.EventDataEntity;
import xb.q_2;

/**
 * Rows in event_data keyed by domain. findByDomain yields null when nothing matches.
 */
public interface EventDataDao {
    Object findByDomain(String domain, d_2<? super EventDataEntity> continuation);

    Object getDomains(d_2<? super List<String>> continuation);

    Object deleteByDomain(String domain, d_2<? super q_2> continuation);

    Object insertAll(EventDataEntity[] entities, d_2 continuation);
}
