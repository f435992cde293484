/*
 * Drives EventActivity under Robolectric on a 400 by 800 dp screen, with every test entering
 * through openEvent: an EventSession logs in, the event data is fetched and stored, and the
 * activity starts with the session token and domain extras. One Pusher server serves the whole
 * class, and its port and loopback host reach the app through system properties before any
 * activity is built. Tests act on the bound views and use waitFor so the main looper runs until
 * background work has landed. After each test the activity is destroyed first and the session's
 * server is stopped second.
 */
package com.ralrolor.android.ui.event

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.google.android.material.appbar.MaterialToolbar
import com.pusher.pushnotifications.PushNotifications
import com.ralrolor.android.R
import com.ralrolor.android.ui.activation.ActivationActivity
import com.ralrolor.android.ui.event.leaderboard.LeaderboardActivity
import com.ralrolor.android.ui.event.profile.ProfileActivity
import com.ralrolor.android.ui.event.settings.SettingsActivity
import com.ralrolor.android.ui.event.sponsors.SponsorsActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import repository.ErrorResult
import repository.Repository
import repository.SuccessResult
import stubs.server.PusherServer
import java.time.Duration

/** The event screen as the login opens it, against the stand-in event and Pusher servers. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h800dp")
class EventActivityTest {
	/**
	 * Default event for openEvent, whose drawer shows profile and leaderboard; the nav argument
	 * and Settings extra assertions compare against it.
	 */
	private val domain = "devexpo.example"

	companion object {
		/**
		 * Shared by every test; set in startPusher, and used by
		 * eventDataAppliedAndPusherAlertShown to trigger a broadcast.
		 */
		private lateinit var pusher: PusherServer

		@BeforeClass @JvmStatic
		fun startPusher() {
			// Port 0 leaves the choice of a free port to the server; the value startAndWait
			// returns becomes the port property the app reads.
			pusher = PusherServer(0)
			System.setProperty("ralrolor.pusher.port", pusher.startAndWait().toString())
			System.setProperty("ralrolor.pusher.host", "127.0.0.1")
		}

		@AfterClass @JvmStatic
		fun stopPusher() {
			// Class teardown, so it runs once, after every test's destroy has run.
			pusher.stop()
		}
	}

	/**
	 * Set only inside openEvent, so destroy checks isInitialized and a test that fails before
	 * login does not throw again on teardown.
	 */
	private lateinit var session: EventSession
	/**
	 * Null until openEvent builds an activity; destroy skips it in that case.
	 */
	private var controller: ActivityController<EventActivity>? = null

	@After
	fun destroy() {
		controller?.destroy()
		if (::session.isInitialized) session.stop()
	}

	/** Starts EventActivity as the login does once the event data is stored. */
	private fun openEvent(domain: String = this.domain, code: String = "EXPO-USER2", password: String? = "secret22"): EventActivity {
		// The constructor throws an AssertionError when login fails, so the token read below is
		// always a real one.
		session = EventSession(domain, code, password)
		// Asserting here makes a failed data fetch fail the test at setup rather than inside a
		// later view check.
		assertTrue(runBlocking { Repository().refreshEventData(domain, code) } is SuccessResult)
		Repository().setLoggedInEvent(domain)
		val intent = Intent(RuntimeEnvironment.getApplication(), EventActivity::class.java)
			.putExtra("sessionToken", session.token).putExtra("eventDomain", domain)
		// setup() takes the activity through create, start, resume and visible, so binding and the
		// nav host exist when the test reads them.
		controller = Robolectric.buildActivity(EventActivity::class.java, intent).setup()
		return controller!!.get()
	}

	@Test
	fun tabsNavigateAndHideWithKeyboard() {
		val activity = openEvent()
		val bar = activity.binding!!.bottomNavigation
		val nav = activity.findNavController(R.id.event_nav_host_fragment)
		// Home is the start destination before any tab is touched.
		assertEquals(R.id.eventHomeFragment, nav.currentDestination?.id)
		// Each bottom bar item is paired with the fragment it should show; Home comes last so the
		// reselect check below starts from Home.
		for ((item, destination) in listOf(R.id.navigation_agenda to R.id.eventAgendaFragment,
				R.id.navigation_chat to R.id.eventChatFragment, R.id.navigation_qr to R.id.eventQrFragment,
				R.id.navigation_home to R.id.eventHomeFragment)) {
			bar.selectedItemId = item
			waitFor { nav.currentDestination?.id == destination }
			// Every tab's destination is expected to receive the eventDomain argument.
			assertEquals(domain, nav.currentBackStackEntry?.arguments?.getString("eventDomain"))
		}
		val host = activity.supportFragmentManager.findFragmentById(R.id.event_nav_host_fragment) as NavHostFragment
		// Reselecting the tab already shown must not push another entry; the looper is idled first
		// so any pending fragment transaction has run before the depth is compared.
		val depth = host.childFragmentManager.backStackEntryCount
		bar.selectedItemId = R.id.navigation_home
		shadowOf(Looper.getMainLooper()).idle()
		assertEquals(depth, host.childFragmentManager.backStackEntryCount)

		val tabs = activity.binding!!.eventNavHostFragment
		// Shrinking the nav host to 100 px and dispatching a global layout is how the test
		// imitates a keyboard covering the screen, which hides the bar.
		tabs.layout(tabs.left, tabs.top, tabs.right, tabs.top + 100)
		tabs.viewTreeObserver.dispatchOnGlobalLayout()
		assertEquals(View.GONE, bar.visibility)
		// A fresh layout at the full size brings the bar back.
		tabs.requestLayout()
		waitFor { bar.visibility == View.VISIBLE }
	}

	@Test
	fun drawerShowsAttendeeAndOpensItsScreens() {
		val activity = openEvent()
		val binding = activity.binding!!
		// The attendee name arrives from the server after the activity starts, so it is polled
		// rather than read at once.
		waitFor { binding.attendeeName.text.toString() == "Bob Brown" }
		assertEquals("DevExpo 2026", binding.eventName.text.toString())
		// the attendee's profile image replaces the placeholder shape
		waitFor { binding.profileImage.drawable !is GradientDrawable }

		// Passing false skips the opening animation, so the drawer items are clickable at once.
		binding.drawerLayout.openDrawer(GravityCompat.START, false)
		for ((item, screen) in listOf(binding.drawerItemSponsors to SponsorsActivity::class.java,
				binding.drawerItemProfile to ProfileActivity::class.java, binding.drawerItemLeaderboard to LeaderboardActivity::class.java)) {
			item.performClick()
			// nextStartedActivity removes the intent it returns, so each pass reads only the
			// intent from its own click.
			val started = shadowOf(activity).nextStartedActivity
			assertEquals(screen.name, started.component?.className)
			assertEquals(session.token, started.getStringExtra("sessionToken"))
		}
		// Settings is started with the domain, not the token, as the assertions below check.
		binding.drawerItemSettings.performClick()
		val settings = shadowOf(activity).nextStartedActivity
		assertEquals(SettingsActivity::class.java.name, settings.component?.className)
		assertEquals(domain, settings.getStringExtra("eventDomain"))
		// The Settings screen is built from the intent it was given; its toolbar's first
		// ImageButton child is the navigation button, and clicking it finishes the screen.
		val settingsActivity = Robolectric.buildActivity(SettingsActivity::class.java, settings).setup().get()
		val toolbar = settingsActivity.findViewById<MaterialToolbar>(R.id.toolbar)!!
		(0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
		assertTrue(settingsActivity.isFinishing)
	}

	@Test
	fun drawerHidesProfileAndLeaderboardWhenTheEventTurnsThemOff() {
		// This event is opened with a null password; its data turns profile and leaderboard off
		// but leaves sponsors on.
		val binding = openEvent("healthsummit.example", "HS-USER2", null).binding!!
		// Only the first change is polled; by then the event data has been applied, so the other
		// two items are read directly.
		waitFor { binding.drawerItemProfile.visibility == View.GONE }
		assertEquals(View.GONE, binding.drawerItemLeaderboard.visibility)
		assertEquals(View.VISIBLE, binding.drawerItemSponsors.visibility)
	}

	@Test
	fun changeEventReturnsToActivation() {
		val activity = openEvent()
		activity.binding!!.drawerItemChange.performClick()
		assertEquals(ActivationActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
		assertTrue(activity.isFinishing)
	}

	@Test
	fun leaveEventPurgesItAndReturnsToActivation() {
		val activity = openEvent()
		// Waits until beamsManager exists so that leaving has a push registration to clear.
		waitFor { activity.beamsManager != null }
		activity.binding!!.drawerItemLeave.performClick()
		// Leaving completes asynchronously, so finishing is polled before the started intent is
		// read.
		waitFor { activity.isFinishing }
		assertEquals(ActivationActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
		// Leaving clears every device interest and the stored session token, so looking the token
		// up afterwards yields an ErrorResult.
		assertTrue(PushNotifications.getDeviceInterests().isEmpty())
		assertTrue(runBlocking { Repository().getSessionToken(domain) } is ErrorResult)
	}

	@Test
	fun backClosesTheDrawerThenNeedsTwoPresses() {
		val activity = openEvent()
		// a tab opened before does not take the press
		activity.binding!!.bottomNavigation.selectedItemId = R.id.navigation_agenda
		val drawer = activity.binding!!.drawerLayout
		drawer.openDrawer(GravityCompat.START, false)
		// With the drawer open, the first back press only closes it.
		activity.onBackPressed()
		// Each pass advances the clock by 50 ms and calls computeScroll so the drawer's close
		// animation steps forward until it is hidden.
		waitFor {
			// the closing slide advances on each frame
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
			drawer.computeScroll()
			!drawer.isDrawerVisible(GravityCompat.START)
		}
		assertFalse(activity.isFinishing)
		// The second press only warns with a toast; the third, still inside the warning, finishes
		// the activity.
		activity.onBackPressed()
		assertEquals(activity.getString(R.string.event_back_twice), ShadowToast.getTextOfLatestToast())
		assertFalse(activity.isFinishing)
		activity.onBackPressed()
		assertTrue(activity.isFinishing)
	}

	@Test
	fun backStepsThroughTheChatViewsHistoryThenLeavesTheChat() {
		val activity = openEvent()
		val nav = activity.findNavController(R.id.event_nav_host_fragment)
		activity.binding!!.bottomNavigation.selectedItemId = R.id.navigation_chat
		// Re-reads the recycler on every call because the chat list view is looked up again after
		// each idle.
		val chats = { activity.findViewById<RecyclerView>(R.id.recycler_view)?.let { rows(it) } ?: emptyList() }
		// The server's data gives this attendee two chats.
		waitFor { chats().size == 2 }
		chats()[0].performClick()
		// Opening a chat puts a WebView as the first child of the chat nav host.
		waitFor { activity.findViewById<ViewGroup>(R.id.event_chat_nav_host_fragment)?.getChildAt(0) is WebView }
		val web = activity.findViewById<ViewGroup>(R.id.event_chat_nav_host_fragment)!!.getChildAt(0) as WebView
		// the shadow WebView keeps no history of its own: the chat page, then a followed event link
		shadowOf(web).pushEntryToHistory(shadowOf(web).lastLoadedUrl)
		shadowOf(web).pushEntryToHistory("https://devexpo.example/agenda")
		// The first press goes back in the page history to the chat page instead of leaving it.
		activity.onBackPressed()
		assertEquals(shadowOf(web).lastLoadedUrl, web.url)
		// With no page history left, the second press leaves the chat for the Home tab, without
		// finishing and without the back-twice toast.
		activity.onBackPressed()
		waitFor { nav.currentDestination?.id == R.id.eventHomeFragment }
		assertFalse(activity.isFinishing)
		assertEquals(null, ShadowToast.getTextOfLatestToast())
	}

	@Test
	fun eventDataAppliedAndPusherAlertShown() {
		val activity = openEvent()
		val bar = activity.binding!!.bottomNavigation
		// The bar's colour comes from the event data, so it is polled until it matches the event's
		// colour.
		waitFor { (bar.background as? ColorDrawable)?.color == 0xFF1E5AA8.toInt() }
		assertTrue(PushNotifications.getDeviceInterests().contains("devexpo"))
		// The channel must be subscribed before the trigger, otherwise the broadcast below could
		// arrive before anyone listens.
		waitFor { activity.pusherClient?.subscribedChannels?.contains("devexpo") == true }

		// The alert shows the payload's Message field as its message text.
		pusher.trigger("devexpo", "VM4.Broadcast.Message", """{"Title":"Keynote","Message":"Starts in 5 minutes"}""")
		waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
		val dialog = ShadowDialog.getLatestDialog() as AlertDialog
		assertEquals("Starts in 5 minutes", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
	}
}
