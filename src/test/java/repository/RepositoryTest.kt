/*
 * Runs Repository calls against one EventServer shared by the whole class; before each test the
 * API URL property is pointed at it and cached services are dropped. The tests log in or register
 * and read back what was stored, parse and cache event data and toggle a session star. They also
 * check what a rejected password and an expired token lead to.
 */
package repository

import api.client.ApiClientRegistry
import app.entity.SessionTokenEntity
import com.ralrolor.android.data.api.model.ValidationError
import com.ralrolor.android.data.api.model.WidgetBannerAd
import com.ralrolor.android.data.api.model.WidgetExternalLink
import com.ralrolor.android.data.api.model.WidgetImage
import com.ralrolor.android.data.api.model.WidgetPDF
import com.ralrolor.android.data.api.model.WidgetScreenLink
import com.ralrolor.android.data.api.model.WidgetUnsupported
import com.ralrolor.android.data.api.model.WidgetVideo
import com.ralrolor.android.ui.activation.ActivationActivity
import data.AppDatabases
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.EventServer

/** Repository calls as the app makes them, against the stand-in event server on a loopback port. */
@RunWith(RobolectricTestRunner::class)
class RepositoryTest {
    private val repository = Repository()
    private val domain = "devexpo.example"

    @Before
    fun pointAtServer() {
        System.setProperty("ralrolor.api.url", baseUrl)
        // Cached per-domain services could hold another base URL, so they are dropped and built
        // anew from the property.
        ApiClientRegistry.servicesByDomain.clear()
    }

    @Test
    fun loginAndRegisterStoreTheTokenAndSendIt() = runBlocking {
        val login = repository.login(domain, "EXPO-USER2", "secret22") as SuccessResult
        assertEquals(login.data.sessionToken, (repository.getSessionToken(domain) as SuccessResult).data)
        assertEquals("EXPO-USER2", (repository.getActivationCode(domain) as SuccessResult).data.activationCode)
        // An authenticated call that succeeds shows that the stored token is sent.
        assertTrue(repository.getLeaderboard(domain) is SuccessResult)

        // A second domain keeps its own token and password beside those of devexpo.example.
        val register = repository.register("other.example", "EXPO-NEW1", "newpass1", "yes") as SuccessResult
        assertEquals(register.data.sessionToken, (repository.getSessionToken("other.example") as SuccessResult).data)
        assertEquals("newpass1", (repository.getPassword("other.example") as SuccessResult).data)
        assertTrue(repository.getProfile("other.example") is SuccessResult)
    }

    @Test
    fun appDataIsParsedAndCached() = runBlocking {
        repository.login(domain, "EXPO-USER2", "secret22")
        val data = (repository.refreshEventData(domain, "EXPO-USER2") as SuccessResult).data

        val widgets = data.screenMap!!.getValue("home").widgetMap
        // With 2 columns, venue and ads start at column 1 with colSpan 2, so each fills its row,
        // rows 3 and 4.
        assertEquals(2, data.screenMap!!.getValue("home").layout!!.columns)
        // Each listed widget class must appear at least once; its simple name is the failure
        // message.
        for (type in listOf(WidgetScreenLink::class, WidgetExternalLink::class, WidgetVideo::class, WidgetPDF::class, WidgetImage::class, WidgetBannerAd::class)) {
            assertTrue(type.simpleName, widgets.values.any { type.isInstance(it) })
        }
        // each widget's Left, Top, Width and Height as the data file gives them
        assertEquals(listOf(listOf(1, 1, 1, 1), listOf(2, 1, 1, 1), listOf(1, 2, 1, 1), listOf(2, 2, 1, 1), listOf(1, 3, 2, 1), listOf(1, 4, 2, 1)),
            listOf("partners", "website", "intro", "programme", "venue", "ads").map { widgets.getValue(it).let { w -> listOf(w.col, w.row, w.colSpan, w.rowSpan) } })
        assertEquals(listOf(1, 5), data.sessionZnisStarred)
        assertEquals(6, data.sessionList!!.size)
        assertEquals(4, data.sponsorList!!.size)
        assertEquals(3, data.presenterList!!.size)
        assertEquals(2, data.chatList.size)
        // getEventData gives back the data the refresh stored.
        assertEquals(data, (repository.getEventData(domain) as SuccessResult).data)

        // An unknown widget type such as this poll becomes WidgetUnsupported instead of failing
        // the parse.
        val health = (repository.refreshEventData("health.example", "HS-USER2") as SuccessResult).data
        assertTrue(health.screenMap!!.getValue("main").widgetMap.getValue("poll") is WidgetUnsupported)
    }

    @Test
    fun sessionStarReturnsTheNewStateAndRefreshesTheCache() = runBlocking {
        repository.login(domain, "EXPO-USER3", "carolpass")
        // EXPO-USER3 begins with session 2 starred: starring 3 returns true and the cache becomes
        // [2, 3]; unstarring 2 then returns false, the new state.
        assertEquals(true, (repository.updateSessionStar(domain, 3, true) as SuccessResult).data)
        assertEquals(listOf(2, 3), (repository.getEventData(domain) as SuccessResult).data.sessionZnisStarred)
        assertEquals(false, (repository.updateSessionStar(domain, 2, false) as SuccessResult).data)
    }

    @Test
    fun a422ReplyYieldsValidationErrors() = runBlocking {
        // The 422 reply becomes an ErrorResult that carries each field name and message as a
        // ValidationError, and no token is stored.
        val result = repository.login(domain, "EXPO-USER2", "wrong") as ErrorResult
        assertTrue(result.isValidationError)
        assertEquals(listOf(ValidationError("Password", "The password is wrong.")), result.validationErrors)
        assertTrue(repository.getSessionToken(domain) is ErrorResult)
    }

    @Test
    fun a401ClearsTheDomainsStoredData() = runBlocking {
        repository.login(domain, "EXPO-USER2", "secret22")
        repository.refreshEventData(domain, "EXPO-USER2")
        repository.setLoggedInEvent(domain)
        // Stores a token the server rejects, so the following getProfile gets a 401.
        AppDatabases.secrets.sessionTokenDao().insertAll(SessionTokenEntity(0, domain, "expired"))

        assertTrue(repository.getProfile(domain) is ErrorResult)
        var waited = 0
        // The clearing is not finished when getProfile returns, so this polls up to 100 times at
        // 50 ms, about five seconds, until the activation code is gone.
        while (repository.getActivationCode(domain) is SuccessResult && waited++ < 100) Thread.sleep(50)
        assertTrue(repository.getActivationCode(domain) is ErrorResult)
        assertTrue(repository.getSessionToken(domain) is ErrorResult)
        assertTrue(repository.getEventData(domain) is ErrorResult)
        // The logged-in event set above is cleared too, and ActivationActivity is started from the
        // app context.
        assertNull(AppDatabases.preferences.eventPrefs.getString("loggedInEvent", null))
        val started = shadowOf(ApiClientRegistry.appContext).nextStartedActivity
        assertEquals(ActivationActivity::class.java.name, started.component!!.className)
    }

    companion object {
        /**
         * Started once, on first use in pointAtServer, and shared by every test of the class.
         */
        private val baseUrl by lazy { EventServer(File(EventServer.DATA_FILE)).start(0) }
    }
}
