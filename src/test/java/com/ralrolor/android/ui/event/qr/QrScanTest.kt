/*
 * Tests the QR tab by inflating event_nav_graph in a bare activity with eventQrFragment as the
 * start destination. The camera is driven through a picture file: showCode encodes a text as a QR
 * image and writes it to the file named in the ralrolor.camera.image system property. logIn starts
 * the EventServer, gets a session token and sets that property before any tab opens; stop unbinds
 * the camera and stops the server. The tests cover the permission flow, the server's check of a
 * scanned code, the scanner's sensor listener across pause and resume, and BarcodeAnalyzer's frame
 * handling. waitFor and until poll the main looper because camera, decoder and server answer on
 * other threads.
 */
package com.ralrolor.android.ui.event.qr

import android.Manifest
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.navigation.fragment.NavHostFragment
import api.client.ApiClientRegistry
import app.barcode.BarcodeAnalyzer
import app.qrscan.QrScanFragmentArgs
import app.qrscan.QrScanResultDialog
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.ralrolor.android.R
import com.ralrolor.android.ui.event.qr.permission.QrPermissionFragment
import com.ralrolor.android.ui.event.qr.scan.QrScanFragment
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowSensor
import repository.Repository
import repository.SuccessResult
import stubs.server.EventServer

/**
 * The QR tab as EventActivity opens it (event_nav_graph's eventQrFragment with the tab's
 * arguments), against the stand-in event server and the stand-in camera, which sees a QR picture
 * made here.
 */
@RunWith(RobolectricTestRunner::class)
class QrScanTest {
    class Host : AppCompatActivity()

    private val domain = "devexpo.example"
    private val server = EventServer(File(EventServer.DATA_FILE))
    /**
     * One temporary PNG per test instance, which showCode rewrites whenever the code in view
     * should change.
     */
    private val picture = File.createTempFile("code", ".png").apply { deleteOnExit() }
    private lateinit var token: String
    private lateinit var activity: Host
    /**
     * Kept so tests can pause and resume the activity directly.
     */
    private lateinit var controller: ActivityController<Host>
    private lateinit var host: NavHostFragment

    @Before
    fun logIn() {
        System.setProperty("ralrolor.api.url", server.start(0))
        ApiClientRegistry.servicesByDomain.clear()
        token = (runBlocking { Repository().login(domain, "EXPO-USER2", "secret22") } as SuccessResult).data.sessionToken
        // The camera side reads its picture from this path, so the property is set before any test
        // opens the tab.
        System.setProperty("ralrolor.camera.image", picture.path)
    }

    @After
    fun stop() {
        // Only tests that build an activity set this field; unbinding releases the camera use
        // cases tied to it.
        if (::activity.isInitialized) ProcessCameraProvider.getInstance(activity).get().unbindAll()
        server.stop()
    }

    private fun showCode(text: String) {
        // The matrix is 160 by 160 and indexed [x, y]; set bits become black pixels (0) and clear
        // bits white (0xffffff).
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 160, 160)
        val image = BufferedImage(matrix.width, matrix.height, BufferedImage.TYPE_BYTE_GRAY)
        for (y in 0 until matrix.height) for (x in 0 until matrix.width) image.setRGB(x, y, if (matrix[x, y]) 0 else 0xffffff)
        // Overwrites the same file, so the camera's next frame shows the new code.
        ImageIO.write(image, "png", picture)
    }

    private fun openQrTab(): QrPermissionFragment {
        controller = Robolectric.buildActivity(Host::class.java).setup()
        activity = controller.get()
        host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        val graph = host.navController.navInflater.inflate(R.navigation.event_nav_graph)
        // Overriding the start destination opens the real graph straight on the QR tab, with the
        // tab's arguments passed as the start arguments.
        graph.startDestination = R.id.eventQrFragment
        host.navController.setGraph(graph, QrScanFragmentArgs(token, domain).toBundle())
        // Only once the fragment is resumed has it asked for the permission or started the
        // scanner.
        until { host.childFragmentManager.primaryNavigationFragment?.isResumed == true }
        return host.childFragmentManager.primaryNavigationFragment as QrPermissionFragment
    }

    /**
     * Returns null until the scanner child fragment is added, which happens only after the
     * permission is granted.
     */
    private fun scanner(tab: QrPermissionFragment) = tab.childFragmentManager.findFragmentById(R.id.event_qr_scan_container) as QrScanFragment?

    private fun resultShown(tab: QrPermissionFragment, text: String): QrScanResultDialog? {
        // The result dialog is a child of the scanner tagged scanning_result. It counts only when
        // resumed and showing the expected text, so a dialog still holding an earlier answer
        // doesn't match.
        val dialog = scanner(tab)?.childFragmentManager?.findFragmentByTag("scanning_result") as QrScanResultDialog?
        return dialog?.takeIf { it.isResumed && it.binding?.result?.text.toString() == text }
    }

    @Test
    fun withoutTheCameraPermissionTheTabExplainsAndAsksThenOpensTheScanner() {
        val tab = openQrTab()
        assertEquals(View.VISIBLE, tab.explanation.visibility)
        assertNull(scanner(tab))
        // Opening the tab without the permission asks for it straight away.
        val request = shadowOf(activity).lastRequestedPermission
        assertTrue(Manifest.permission.CAMERA in request.requestedPermissions)

        tab.requireView().findViewById<View>(R.id.event_qr_permission_button)!!.performClick()
        // The explanation's button asks again, which is recorded as a new request.
        assertNotSame(request, shadowOf(activity).lastRequestedPermission)

        // The permission is granted in the shadow and the result is also reported to the activity,
        // as the system would after its dialog.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        activity.onRequestPermissionsResult(request.requestCode, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_GRANTED))
        until { scanner(tab)?.isResumed == true }
        assertEquals(View.GONE, tab.explanation.visibility)
    }

    @Test
    fun aScannedCodeIsCheckedByTheServerAndClosingTheResultScansAgain() {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        showCode("https://devexpo.example/qr/booth-acme")
        val tab = openQrTab()
        // The server's answer for the booth code names the points; the dialog is kept so its
        // button can be pressed later.
        val accepted = waitFor { resultShown(tab, "Welcome to the Acme booth! +15 points (Booths).") }

        val flash = scanner(tab)!!.binding.ivFlashControl
        assertEquals(View.VISIBLE, flash.visibility)
        // createdFromResId tells which drawable the flash button shows: off at first, and on once
        // the click has made the view selected.
        assertEquals(R.drawable.event_qr_flash_off, shadowOf(flash.drawable).createdFromResId)
        flash.performClick()
        until { flash.isSelected }
        assertEquals(R.drawable.event_qr_flash_on, shadowOf(flash.drawable).createdFromResId)

        // The new picture is written before the dialog closes, so the scan that resumes sees the
        // second code, which the server turns down.
        showCode("https://devexpo.example/qr/old-raffle")
        accepted.binding.button.performClick()
        waitFor { resultShown(tab, "This raffle has ended.") }
    }

    @Test
    fun theScannerFollowsOrientationOnlyWhileResumedAndLeavingTheTabBeforeTheCameraAnswersIsSafe() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val sensors = shadowOf(RuntimeEnvironment.getApplication().getSystemService(SensorManager::class.java))
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        val tab = openQrTab()
        // Exactly one accelerometer listener while the scanner is resumed; pausing must remove it
        // and resuming must add it back once.
        until { scanner(tab)?.isResumed == true && sensors.listeners.size == 1 }
        controller.pause()
        assertEquals(0, sensors.listeners.size)
        controller.resume()
        until { sensors.listeners.size == 1 }

        // the camera provider's answer waits on the main thread while the QR tab is left
        controller.pause().resume()
        // Navigating away right after a resume destroys the scanner's view while its camera
        // request may still be pending; the activity must still be running afterwards.
        host.navController.navigate(R.id.eventChatFragment, QrScanFragmentArgs(token, domain).toBundle())
        // Applies the navigation transaction now rather than on a later looper pass.
        host.childFragmentManager.executePendingTransactions()
        until { host.childFragmentManager.primaryNavigationFragment?.isResumed == true && scanner(tab)?.view == null }
        assertFalse(activity.isFinishing)
    }

    @Test
    fun theAnalyzerSkipsAndClosesFramesWhileBusyAndClosesEveryFrame() {
        showCode("https://devexpo.example/qr/keynote")
        // A plain ImageAnalysis bound to the activity yields real ImageProxy frames; with the
        // default strategy the camera sends the next frame only after the current one is closed.
        activity = Robolectric.buildActivity(Host::class.java).setup().get()
        val frames = mutableListOf<ImageProxy>()
        val analysis = ImageAnalysis.Builder().build()
        // The executor runs the analyzer inline on the camera thread, so the list is guarded by a
        // lock the test also takes.
        analysis.setAnalyzer({ it.run() }) { synchronized(frames) { frames.add(it) } }
        ProcessCameraProvider.getInstance(activity).get().bindToLifecycle(activity, androidx.camera.core.CameraSelector.DEFAULT_BACK_CAMERA, analysis)
        val frame = waitFor { synchronized(frames) { frames.firstOrNull() } }

        // Forwards everything to the real frame but only records close, so one underlying frame
        // can be handed to the analyzer twice.
        class Recorded : ImageProxy by frame {
            var closed = false
            override fun close() { closed = true }
        }
        val results = mutableListOf<String>()
        val analyzer = BarcodeAnalyzer { results.add(it) }
        val first = Recorded()
        val whileBusy = Recorded()
        analyzer.analyze(first)
        // A frame that arrives while another is being decoded is closed at once without decoding;
        // the first stays open until its own decoding ends.
        analyzer.analyze(whileBusy)
        assertTrue(whileBusy.closed)
        assertFalse(first.closed)
        until { first.closed }
        assertEquals(listOf("https://devexpo.example/qr/keynote"), results)
        // The busy flag is cleared once decoding finishes, so later frames are decoded again.
        assertFalse(analyzer.scanning)

        // A blank 64 by 64 image with no code replaces the picture for the next frame.
        ImageIO.write(BufferedImage(64, 64, BufferedImage.TYPE_BYTE_GRAY), "png", picture)
        // Closing the real first frame lets the camera deliver the next one, which shows the blank
        // picture.
        frame.close()
        val blank = waitFor { synchronized(frames) { frames.getOrNull(1) } }
        val noCode = object : ImageProxy by blank {
            var closed = false
            override fun close() { closed = true }
        }
        analyzer.analyze(noCode)
        until { noCode.closed }
        // A frame without a code is still closed but adds no result.
        assertEquals(1, results.size)
    }

    /**
     * Adapts a boolean condition to waitFor by turning false into null.
     */
    private fun until(condition: () -> Boolean) = waitFor { condition().takeIf { it } }

    /** Runs the main looper until the value is there (the camera, decoder and server work on other threads). */
    private fun <T : Any> waitFor(value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            // Idles before each check, so work posted by other threads runs even before the first
            // check.
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            if (System.currentTimeMillis() > deadline) throw AssertionError("timed out")
            Thread.sleep(20)
        }
    }
}
