package com.ralrolor.android.ui.event.chat

import android.content.Intent
import android.view.ViewGroup
import android.webkit.WebView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralrolor.android.R
import com.ralrolor.android.ui.event.EventActivity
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The chat tab of an opened event against the stand-in event server. */
@RunWith(RobolectricTestRunner::class)
class ChatTest {
    private var session: EventSession? = null

    @After
    fun stopServer() {
        session?.stop()
    }

    private fun openChatTab(domain: String, code: String, password: String?): EventActivity {
        val event = EventSession(domain, code, password).also { session = it }.openEvent()
        event.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.navigation_chat
        return event
    }

    private fun chatRows(event: EventActivity) = rows(event.findViewById<RecyclerView>(R.id.recycler_view))

    @Test
    fun chatTabListsTheChatsBySortOrder() {
        val event = openChatTab("devexpo.example", "EXPO-USER2", "secret22")
        waitFor { event.findViewById<RecyclerView>(R.id.recycler_view) != null && chatRows(event).size == 2 }
        assertEquals(listOf(listOf("Lobby"), listOf("Q&A")), chatRows(event).map { texts(it) })
    }

    @Test
    fun chatTabWithoutChatsShowsOneEmptyRow() {
        val event = openChatTab("healthsummit.example", "HS-USER2", null)
        waitFor { event.findViewById<RecyclerView>(R.id.recycler_view) != null && chatRows(event).size == 1 }
        assertEquals(listOf("No chats yet"), texts(chatRows(event)[0]))
    }

    @Test
    fun aChatOpensInTheWebViewKeepsEventLinksInsideAndBackStepsThroughItsHistory() {
        val event = openChatTab("devexpo.example", "EXPO-USER2", "secret22")
        waitFor { event.findViewById<RecyclerView>(R.id.recycler_view) != null && chatRows(event).size == 2 }
        chatRows(event)[0].performClick()
        waitFor { event.findViewById<ViewGroup>(R.id.event_chat_nav_host_fragment).getChildAt(0) is WebView }
        val web = event.findViewById<ViewGroup>(R.id.event_chat_nav_host_fragment).getChildAt(0) as WebView
        val chatUrl = System.getProperty("ralrolor.api.url") + "/files/chat.html?room=lobby"
        assertEquals(chatUrl, shadowOf(web).lastLoadedUrl)
        assertTrue(web.settings.javaScriptEnabled)

        val client = shadowOf(web).webViewClient
        assertFalse(client.shouldOverrideUrlLoading(web, "https://devexpo.example/agenda"))
        assertTrue(client.shouldOverrideUrlLoading(web, "https://elsewhere.example/page"))
        val opened = shadowOf(event).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://elsewhere.example/page", opened.dataString)

        shadowOf(web).pushEntryToHistory("https://devexpo.example/agenda")
        event.onBackPressedDispatcher.onBackPressed()
        assertEquals(chatUrl, web.url)
        event.onBackPressedDispatcher.onBackPressed()
        waitFor { event.findNavController(R.id.event_nav_host_fragment).currentDestination?.id == R.id.eventHomeFragment }
    }
}
