/*
 * Before each test, starts SponsorsActivity with extras built from an EventSession's token and
 * domain, and waits for the sponsor list; after each test, stops the session. The tests read the
 * list rows and click a sponsor to open its details. They then check the detail texts, the intents
 * the contact rows start and the loading states of a refresh, using helpers that look up views on
 * whichever screen is showing.
 */
package com.ralrolor.android.ui.event.sponsors

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralrolor.android.R
import com.ralrolor.android.ui.event.EventSession
import com.ralrolor.android.ui.event.rows
import com.ralrolor.android.ui.event.texts
import com.ralrolor.android.ui.event.waitFor
import org.junit.After
import org.junit.Assert.assertArrayEquals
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
import app.sponsors.SponsorsActivityArgs
import app.event.sponsors.SponsorDetailsObserver
import com.ralrolor.android.ui.event.sponsors.sponsorDetails.SponsorDetailsFragment

/** The sponsors, opened as the event's drawer opens it, against the stand-in event server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2000dp")
class SponsorsTest {
    private lateinit var session: EventSession
    private lateinit var activity: SponsorsActivity

    @Before
    fun openSponsors() {
        session = EventSession("devexpo.example", "EXPO-USER2", "secret22")
        // the intent the event's drawer starts
        val intent = Intent(RuntimeEnvironment.getApplication(), SponsorsActivity::class.java).putExtras(SponsorsActivityArgs(session.token, session.domain).toBundle())
        // setup() takes the activity through create, start and resume, but the list fills only
        // afterwards, hence the wait for its 11 rows.
        activity = Robolectric.buildActivity(SponsorsActivity::class.java, intent).setup().get()
        waitFor { listRows().size == 11 }
    }

    @After
    fun stopServer() {
        session.stop()
    }

    /**
     * Gives an empty list while no recycler_view is shown, so a waitFor condition can poll before
     * the list exists or after the details have replaced it.
     */
    private fun listRows() = activity.findViewById<RecyclerView>(R.id.recycler_view)?.let { rows(it) } ?: emptyList()
    private fun view(id: Int): View = activity.findViewById(id)!!
    /**
     * Null while no TextView with that id is shown, so a comparison inside waitFor keeps polling
     * until the details screen appears.
     */
    private fun text(id: Int) = activity.findViewById<TextView>(id)?.text?.toString()?.trim()

    @Test
    fun sponsorsAreListedBySortOrderUnderTheirLevels() {
        // Eleven rows. A level heading such as Gold comes before its sponsors, each sponsor row
        // gives name and booth, and Umbrella has no booth. The empty lists are rows without text.
        // Row 2 is Acme and row 4 is Globex, which the other tests click.
        assertEquals(
            listOf(
                listOf(), listOf("Gold"), listOf("Acme", "A1"), listOf(), listOf("Globex", "A2"), listOf("Silver"),
                listOf("Initech", "B1"), listOf("Bronze"), listOf("Umbrella"), listOf(), listOf()
            ),
            listRows().map { texts(it) })
        assertEquals("Sponsors", activity.binding.toolbar.title)
    }

    @Test
    fun detailsShowTheSponsorAndItsContactRowsOpenTheirApps() {
        // Row 2 is Acme; level_and_booth joins the level name and the booth with " - ", so waiting
        // for it means the details have loaded.
        listRows()[2].performClick()
        waitFor { text(R.id.level_and_booth) == "Gold Partners - A1" }
        assertEquals("Acme makes everything.", text(R.id.description))
        assertEquals("Acme", activity.binding.toolbar.title)
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.VISIBLE), listOf(R.id.email_layout, R.id.phone_layout, R.id.website_layout).map { view(it).visibility })

        view(R.id.email).performClick()
        // nextStartedActivity takes the earliest started intent not yet read, so each click is
        // checked against the intent it started.
        val mail = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertArrayEquals(arrayOf("hello@acme.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
        view(R.id.phone).performClick()
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL to "tel:+49 30 2000011", dial.action to dial.data.toString())
        view(R.id.website).performClick()
        val web = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "/files/chat.html", web.action to web.data!!.path)
    }

    @Test
    fun detailsHideBlankContactRowsAndShowTheirRefresh() {
        // Taken while the list is still shown, since the list's view is gone once the details
        // open.
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)!!.adapter!!
        listRows()[4].performClick()
        waitFor { text(R.id.level_and_booth) == "Gold Partners - A2" }
        assertEquals(listOf(View.GONE, View.GONE, View.GONE), listOf(R.id.email_layout, R.id.phone_layout, R.id.website_layout).map { view(it).visibility })
        assertFalse(list.hasObservers()) // the list's destroyed view no longer watches its adapter

        val details = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as SponsorDetailsFragment
        // observeForever hands over the current value at once, which is the first false; the
        // refresh then adds true and false.
        val loading = mutableListOf<Boolean>()
        details.viewModel.isLoading.observeForever { loading.add(it) }
        SponsorDetailsObserver(details, 2).onRefresh() // the swipe-to-refresh listener
        waitFor { loading.size == 3 }
        assertEquals(listOf(false, true, false), loading)
    }
}
