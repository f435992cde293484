package app.dao;

import bc.d_2;
import app.entity.ProfileEntity;

/**
 * Only insertion is offered for profile rows.
 */
public interface ProfileDao {
    Object insertAll(ProfileEntity[] entities, d_2 continuation);
}
