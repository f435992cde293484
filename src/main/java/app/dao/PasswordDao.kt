/*
 * Suspend access to the password saved for an event domain: add, look up and remove.
 */
package app.dao

import app.entity.PasswordEntity

/**
 * Passwords stored per domain. findByDomain yields null when nothing matches.
 */
interface PasswordDao {
    suspend fun insertAll(vararg entities: PasswordEntity): List<Long>

    suspend fun findByDomain(domain: String): PasswordEntity?

    suspend fun deleteByDomain(domain: String)
}
