/*
 * Points the API client at a local EventServer, logs in and refreshes the event data. It then
 * waits until the server has served exactly the event's four PNG images, which the prefetch
 * requests in the background.
 */
package prefetch

import api.client.ApiClientRegistry
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import repository.Repository
import repository.SuccessResult
import stubs.server.EventServer
import java.io.File

/** Repository.refreshEventData hands the event to ImagePrefetcher, which has Glide fetch its images. */
@RunWith(RobolectricTestRunner::class)
class ImagePrefetchTest {
    private val server = EventServer(File(EventServer.DATA_FILE))

    @After
    fun stop() = server.stop()

    /**
     * Reads served while holding the server's monitor; as a set it ignores an image that was
     * fetched twice.
     */
    private fun fetchedImages() = synchronized(server) { server.served.filter { it.endsWith(".png") }.toSet() }

    @Test
    fun refreshPreloadsEveryImageOfTheEvent() {
        System.setProperty("ralrolor.api.url", server.start(0))
        ApiClientRegistry.servicesByDomain.clear() // services made for an earlier test's server
        val result = runBlocking {
            Repository().login("devexpo.example", "EXPO-USER2", "secret22")
            Repository().refreshEventData("devexpo.example", "EXPO-USER2")
        }
        assertEquals(SuccessResult::class.java, result.javaClass)
        val images = setOf("/files/background.png", "/files/logo.png", "/files/banner-acme.png", "/files/banner-globex.png")
        val deadline = System.currentTimeMillis() + 10_000
        // Idles the main looper between checks so Glide's posted work can run; it gives up after
        // 10 seconds and leaves the final assertion to report the difference.
        while (fetchedImages() != images && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertEquals(images, fetchedImages())
    }
}
