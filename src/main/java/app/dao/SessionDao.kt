/*
 * Suspend access to stored session tokens, where every lookup and delete goes by event domain.
 */
package app.dao

import app.entity.SessionTokenEntity

/**
 * Session tokens per domain: look up, delete and insert.
 */
interface SessionDao {
    suspend fun findByDomain(domain: String): SessionTokenEntity?

    suspend fun deleteByDomain(domain: String)

    suspend fun insertAll(vararg entities: SessionTokenEntity): List<Long>
}
