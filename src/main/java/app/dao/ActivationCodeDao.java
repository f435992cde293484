package app.dao;

import java.util.List;

import bc.d_2;
import app.entity.ActivationCodeEntity;
import xb.q_2;

/**
 * Rows in activation_code keyed by domain. findByDomain yields null when no row matches.
 */
public interface ActivationCodeDao {
    Object findByDomain(String domain, d_2<? super ActivationCodeEntity> continuation);

    Object deleteByDomain(String domain, d_2<? super q_2> continuation);

    Object getAll(d_2<? super List<ActivationCodeEntity>> continuation);

    Object insertAll(ActivationCodeEntity[] entities, d_2 continuation);
}
