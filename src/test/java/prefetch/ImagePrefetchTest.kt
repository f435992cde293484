package prefetch

import api.client.ApiClientRegistry
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import repository.Repository
import repository.SuccessResult
import stubs.server.EventServer
import java.io.File

/** Repository.refreshEventData hands the event to ImagePrefetcher, which fills Glide's disk cache. */
@RunWith(RobolectricTestRunner::class)
class ImagePrefetchTest {
    private val server = EventServer(File(EventServer.DATA_FILE))

    @After
    fun stop() = server.stop()

    private fun cachedSources() =
        File(RuntimeEnvironment.getApplication().cacheDir, "image_manager_disk_cache").list { _, name -> name.endsWith(".0") }?.size ?: 0

    @Test
    fun refreshPreloadsEveryImageOfTheEvent() {
        System.setProperty("ralrolor.api.url", server.start(0))
        ApiClientRegistry.servicesByDomain.clear() // services made for an earlier test's server
        val result = runBlocking {
            Repository().login("devexpo.example", "EXPO-USER2", "secret22")
            Repository().refreshEventData("devexpo.example", "EXPO-USER2")
        }
        assertEquals(SuccessResult::class.java, result.javaClass)
        // background, logo and the two banner images: one cached source file each
        val deadline = System.currentTimeMillis() + 10_000
        while (cachedSources() < 4 && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertEquals(4, cachedSources())
    }
}
