/*
 * Starts an event server and logs an attendee in against it, keeping the session token for the
 * activity intent; waitFor, rows and texts are the helpers the event tests share to poll the main
 * looper and read views. EventSession must be stopped after each test.
 */
package com.ralrolor.android.ui.event

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import repository.Repository
import repository.SuccessResult
import stubs.server.EventServer
import java.io.File

/**
 * Test support: the stand-in event server on a free loopback port and an attendee logged in to one
 * of its events (the session token and activation code stored as the login screen stores them).
 */
class EventSession(val domain: String, code: String, password: String?) {
    private val server = EventServer(File(EventServer.DATA_FILE))
    val token: String

    init {
        // The app keeps its API clients across tests, so each new server takes the port of the last one.
        val port = System.getProperty("ralrolor.api.url")?.substringAfterLast(':')?.toIntOrNull() ?: 0
        // If that port cannot be taken, a second start on port 0 picks a free one; the URL start
        // returns becomes the new API URL.
        System.setProperty("ralrolor.api.url", runCatching { server.start(port) }.getOrElse { server.start(0) })
        val login = runBlocking { Repository().login(domain, code, password) }
        // A failed login throws with the repository's error message and its error as the cause.
        token = ((login as? SuccessResult) ?: throw AssertionError("login failed: " + (login as repository.ErrorResult).error, login.error)).data.sessionToken
    }

    fun stop() {
        // Failures while stopping are swallowed so teardown never throws.
        runCatching { server.stop() }
    }
}

/** Runs the main looper until the condition holds (the app's calls finish on other threads). */
fun waitFor(condition: () -> Boolean) {
    // Gives up ten seconds after the first check.
    val deadline = System.currentTimeMillis() + 10_000
    while (true) {
        // Idling runs every task posted to the main thread before the condition is checked.
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        if (System.currentTimeMillis() > deadline) throw AssertionError("timed out")
        // The pause lets worker threads make progress between checks.
        Thread.sleep(20)
    }
}

/**
 * Only the children the recycler has laid out, not every item of its adapter.
 */
fun rows(recycler: RecyclerView): List<View> = (0 until recycler.childCount).map { recycler.getChildAt(it) }

/** The visible, non-empty texts under a view, in layout order. */
fun texts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}
