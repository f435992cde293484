/*
 * Opens PdfActivity on a file served by a local EventServer, passing the file's URL and a title as
 * extras. It then polls the main looper until the download's outcome shows: a rendered page, or
 * the error text in place of the progress indicator.
 */
package com.ralrolor.android.ui.pdf

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageButton
import androidx.core.os.bundleOf
import com.google.android.material.appbar.MaterialToolbar
import com.ralrolor.android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.EventServer
import java.io.File

/** The PDF viewer a PDF widget opens: the file is downloaded and shown, or an error text is. */
@RunWith(RobolectricTestRunner::class)
class PdfActivityTest {
    /**
     * JUnit makes a new instance for each test, so each test starts its own server; start(0)
     * returns the base URL the files are requested from.
     */
    private val server = EventServer(File(EventServer.DATA_FILE))
    private val base = server.start(0)

    @After
    fun stop() = server.stop()

    private fun open(file: String) = Robolectric.buildActivity(
        PdfActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), PdfActivity::class.java)
            .putExtras(bundleOf("pdfUrl" to "$base/files/$file", "pdfTitle" to "Programme"))
    ).setup().get()

    /**
     * Checks the condition first; then, every 20 ms, idles the main looper so that posted results
     * reach the views, and fails after 20 seconds.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition()) {
            if (System.currentTimeMillis() > deadline) throw AssertionError("timed out")
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun showsTheDownloadedDocumentAndBackClosesIt() {
        val activity = open("programme.pdf")
        val binding = activity.binding!!
        waitFor { binding.pdfView.pageCount == 1 }
        assertEquals(View.GONE, binding.progressIndicator.visibility)
        assertEquals(View.GONE, binding.errorText.visibility)
        val toolbar = activity.findViewById<MaterialToolbar>(R.id.toolbar)!!
        assertEquals("Programme", toolbar.title)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun showsTheErrorTextWhenTheFileCannotBeHadOrIsNoPdf() {
        // missing.pdf is not served, and chat.html is served but is no PDF; each file opens its
        // own activity and must end on the error text.
        for (file in listOf("missing.pdf", "chat.html")) {
            val binding = open(file).binding!!
            waitFor { binding.errorText.visibility == View.VISIBLE }
            assertEquals(View.GONE, binding.progressIndicator.visibility)
        }
    }
}
