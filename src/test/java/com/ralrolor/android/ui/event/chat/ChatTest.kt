/*
 * Checks the chat tab's list and its web view by hosting ChatFragment in a bare activity with a
 * two-destination navigation graph. Each test first calls openChatTab, which creates an
 * EventSession for one account. It then navigates from a blank home destination to the chat
 * destination, passing ChatListFragmentArgs built from that session's token and the domain. Tests
 * poll the RecyclerView through waitFor until the expected row count appears, and stopServer stops
 * the stored session afterwards.
 */
package com.ralrolor.android.ui.event.chat

import android.content.Intent
import android.view.ViewGroup
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import androidx.recyclerview.widget.RecyclerView
import app.chat.ChatListFragmentArgs
import com.ralrolor.android.R
import com.ralrolor.android.ui.event.EventSession
import com.ralrolor.android.ui.event.rows
import com.ralrolor.android.ui.event.texts
import com.ralrolor.android.ui.event.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The chat tab against the stand-in event server: ChatFragment reached from another destination
 * of a navigation host with the tab's arguments, as the event's bottom bar reaches it.
 */
@RunWith(RobolectricTestRunner::class)
class ChatTest {
    /**
     * Empty activity that only contains the NavHostFragment, so the host is added to
     * android.R.id.content.
     */
    class Host : AppCompatActivity()

    /**
     * Nullable so stopServer still works when a test fails before openChatTab has created a
     * session.
     */
    private var session: EventSession? = null
    private lateinit var activity: Host
    private lateinit var host: NavHostFragment

    @After
    fun stopServer() {
        session?.stop()
    }

    private fun openChatTab(domain: String, code: String, password: String?) {
        // The session goes into the field before anything else can fail, so the @After hook can
        // always stop it.
        val session = EventSession(domain, code, password).also { session = it }
        activity = Robolectric.buildActivity(Host::class.java).setup().get()
        host = NavHostFragment()
        // commitNow attaches the host synchronously, so its navController is usable on the next
        // line; being primary lets it take back navigation.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        // The start destination is a plain Fragment, so ChatFragment is reached through navigate
        // with arguments rather than being built as the start destination.
        host.navController.graph = host.navController.createGraph(startDestination = R.id.eventHomeFragment) {
            fragment<Fragment>(R.id.eventHomeFragment)
            fragment<ChatFragment>(R.id.eventChatFragment)
        }
        host.navController.navigate(R.id.eventChatFragment, ChatListFragmentArgs(session.token, domain).toBundle())
    }

    /**
     * Returns an empty list while the RecyclerView isn't inflated yet, so waitFor conditions can
     * be polled from the start.
     */
    private fun chatRows() = activity.findViewById<RecyclerView>(R.id.recycler_view)?.let { rows(it) } ?: emptyList()

    @Test
    fun chatTabListsTheChatsBySortOrder() {
        openChatTab("devexpo.example", "EXPO-USER2", "secret22")
        waitFor { chatRows().size == 2 }
        // Rows are compared in order, so Lobby must come before Q&A.
        assertEquals(listOf(listOf("Lobby"), listOf("Q&A")), chatRows().map { texts(it) })
    }

    @Test
    fun chatTabWithoutChatsShowsOneEmptyRow() {
        openChatTab("healthsummit.example", "HS-USER2", null)
        // With no chats, the adapter shows a single placeholder row instead of an empty list.
        waitFor { chatRows().size == 1 }
        assertEquals(listOf("No chats yet"), texts(chatRows()[0]))
    }

    @Test
    fun aChatOpensInTheWebViewAndKeepsEventLinksInside() {
        openChatTab("devexpo.example", "EXPO-USER2", "secret22")
        waitFor { chatRows().size == 2 }
        chatRows()[0].performClick()
        // The clicked chat appears inside event_chat_nav_host_fragment, and polling waits until
        // that container's first child is a WebView.
        waitFor { activity.findViewById<ViewGroup>(R.id.event_chat_nav_host_fragment)?.getChildAt(0) is WebView }
        val web = activity.findViewById<ViewGroup>(R.id.event_chat_nav_host_fragment)!!.getChildAt(0) as WebView
        val chatUrl = shadowOf(web).lastLoadedUrl
        // The host part depends on the session's server, so only the path and room query are
        // compared.
        assertTrue(chatUrl.endsWith("/files/chat.html?room=lobby"))
        assertTrue(web.settings.javaScriptEnabled)

        val client = shadowOf(web).webViewClient
        // false means the WebView loads the link itself, so a page on the event's own domain stays
        // inside the chat.
        assertFalse(client.shouldOverrideUrlLoading(web, "https://devexpo.example/agenda"))
        // A link to another host returns true and is handed to an ACTION_VIEW activity, which is
        // checked next.
        assertTrue(client.shouldOverrideUrlLoading(web, "https://elsewhere.example/page"))
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "https://elsewhere.example/page", opened.action to opened.dataString)
        // With checkActivities on, Robolectric refuses activities that nothing resolves, so the
        // following link takes the no-handler path.
        shadowOf(activity.application).checkActivities(true) // no app handles the next link
        // An unresolvable scheme must still return true and leave the activity running.
        assertTrue(client.shouldOverrideUrlLoading(web, "nosuchapp://page"))
        assertFalse(activity.isFinishing)
    }
}
