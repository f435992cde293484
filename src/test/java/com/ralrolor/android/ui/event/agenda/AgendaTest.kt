/*
 * Opens the agenda tab of a logged-in event and checks the day list, each day's sessions, session
 * details, starring, My Agenda and adding to or removing from a calendar. Each test gets a freshly
 * started event server, a calendar content provider registered under the calendar authority, and a
 * fixed time zone and locale that openAgenda sets and stopServer restores. Tests reach the
 * agenda's screens through the nested fragment managers in screens() and screen(), read rows from
 * the shown recycler, and use answerPermissionRequest to play the PermissionX rationale dialog and
 * the system permission prompt. waitFor polls the main looper because loads and server calls
 * finish on other threads.
 */
package com.ralrolor.android.ui.event.agenda

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.PermissionGroupInfo
import android.content.res.Resources
import android.os.Looper
import android.provider.CalendarContract
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import api.client.ApiClientRegistry
import com.ralrolor.android.R
import com.ralrolor.android.ui.event.EventActivity
import com.ralrolor.android.ui.event.agenda.sessionList.SessionItemType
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
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import repository.Repository
import repository.SuccessResult
import stubs.calendar.CalendarProviderStub
import stubs.server.EventServer
import java.io.File
import java.util.Locale
import java.util.TimeZone

/** The agenda tab of an opened event against the stand-in event server and the stand-in calendar provider. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h800dp")
class AgendaTest {
    /**
     * A new server for each test instance, stopped in stopServer.
     */
    private val server = EventServer(File(EventServer.DATA_FILE))
    /**
     * Captured before openAgenda changes the default, so stopServer can restore it.
     */
    private val locale = Locale.getDefault()
    private lateinit var calendar: CalendarProviderStub
    private lateinit var activity: EventActivity
    private lateinit var controller: ActivityController<EventActivity>

    @Before
    fun openAgenda() {
        // The Berlin zone and US locale fix how day headers and session times are formatted, such
        // as "9:00 AM - 10:00 AM".
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"))
        Locale.setDefault(Locale.US)
        // Port 0 picks a free port, and the returned URL becomes the API URL the app reads.
        System.setProperty("ralrolor.api.url", server.start(0))
        // Clearing the cached clients makes the app build new ones against this test's server URL.
        ApiClientRegistry.servicesByDomain.clear()
        // Registering under CalendarContract.AUTHORITY routes the activity's calendar queries and
        // inserts to this provider.
        calendar = Robolectric.buildContentProvider(CalendarProviderStub::class.java).create(CalendarContract.AUTHORITY).get()
        val login = runBlocking { Repository().login(DOMAIN, "EXPO-USER2", "secret22") } as SuccessResult
        // The event data is stored before the activity starts, as the login flow does.
        runBlocking { Repository().refreshEventData(DOMAIN, "EXPO-USER2") }
        controller = Robolectric.buildActivity(EventActivity::class.java, Intent(RuntimeEnvironment.getApplication(), EventActivity::class.java)
            .putExtra("sessionToken", login.data.sessionToken).putExtra("eventDomain", DOMAIN)).setup()
        activity = controller.get()
        activity.binding!!.bottomNavigation.selectedItemId = R.id.navigation_agenda
        // PermissionX's dialog shows the calendar permission group's label, as a device has it
        shadowOf(activity.packageManager).addPermissionGroupInfo(PermissionGroupInfo().apply {
            name = Manifest.permission_group.CALENDAR
            labelRes = Resources.getSystem().getIdentifier("permgrouplab_calendar", "string", "android")
        })
        // Setup is complete only once the three day rows are shown.
        waitFor { rows().size == 3 }
    }

    @After
    fun stopServer() {
        runCatching { server.stop() }
        // Passing null makes the next lookup fall back to the system zone.
        TimeZone.setDefault(null)
        Locale.setDefault(locale)
    }

    @Test
    fun dayListShowsEachDayASessionTouchesInOrder() {
        assertEquals(listOf("Tuesday, June 2, 2026", "Wednesday, June 3, 2026", "Thursday, June 4, 2026"), rows().map { text(it, R.id.date) })
    }

    @Test
    fun aDayShowsItsSessionsByStartWithBreaksAndStars() {
        rows()[1].performClick()
        waitFor { names() == listOf("Rest day") }
        // The second row of the rest day's list uses the break view type.
        assertEquals(SessionItemType.BREAK.ordinal, recycler().adapter!!.getItemViewType(1))
        screen().requireViewById<View>(R.id.back).performClick()
        waitFor { rows().size == 3 }
        rows()[0].performClick()
        waitFor { names() == listOf("Keynote", "Kotlin workshop", "Rest day") }
        // Only session rows have a name view; of them, only the Keynote starts starred.
        assertEquals(listOf(true, false, false), rows().filter { it.findViewById<View>(R.id.name) != null }.map { starred(it) })
    }

    @Test
    fun sessionDetailsShowTheSession() {
        openSession("Keynote")
        // Collects, in layout order, every visible text of each details row.
        assertEquals(listOf("Keynote", "Grace Hopper", "Rear Admiral, US Navy", "Hall A", "9:00 AM - 10:00 AM", "Opening keynote."),
            rows().flatMap { row -> texts(row) })
    }

    @Test
    fun sessionDetailsStayOnRotationAndBackStepsToTheDayList() {
        openSession("Keynote")
        val depth = screens().backStackEntryCount
        // Recreating the activity imitates a rotation; the same back stack depth shows the details
        // screen was restored, not rebuilt.
        activity = controller.recreate().get()
        waitFor { rows().isNotEmpty() && texts(rows()[0]) == listOf("Keynote") }
        assertEquals(depth, screens().backStackEntryCount)
        // Back first returns to the day's sessions, then to the day list, without finishing the
        // activity.
        activity.onBackPressed()
        waitFor { names() == listOf("Keynote", "Kotlin workshop", "Rest day") }
        activity.onBackPressed()
        waitFor { rows().size == 3 && text(rows()[0], R.id.date) == "Tuesday, June 2, 2026" }
        assertFalse(activity.isFinishing)
    }

    @Test
    fun starsFollowTheServerAndRevertOnFailure() {
        rows()[0].performClick()
        waitFor { names().size == 3 }
        rows().first { text(it, R.id.name) == "Kotlin workshop" }.requireViewById<View>(R.id.star).performClick()
        // The star is polled because it changes only after the server has answered.
        waitFor { starred(rows().first { text(it, R.id.name) == "Kotlin workshop" }) }
        rows().first { text(it, R.id.name) == "Keynote" }.performClick()
        waitFor { rows().isNotEmpty() && texts(rows()[0]) == listOf("Keynote") }
        // With the server stopped, the next star change cannot reach it.
        server.stop()
        rows()[0].requireViewById<View>(R.id.star).performClick()
        // Tapping the starred Keynote tries to unstar it; on failure a toast shows and the star
        // returns to starred.
        waitFor { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.event_agenda_star_fail) && starred(rows()[0]) }
    }

    @Test
    fun myAgendaListsStarredSessionsUnderTheirDays() {
        screen().requireViewById<View>(R.id.my_agenda).performClick()
        waitFor { rows().flatMap { texts(it) }.any { it == "Keynote" } }
        // Each row gives its date or its name; the middle day has no starred session, so it has no
        // header.
        assertEquals(listOf("Tuesday, June 2, 2026", "Keynote", "Thursday, June 4, 2026", "Panel: the future of apps"),
            rows().mapNotNull { (it.findViewById<TextView>(R.id.date) ?: it.findViewById<TextView>(R.id.name))?.text?.toString() })
    }

    @Test
    fun myAgendaAddsAllToTheCalendarAndRemovesOnlyItsOwnEvents() {
        // Permissions are granted beforehand so no permission dialog appears in this test.
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        val personal = calendar.addCalendar("Personal", 0xFF2E7DB0.toInt())
        insert(personal, "Dentist", 1780383600000, 1780384500000) // June 2, 09:00 - 09:15
        // Same title and times as the agenda's Keynote.
        insert(personal, "Keynote", 1780383600000, 1780387200000) // already in the calendar
        screen().requireViewById<View>(R.id.my_agenda).performClick()
        waitFor { rows().flatMap { texts(it) }.any { it == "Keynote" } }
        clickMenu(R.id.calendar_add)
        waitFor { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.event_agenda_my_agenda_calendar_add_success) }
        // Keynote appears only once, so the event already in the calendar was not added again.
        assertEquals(listOf("Dentist", "Keynote", "Panel: the future of apps"), titles(personal))
        clickMenu(R.id.calendar_remove)
        waitFor { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.event_agenda_my_agenda_calendar_remove_success) }
        // Removing deletes both agenda titles, the Keynote inserted above included, and leaves
        // Dentist.
        assertEquals(listOf("Dentist"), titles(personal))
    }

    @Test
    fun sessionDetailsAskForTheCalendarPermissionThenAddToAChosenCalendarAndRemove() {
        calendar.addCalendar("Personal", 0xFF2E7DB0.toInt())
        val work = calendar.addCalendar("Work", 0xFFB03A2E.toInt())
        openSession("Kotlin workshop")
        clickMenu(R.id.calendar_add)
        answerPermissionRequest(PackageManager.PERMISSION_GRANTED)
        waitFor { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.let { it.performItemClick(it.getChildAt(1), 1, 1) }
        waitFor { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.event_agenda_session_details_calendar_add_success) }
        assertEquals(listOf("Kotlin workshop"), titles(work))
        clickMenu(R.id.calendar_remove)
        waitFor { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.event_agenda_session_details_calendar_remove_success) }
        assertEquals(emptyList<String>(), titles(work))
    }

    @Test
    fun sessionDetailsAddNothingWhenTheCalendarPermissionIsDenied() {
        val work = calendar.addCalendar("Work", 0xFFB03A2E.toInt())
        openSession("Kotlin workshop")
        clickMenu(R.id.calendar_add)
        answerPermissionRequest(PackageManager.PERMISSION_DENIED)
        // A denial shows PermissionX's dialog offering the app's settings, and its negative button
        // dismisses it.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true } // the way to the app's settings
        ShadowDialog.getLatestDialog().requireViewById<View>(com.permissionx.guolindev.R.id.negativeBtn).performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing != true }
        // Nothing was written to the calendar and the event screen is still open.
        assertEquals(emptyList<String>(), titles(work))
        assertFalse(activity.isFinishing)
    }

    /** Takes the rationale dialog's OK, then answers the system's request for the calendar permissions. */
    private fun answerPermissionRequest(result: Int) {
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().requireViewById<View>(com.permissionx.guolindev.R.id.positiveBtn).performClick()
        // The system request is made only after the rationale's OK, so it is polled.
        waitFor { shadowOf(activity).lastRequestedPermission != null }
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(setOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR), request.requestedPermissions.toSet())
        // Permissions are granted only for a granted answer, so permission checks agree with the
        // result passed to the callback.
        if (result == PackageManager.PERMISSION_GRANTED) shadowOf(activity.application).grantPermissions(*request.requestedPermissions)
        // Robolectric does not answer permission requests, so the result callback is called by
        // hand with the same result for every permission.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { result })
    }

    private fun openSession(name: String) {
        rows()[0].performClick()
        waitFor { names().contains(name) }
        rows().first { text(it, R.id.name) == name }.performClick()
        waitFor { rows().isNotEmpty() && texts(rows()[0]) == listOf(name) }
    }

    /** Taps an item of the menu in the event screen's action bar once it shows there. */
    private fun clickMenu(id: Int) {
        // The event screen's action bar, whose menu the agenda screens fill in.
        val menu = activity.findViewById<Toolbar>(R.id.action_bar)!!.menu
        // Menu items show only after the screen has loaded, so visibility is polled first.
        waitFor { menu.findItem(id)?.isVisible == true }
        menu.performIdentifierAction(id, 0)
    }

    /**
     * The event nav host's primary fragment is the AgendaFragment, whose child manager holds the
     * agenda's own nav host.
     */
    private fun screens() = (activity.supportFragmentManager.findFragmentById(R.id.event_nav_host_fragment)!!
        .childFragmentManager.primaryNavigationFragment as AgendaFragment).childFragmentManager
    private fun screen(): View = screens().findFragmentById(R.id.event_agenda_nav_host_fragment)!!.requireView()
    private fun recycler(): RecyclerView = screen().requireViewById(R.id.recycler_view)
    private fun rows(): List<View> = recycler().let { r -> (0 until r.childCount).map { r.getChildAt(it) } }
    private fun names(): List<String> = rows().mapNotNull { it.findViewById<TextView>(R.id.name)?.text?.toString() }
    private fun text(row: View, id: Int) = row.findViewById<TextView>(id)?.text?.toString()
    /**
     * The star state is read from the tag the view carries, not from its drawable.
     */
    private fun starred(row: View) = row.requireViewById<ImageView>(R.id.star).getTag(R.integer.tag_image_is_starred) == true
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        // Unlike the shared texts helper, this one trims each text before dropping empty ones.
        view is TextView -> listOf(view.text.toString().trim()).filter { it.isNotEmpty() }
        view is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun insert(calendarId: Long, title: String, start: Long, end: Long) {
        activity.contentResolver.insert(CalendarContract.Events.CONTENT_URI, android.content.ContentValues().apply {
            put(CalendarContract.Events.CALENDAR_ID, calendarId); put(CalendarContract.Events.TITLE, title)
            put(CalendarContract.Events.DTSTART, start); put(CalendarContract.Events.DTEND, end)
        })
    }

    /**
     * Sorted by title, so the expected lists are in alphabetical order whatever the insert order.
     */
    private fun titles(calendarId: Long): List<String> = activity.contentResolver.query(CalendarContract.Events.CONTENT_URI,
        arrayOf(CalendarContract.Events.TITLE), "calendar_id = ?", arrayOf(calendarId.toString()), "title")!!
        .use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }

    /**
     * Same polling loop as the shared waitFor: idle the main looper, check, give up after ten
     * seconds, sleep 20 ms.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            if (System.currentTimeMillis() > deadline) throw AssertionError("timed out")
            Thread.sleep(20)
        }
    }

    companion object {
        /**
         * The event every agenda test logs in to.
         */
        const val DOMAIN = "devexpo.example"
    }
}
