package com.ralrolor.android.ui.event.agenda

import android.Manifest
import android.os.Looper
import android.provider.CalendarContract
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import api.client.ApiClientRegistry
import app.agenda.AgendaFragmentArgs
import com.ralrolor.android.R
import com.ralrolor.android.ui.event.agenda.sessionList.SessionItemType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import repository.Repository
import repository.SuccessResult
import stubs.calendar.CalendarProviderStub
import stubs.server.EventServer
import java.io.File
import java.util.Locale
import java.util.TimeZone

/** The agenda tab against the stand-in event server and the stand-in calendar provider. */
@RunWith(RobolectricTestRunner::class)
class AgendaTest {
    class Host : AppCompatActivity()

    private val server = EventServer(File(EventServer.DATA_FILE))
    private val locale = Locale.getDefault()
    private lateinit var calendar: CalendarProviderStub
    private lateinit var activity: Host
    private lateinit var agenda: AgendaFragment

    @Before
    fun openAgenda() {
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"))
        Locale.setDefault(Locale.US)
        System.setProperty("ralrolor.api.url", server.start(0))
        ApiClientRegistry.servicesByDomain.clear()
        calendar = Robolectric.buildContentProvider(CalendarProviderStub::class.java).create(CalendarContract.AUTHORITY).get()
        val login = runBlocking { Repository().login(DOMAIN, "EXPO-USER2", "secret22") } as SuccessResult
        activity = Robolectric.buildActivity(Host::class.java).setup().get()
        agenda = AgendaFragment().apply { arguments = AgendaFragmentArgs(login.data.sessionToken, DOMAIN).toBundle() }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, agenda).commitNow()
        waitFor { rows().size == 3 }
    }

    @After
    fun stopServer() {
        runCatching { server.stop() }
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
        assertEquals(SessionItemType.BREAK.ordinal, recycler().adapter!!.getItemViewType(1))
        screen().requireViewById<View>(R.id.back).performClick()
        waitFor { rows().size == 3 }
        rows()[0].performClick()
        waitFor { names() == listOf("Keynote", "Kotlin workshop", "Rest day") }
        assertEquals(listOf(true, false, false), rows().filter { it.findViewById<View>(R.id.name) != null }.map { starred(it) })
    }

    @Test
    fun sessionDetailsShowTheSession() {
        openSession("Keynote")
        assertEquals(listOf("Keynote", "Grace Hopper", "Rear Admiral, US Navy", "Hall A", "9:00 AM - 10:00 AM", "Opening keynote."),
            rows().flatMap { row -> texts(row) })
    }

    @Test
    fun starsFollowTheServerAndRevertOnFailure() {
        rows()[0].performClick()
        waitFor { names().size == 3 }
        rows().first { text(it, R.id.name) == "Kotlin workshop" }.requireViewById<View>(R.id.star).performClick()
        waitFor { starred(rows().first { text(it, R.id.name) == "Kotlin workshop" }) }
        rows().first { text(it, R.id.name) == "Keynote" }.performClick()
        waitFor { rows().isNotEmpty() && texts(rows()[0]) == listOf("Keynote") }
        server.stop()
        rows()[0].requireViewById<View>(R.id.star).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.event_agenda_star_fail) && starred(rows()[0]) }
    }

    @Test
    fun myAgendaListsStarredSessionsUnderTheirDays() {
        screen().requireViewById<View>(R.id.my_agenda).performClick()
        waitFor { rows().flatMap { texts(it) }.any { it == "Keynote" } }
        assertEquals(listOf("Tuesday, June 2, 2026", "Keynote", "Thursday, June 4, 2026", "Panel: the future of apps"),
            rows().mapNotNull { (it.findViewById<TextView>(R.id.date) ?: it.findViewById<TextView>(R.id.name))?.text?.toString() })
    }

    @Test
    fun myAgendaAddsAllToTheCalendarAndRemovesOnlyItsOwnEvents() {
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        val personal = calendar.addCalendar("Personal", 0xFF2E7DB0.toInt())
        insert(personal, "Dentist", 1780383600000, 1780384500000) // June 2, 09:00 - 09:15
        insert(personal, "Keynote", 1780383600000, 1780387200000) // already in the calendar
        screen().requireViewById<View>(R.id.my_agenda).performClick()
        waitFor { rows().flatMap { texts(it) }.any { it == "Keynote" } }
        shadowOf(activity).clickMenuItem(R.id.calendar_add)
        waitFor { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.event_agenda_my_agenda_calendar_add_success) }
        assertEquals(listOf("Dentist", "Keynote", "Panel: the future of apps"), titles(personal))
        shadowOf(activity).clickMenuItem(R.id.calendar_remove)
        waitFor { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.event_agenda_my_agenda_calendar_remove_success) }
        assertEquals(listOf("Dentist"), titles(personal))
    }

    @Test
    fun sessionDetailsAddToAChosenCalendarAndRemove() {
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        calendar.addCalendar("Personal", 0xFF2E7DB0.toInt())
        val work = calendar.addCalendar("Work", 0xFFB03A2E.toInt())
        openSession("Kotlin workshop")
        shadowOf(activity).clickMenuItem(R.id.calendar_add)
        waitFor { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.let { it.performItemClick(it.getChildAt(1), 1, 1) }
        waitFor { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.event_agenda_session_details_calendar_add_success) }
        assertEquals(listOf("Kotlin workshop"), titles(work))
        shadowOf(activity).clickMenuItem(R.id.calendar_remove)
        waitFor { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.event_agenda_session_details_calendar_remove_success) }
        assertEquals(emptyList<String>(), titles(work))
    }

    private fun openSession(name: String) {
        rows()[0].performClick()
        waitFor { names().contains(name) }
        rows().first { text(it, R.id.name) == name }.performClick()
        waitFor { rows().isNotEmpty() && texts(rows()[0]) == listOf(name) }
    }

    private fun screen(): View = agenda.childFragmentManager.findFragmentById(R.id.event_agenda_nav_host_fragment)!!.requireView()
    private fun recycler(): RecyclerView = screen().requireViewById(R.id.recycler_view)
    private fun rows(): List<View> = recycler().let { r -> (0 until r.childCount).map { r.getChildAt(it) } }
    private fun names(): List<String> = rows().mapNotNull { it.findViewById<TextView>(R.id.name)?.text?.toString() }
    private fun text(row: View, id: Int) = row.findViewById<TextView>(id)?.text?.toString()
    private fun starred(row: View) = row.requireViewById<ImageView>(R.id.star).getTag(R.integer.tag_image_is_starred) == true
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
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

    private fun titles(calendarId: Long): List<String> = activity.contentResolver.query(CalendarContract.Events.CONTENT_URI,
        arrayOf(CalendarContract.Events.TITLE), "calendar_id = ?", arrayOf(calendarId.toString()), "title")!!
        .use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }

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
        const val DOMAIN = "devexpo.example"
    }
}
