/*
 * Writes rows into the secrets and cache databases through their DAOs and checks what the lookups,
 * listings and deletes return. The tests pin three rules: a later insert for a domain replaces the
 * earlier row, lookups are per domain, and deleting one domain leaves the others. runBlocking lets
 * the DAO calls run inside a plain JUnit method.
 */
package com.ralrolor.android.data

import app.entity.ActivationCodeEntity
import app.entity.EventDataEntity
import app.entity.PasswordEntity
import app.entity.ProfileEntity
import app.entity.SessionTokenEntity
import data.AppDatabases
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The DAOs' queries on the "cache" and "secrets" databases as App.onCreate builds them. */
@RunWith(RobolectricTestRunner::class)
class DatabasesTest {

    @Test
    fun secretsKeepOneRowPerDomainUntilDeleted() = runBlocking {
        val secrets = AppDatabases.secrets
        // Every row is given id 0; the asserts below hold only if the second token for a.example
        // replaces the first instead of sitting beside it.
        secrets.sessionTokenDao().insertAll(SessionTokenEntity(0, "a.example", "old"), SessionTokenEntity(0, "b.example", "b"))
        secrets.sessionTokenDao().insertAll(SessionTokenEntity(0, "a.example", "new"))
        secrets.passwordDao().insertAll(PasswordEntity(0, "a.example", "pw"))
        secrets.activationCodeDao().insertAll(ActivationCodeEntity(0, "a.example", "CODE1"), ActivationCodeEntity(0, "b.example", "CODE2"))

        assertEquals("new", secrets.sessionTokenDao().findByDomain("a.example")?.sessionToken)
        assertEquals("pw", secrets.passwordDao().findByDomain("a.example")?.password)
        assertEquals("CODE1", secrets.activationCodeDao().findByDomain("a.example")?.activationCode)
        // The codes are sorted because the order of getAll is not part of the check; each domain
        // contributes one code.
        assertEquals(listOf("CODE1", "CODE2"), secrets.activationCodeDao().getAll().map { it.activationCode }.sorted())

        secrets.sessionTokenDao().deleteByDomain("a.example")
        secrets.passwordDao().deleteByDomain("a.example")
        secrets.activationCodeDao().deleteByDomain("a.example")
        assertNull(secrets.sessionTokenDao().findByDomain("a.example"))
        assertNull(secrets.passwordDao().findByDomain("a.example"))
        assertNull(secrets.activationCodeDao().findByDomain("a.example"))
        // This shows that the deletes are scoped to the given domain.
        assertEquals("b", secrets.sessionTokenDao().findByDomain("b.example")?.sessionToken)
    }

    @Test
    fun cacheKeepsTheLatestEventDataPerDomain() = runBlocking {
        val cache = AppDatabases.cache
        cache.eventDataDao().insertAll(EventDataEntity(0, "a.example", null, null, null, "[1]", null, null, null, "[]"))
        // A second row for the same domain, with different starred-sessions JSON, so the later
        // write can be told apart.
        cache.eventDataDao().insertAll(EventDataEntity(0, "a.example", null, null, null, "[2]", null, null, null, "[]"))
        cache.profileDao().insertAll(ProfileEntity(0, "a.example", "{}", 0))

        assertEquals("[2]", cache.eventDataDao().findByDomain("a.example")?.sessionZNISStarredJson)
        // a.example is listed once although it was inserted twice.
        assertEquals(listOf("a.example"), cache.eventDataDao().getDomains())

        cache.eventDataDao().deleteByDomain("a.example")
        assertNull(cache.eventDataDao().findByDomain("a.example"))
    }
}
