/*
 * Starts LeaderboardActivity directly with the extras that LeaderboardActivityArgs builds from an
 * EventSession's token and domain. It then checks three views: the about text shown first, the
 * overall ranking, and the signed-in attendee's points. Each test creates a fresh session in
 * openLeaderboard and stops it in stopServer. In between, the shared waitFor helper polls the
 * views until the server's answers have been drawn.
 */
package com.ralrolor.android.ui.event.leaderboard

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
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Locale
import leaderboard.LeaderboardActivityArgs

/** The leaderboard, opened as the event's drawer opens it, against the stand-in event server. */
@RunWith(RobolectricTestRunner::class)
class LeaderboardTest {
    private lateinit var session: EventSession
    private lateinit var activity: LeaderboardActivity

    @Before
    fun openLeaderboard() {
        // A fixed locale keeps any locale-dependent formatting in the rows equal to the expected
        // strings.
        Locale.setDefault(Locale.US)
        session = EventSession("devexpo.example", "EXPO-USER2", "secret22")
        // the intent the event's drawer starts
        val intent = Intent(RuntimeEnvironment.getApplication(), LeaderboardActivity::class.java).putExtras(LeaderboardActivityArgs(session.token, session.domain).toBundle())
        activity = Robolectric.buildActivity(LeaderboardActivity::class.java, intent).setup().get()
    }

    @After
    fun stopServer() {
        session.stop()
    }

    /**
     * Returns trimmed text, or null while the view is absent, so it can be polled.
     */
    private fun text(id: Int) = activity.findViewById<TextView>(id)?.text?.toString()?.trim()
    private fun listRows() = activity.findViewById<RecyclerView>(R.id.recycler_view)?.let { rows(it) } ?: emptyList()
    /**
     * Fails with a NullPointerException if the view isn't in the current layout.
     */
    private fun view(id: Int): View = activity.findViewById(id)!!

    @Test
    fun homeShowsTheLeaderboardText() {
        waitFor { text(R.id.about_text) == "Scan booth and session codes to earn points." }
        assertEquals(View.VISIBLE, view(R.id.about_layout).visibility)
        assertEquals("Leaderboard", activity.binding.toolbar.title)
    }

    @Test
    fun overallListsAttendeesByPointsWithATrophyOnTheFirst() {
        // Waiting for the home content first ensures the overall button exists before it is
        // clicked.
        waitFor { text(R.id.about_text) != null }
        view(R.id.overall).performClick()
        // Both the adapter count and the bound rows must reach 8, since the adapter can hold all
        // items before the RecyclerView has laid them out.
        waitFor { activity.findViewById<RecyclerView>(R.id.recycler_view)?.adapter?.itemCount == 8 && listRows().size == 8 }
        // Only attendee rows contain a trophy view, so the other rows among the 8 are dropped
        // here.
        val people = listRows().filter { it.findViewById<View>(R.id.trophy) != null }
        // Carol's row has no job title text, so her list has three entries where the others have
        // four; Alice still appears with 0 points.
        assertEquals(
            listOf(listOf("Carol Chen", "65", "points"), listOf("Bob Brown", "Architect, Globex", "35", "points"), listOf("Alice Adams", "Developer, Acme", "0", "points")),
            people.map { texts(it) })
        // Every attendee row has the trophy view, but it is visible only on the first; INVISIBLE
        // rather than GONE keeps its space in the other rows.
        assertEquals(listOf(View.VISIBLE, View.INVISIBLE, View.INVISIBLE), people.map { it.findViewById<View>(R.id.trophy)!!.visibility })
        assertEquals("Overall leaderboard", activity.binding.toolbar.title)
    }

    @Test
    fun myPointsShowTheAttendeeAndOneRowPerCategory() {
        waitFor { text(R.id.about_text) != null }
        view(R.id.my_points).performClick()
        // The header fields and the category list are separate views, so both are awaited
        // together.
        waitFor { text(R.id.name) == "Bob Brown" && listRows().size == 2 }
        assertEquals("Architect, Globex", text(R.id.job_title_and_company))
        // Sessions 20 plus Booths 15 add up to Bob's 35 in the overall list.
        assertEquals(listOf(listOf("Sessions", "20", "points"), listOf("Booths", "15", "points")), listRows().map { texts(it) })
        assertEquals("My points", activity.binding.toolbar.title)
    }
}
