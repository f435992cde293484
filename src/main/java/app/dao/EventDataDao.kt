/*
 * Suspend access to cached event data by domain; getDomains lists the domains that have stored
 * data.
 */
package app.dao

import app.entity.EventDataEntity

/**
 * Rows in event_data keyed by domain. findByDomain yields null when nothing matches.
 */
interface EventDataDao {
    suspend fun findByDomain(domain: String): EventDataEntity?

    suspend fun getDomains(): List<String>

    suspend fun deleteByDomain(domain: String)

    suspend fun insertAll(vararg entities: EventDataEntity): List<Long>
}
