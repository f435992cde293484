/*
 * Suspend functions for reading, removing and adding stored activation codes by event domain;
 * getAll returns every stored row.
 */
package app.dao

import app.entity.ActivationCodeEntity

/**
 * Rows in activation_code keyed by domain. findByDomain yields null when no row matches.
 */
interface ActivationCodeDao {
    suspend fun findByDomain(domain: String): ActivationCodeEntity?

    suspend fun deleteByDomain(domain: String)

    suspend fun getAll(): List<ActivationCodeEntity>

    suspend fun insertAll(vararg entities: ActivationCodeEntity): List<Long>
}
