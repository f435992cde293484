/*
 * Suspend insert of one or more profile rows in a single call.
 */
package app.dao

import app.entity.ProfileEntity

/**
 * Only insertion is offered for profile rows.
 */
interface ProfileDao {
    suspend fun insertAll(vararg entities: ProfileEntity): List<Long>
}
