/*
 * Drives EventActivity's home tab against an EventServer whose base URL is published through the
 * ralrolor.api.url system property. openEvent logs in and refreshes the event data through
 * Repository before the activity starts, and the intent extras carry the session token and domain.
 * The helpers walk from the activity's nav host to HomeFragment and then to its inner
 * ScreenFragment, whose WidgetLayout holds one ImageView per placed widget. Tests tap those cells
 * and read the intent Robolectric recorded, or wait for the nav host to show another screen.
 */
package com.ralrolor.android.ui.event.home

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.findNavController
import androidx.core.os.bundleOf
import api.client.ApiClientRegistry
import app.screen.ScreenFragmentCallback
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralrolor.android.R
import com.ralrolor.android.data.api.model.EventData
import com.ralrolor.android.data.api.model.Screen
import com.ralrolor.android.data.api.model.ScreenLayout
import com.ralrolor.android.data.api.model.WidgetImage
import com.ralrolor.android.ui.event.EventActivity
import com.ralrolor.android.ui.event.home.screen.ScreenFragment
import com.ralrolor.android.ui.event.home.screen.WidgetLayout
import com.ralrolor.android.ui.event.sponsors.SponsorsActivity
import com.ralrolor.android.ui.pdf.PdfActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import repository.Repository
import repository.SuccessResult
import stubs.server.EventServer
import java.io.File

/** The home tab of an opened event: its screens drawn as grids of widgets, and the widget taps. */
@RunWith(RobolectricTestRunner::class)
class HomeTabTest {
    /**
     * start(0) in openEvent takes a free port and returns the base URL; stopServer closes the
     * server after each test.
     */
    private val server = EventServer(File(EventServer.DATA_FILE))
    private lateinit var event: EventActivity

    @Before
    fun openEvent() {
        // The property is set before Repository is used, so every API call goes to this test's
        // server.
        System.setProperty("ralrolor.api.url", server.start(0))
        ApiClientRegistry.servicesByDomain.clear() // services made for an earlier test's server
        // logged in, with the event's data cached, as the activation screens leave it
        val token = runBlocking {
            val repository = Repository()
            // The cast fails the test at once if login doesn't succeed.
            val session = repository.login("devexpo.example", "EXPO-USER2", "secret22") as SuccessResult
            repository.refreshEventData("devexpo.example", "EXPO-USER2")
            session.data.sessionToken
        }
        event = Robolectric.buildActivity(
            EventActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), EventActivity::class.java)
                .putExtras(bundleOf("sessionToken" to token, "eventDomain" to "devexpo.example"))
        ).setup().get()
    }

    @After
    fun stopServer() = server.stop()

    /**
     * Polls for up to 20 seconds and idles the main looper between checks, so UI work posted from
     * network threads gets to run.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition()) {
            if (System.currentTimeMillis() > deadline) throw AssertionError("timed out")
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * Returns null at any step of the chain that isn't there yet, so the result can be polled.
     */
    private fun screen(): ScreenFragment? {
        val home = event.supportFragmentManager.findFragmentById(R.id.event_nav_host_fragment)
            ?.childFragmentManager?.primaryNavigationFragment as? HomeFragment
        return home?.childFragmentManager?.findFragmentById(R.id.event_home_nav_host_fragment) as? ScreenFragment
    }

    /**
     * Uses non-null assertions, so call it only after openedScreen has seen a binding.
     */
    private fun grid(): WidgetLayout = screen()!!.binding!!.layoutWidgets

    private fun cells(): List<ImageView> =
        (0 until grid().childCount).map { grid().getChildAt(it) }.filterIsInstance<ImageView>()

    private fun openedScreen(key: String, cellCount: Int): ScreenFragment {
        // Key, binding and exact cell count are awaited together, because a new ScreenFragment can
        // exist before its grid is filled.
        waitFor { screen()?.screenParams?.screenKey == key && screen()?.binding != null && cells().size == cellCount }
        return screen()!!
    }

    private fun tap(index: Int): Intent? {
        cells()[index].performClick()
        // nextStartedActivity removes the recorded intent, so each tap reads only what it started
        // itself; it returns null when the tap started nothing.
        return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    }

    @Test
    fun homeTabDrawsTheHomeScreenGrid() {
        val home = openedScreen("home", 6)
        assertEquals(View.GONE, home.binding!!.appBar.visibility)
        // 2 columns x 4 rows: 3 column and 5 row guidelines; "programme" sits at column 2, row 2
        assertEquals(listOf(0f, .5f, 1f), grid().horizontalGuidelines.map { (it.layoutParams as ConstraintLayout.LayoutParams).guidePercent })
        // horizontalGuidelines hold the column edges used for start and end, and
        // verticalGuidelines hold the row edges used for top and bottom; c columns and r rows give
        // c+1 and r+1 guidelines.
        assertEquals(5, grid().verticalGuidelines.size)
        // cells()[3] is the fourth ImageView child. Sitting in column 2 and row 2, it is bound
        // from guideline index 1 to index 2 on both axes.
        val programme = cells()[3].layoutParams as ConstraintLayout.LayoutParams
        assertEquals(grid().horizontalGuidelines[1].id, programme.startToStart)
        assertEquals(grid().horizontalGuidelines[2].id, programme.endToEnd)
        assertEquals(grid().verticalGuidelines[1].id, programme.topToTop)
        assertEquals(grid().verticalGuidelines[2].id, programme.bottomToBottom)
    }

    @Test
    fun widgetTapsOpenTheirTargets() {
        val base = System.getProperty("ralrolor.api.url")
        openedScreen("home", 6)
        // Tap indices follow the order of the ImageView children, not widget keys.
        tap(1)!!.let { assertEquals(Intent.ACTION_VIEW, it.action); assertEquals("$base/files/chat.html", it.dataString) }
        // The video link sets both the data URL and the video/mp4 type.
        tap(2)!!.let { assertEquals("$base/files/intro.mp4", it.dataString); assertEquals("video/mp4", it.type) }
        // A PDF widget starts PdfActivity in-app, passing the URL and title as extras instead of a
        // data URI.
        tap(3)!!.let {
            assertEquals(PdfActivity::class.java.name, it.component!!.className)
            assertEquals("$base/files/programme.pdf", it.getStringExtra("pdfUrl"))
            assertEquals("Programme", it.getStringExtra("pdfTitle"))
        }
        // the banner shows its first ad (with a link), then after DelayMS the second (without one)
        assertEquals("$base/files/chat.html", tap(5)!!.dataString)
        // Advancing the main looper's clock by 3000 ms gets past the banner's rotation delay; the
        // second ad has no link, so the cell loses its click listener.
        ShadowLooper.idleMainLooper(3000, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertFalse(cells()[5].hasOnClickListeners())

        // a screen link opens that screen with its label; the off-grid widget there is skipped
        tap(0)
        // tap(0) starts no activity; it replaces the screen inside the home tab's nav host, so
        // openedScreen polls for partners with its 4 placed cells.
        val partners = openedScreen("partners", 4)
        assertEquals("Partners", partners.binding!!.toolbar.title)
        assertEquals(SponsorsActivity::class.java.name, tap(3)!!.component!!.className)
        tap(2)
        // This widget switches the event's own navigation to the chat destination, and the bottom
        // bar must follow by selecting navigation_chat.
        waitFor { event.findNavController(R.id.event_nav_host_fragment).currentDestination?.id == R.id.eventChatFragment }
        assertEquals(R.id.navigation_chat, event.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId)
    }

    @Test
    fun backArrowReturnsToTheScreenBelow() {
        openedScreen("home", 6)
        tap(0)
        // The toolbar's navigation icon is its ImageButton child, and clicking it must pop back to
        // home with its 6 cells.
        val toolbar = openedScreen("partners", 4).binding!!.toolbar
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        openedScreen("home", 6)
    }

    @Test
    fun gridPlacesOnlyWidgetsThatFitTheirGrid() {
        // The home screen is opened only to get a live fragment that the hand-made data can be fed
        // into.
        val home = openedScreen("home", 6)
        // WidgetImage values are 1-based grid positions. In the test below, "fits" with left 1,
        // width 2 spans column guidelines 0 to 2, and top 2, height 1 spans row guidelines 1 to 2.
        fun widget(key: String, width: Int, height: Int, top: Int, left: Int) = key to WidgetImage(key, key, width, height, top, left, null)
        val widgets = mapOf(
            widget("fits", 2, 1, 2, 1), widget("row0", 1, 1, 0, 1), widget("noSpan", 0, 1, 1, 1),
            widget("tooLow", 1, 2, 2, 1), widget("tooWide", 2, 1, 1, 2),
        )
        // In a 2 by 2 grid only "fits" lies inside: row0 starts at row 0, noSpan has zero width,
        // tooLow would end on row 3 and tooWide on column 3.
        val screens = mapOf("home" to Screen("home", null, ScreenLayout(2, 2), "c", widgets))
        // Calling the callback directly redraws the grid from this data as if it had been
        // delivered as a result.
        ScreenFragmentCallback(home, 2).onChanged(SuccessResult(EventData(screenMap = screens, chatList = emptyList())))
        assertEquals(1, cells().size)
        val fits = cells()[0].layoutParams as ConstraintLayout.LayoutParams
        assertEquals(grid().horizontalGuidelines[0].id, fits.startToStart)
        assertEquals(grid().horizontalGuidelines[2].id, fits.endToEnd)
        assertEquals(grid().verticalGuidelines[1].id, fits.topToTop)
        assertEquals(grid().verticalGuidelines[2].id, fits.bottomToBottom)
    }
}
