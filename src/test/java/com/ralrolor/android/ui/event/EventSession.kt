package com.ralrolor.android.ui.event

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import repository.Repository
import repository.SuccessResult
import stubs.server.EventServer
import java.io.File

/**
 * Test support: the stand-in event server on a free loopback port, an attendee logged in to one of
 * its events, and EventActivity opened for that event as the login screen opens it.
 */
class EventSession(val domain: String, code: String, password: String?) {
    private val server = EventServer(File(EventServer.DATA_FILE))
    val token: String

    init {
        System.setProperty("ralrolor.api.url", server.start(0))
        token = (runBlocking { Repository().login(domain, code, password) } as SuccessResult).data.sessionToken
    }

    fun openEvent(): EventActivity = Robolectric.buildActivity(
        EventActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), EventActivity::class.java)
            .putExtras(bundleOf("sessionToken" to token, "eventDomain" to domain))
    ).setup().get()

    fun stop() {
        runCatching { server.stop() }
    }
}

/** Runs the main looper until the condition holds (the app's calls finish on other threads). */
fun waitFor(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        if (System.currentTimeMillis() > deadline) throw AssertionError("timed out")
        Thread.sleep(20)
    }
}

fun rows(recycler: RecyclerView): List<View> = (0 until recycler.childCount).map { recycler.getChildAt(it) }

/** The visible, non-empty texts under a view, in layout order. */
fun texts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}
