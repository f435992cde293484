/*
 * Exercises ProfileActivity started with ProfileArgs extras: the profile home, the picture upload,
 * the general and login edit forms, and back navigation. start points the API at a fresh
 * EventServer, clears cached API services, logs in through Repository for a session token, and
 * builds the activity. Each test first waits in home() for the profile to load. Forms are filled
 * by setting text on their fields, saves go through the toolbar's save menu item, and shown()
 * reads whichever fragment the nav host currently shows, so tests can check where navigation led.
 */
package com.ralrolor.android.ui.event.profile

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import api.client.ApiClientRegistry
import app.event.profile2.ProfileArgs
import com.ralrolor.android.R
import com.ralrolor.android.ui.event.profile.editGeneral.EditGeneralFragment
import com.ralrolor.android.ui.event.profile.editLogin.EditLoginFragment
import com.ralrolor.android.ui.event.profile.home.HomeFragment
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import repository.Repository
import repository.SuccessResult
import stubs.server.EventServer
import java.io.File

/** The profile screens as the event drawer starts them (ProfileArgs extras), against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ProfileActivityTest {
    private val domain = "devexpo.example"
    /**
     * Created fresh in start for every test and stopped in stop.
     */
    private lateinit var server: EventServer
    private lateinit var activity: ProfileActivity

    @Before
    fun start() {
        server = EventServer(File(EventServer.DATA_FILE))
        System.setProperty("ralrolor.api.url", server.start(0))
        // Services cached per domain by an earlier test would still point at the previous server's
        // port.
        ApiClientRegistry.servicesByDomain.clear()
        // The cast fails the test at once if login doesn't succeed.
        val token = runBlocking { Repository().login(domain, "EXPO-USER2", "secret22") } as SuccessResult
        val intent = Intent(RuntimeEnvironment.getApplication(), ProfileActivity::class.java)
            .putExtras(ProfileArgs(token.data.sessionToken, domain).toBundle())
        activity = Robolectric.buildActivity(ProfileActivity::class.java, intent).setup().get()
    }

    @After
    fun stop() = server.stop()

    /**
     * Polls for up to 30 seconds, idling the main looper between checks; the message names what
     * was awaited when it times out.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * The fragment currently shown by the activity's nav host, or null before the host has one.
     */
    private fun shown(): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.primaryNavigationFragment

    private fun <T : View> find(id: Int): T = activity.findViewById<T>(id)!!

    private fun text(id: Int) = activity.findViewById<TextView>(id)?.text?.toString()

    /**
     * setText fires the field's text watchers as typing would; the edit tests rely on this to
     * reach the view model.
     */
    private fun type(id: Int, value: String) = find<TextView>(id).setText(value)

    /**
     * The name is the value awaited, and the cast fails the test if any other fragment is shown.
     */
    private fun home(): HomeFragment {
        waitFor("the profile") { text(R.id.name) == "Bob Brown" }
        return shown() as HomeFragment
    }

    @Test
    fun homeShowsTheProfile() {
        home()
        assertEquals("Globex", text(R.id.company))
        assertEquals("Architect", text(R.id.job_title))
        assertEquals("Hamburg", text(R.id.address))
        assertEquals("+49 30 1000102", text(R.id.phone))
        assertEquals("bob@example.com", text(R.id.login_email))
        assertEquals("Profile", activity.binding.toolbar.title)
        // On the profile home, the navigation ImageButton finishes the whole activity instead of
        // popping a fragment.
        val toolbar = activity.binding.toolbar
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun pictureUploadShowsTheNewImageOrToastsTheFailure() {
        val home = home()
        // The three bytes aren't a real image; the test only checks that an upload came back with
        // an /uploads/ URL.
        val picked = File.createTempFile("face", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        find<View>(R.id.profile_image).performClick()
        // The picker is a library activity started for a result, so it is identified by its class
        // name as a string.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals("com.github.dhaval2404.imagepicker.ImagePickerActivity", request.intent.component?.className)
        // receiveResult hands back the picked file's URI as if the picker had returned it.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        // Success shows up as homeData's imageUrl changing to a path under /uploads/.
        waitFor("the new image") {
            ((home.viewModel.homeData.value as? SuccessResult)?.data?.imageUrl ?: "").contains("/uploads/")
        }

        find<View>(R.id.profile_image).performClick()
        val again = shadowOf(activity).nextStartedActivityForResult
        // Appending .gone names a file that doesn't exist, so reading it fails and the failure
        // toast must appear.
        shadowOf(activity).receiveResult(again.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(File(picked.path + ".gone"))))
        waitFor("the failure toast") {
            ShadowToast.getTextOfLatestToast() == activity.getString(R.string.event_profile_home_edit_image_fail)
        }
    }

    @Test
    fun editGeneralLoadsTypedValuesLandInTheirFieldsAndSaves() {
        home()
        find<View>(R.id.edit_general).performClick()
        // The form counts as loaded once the name field holds the stored value.
        waitFor("the loaded form") { text(R.id.user_name) == "Bob Brown" }
        val editor = shown() as EditGeneralFragment
        // Filling the form with loaded values must not count as an unsaved change.
        assertEquals(false, editor.getEditViewModel().hasUnsavedChanges.value)

        type(R.id.company_name, "Initech")
        type(R.id.job_title, "Lead")
        type(R.id.user_address, "Bremen")
        type(R.id.user_email, "bob@initech.example")
        type(R.id.user_name, "Robert Brown")
        type(R.id.user_phone, "+49 421 1")
        // displayedData follows each field, so every typed value must land in its matching
        // property.
        val typed = editor.getEditViewModel().displayedData
        assertEquals(listOf("Robert Brown", "Initech", "Lead", "Bremen", "bob@initech.example", "+49 421 1"),
            listOf(typed.name, typed.company, typed.jobTitle, typed.address, typed.email, typed.phone))
        assertEquals(true, editor.getEditViewModel().hasUnsavedChanges.value)

        shadowOf(activity).clickMenuItem(R.id.save)
        // hasUnsavedChanges turning false again is the sign that the save went through.
        waitFor("the save") { editor.getEditViewModel().hasUnsavedChanges.value == false }
        // Going back to home reloads the profile, which must now show the saved values.
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor("the saved profile") { text(R.id.name) == "Robert Brown" }
        assertEquals("Initech", text(R.id.company))
        assertEquals("+49 421 1", text(R.id.phone))
    }

    @Test
    fun backWithUnsavedChangesAsksFirst() {
        home()
        find<View>(R.id.edit_general).performClick()
        waitFor("the loaded form") { text(R.id.user_name) == "Bob Brown" }
        type(R.id.job_title, "Lead")
        // Back with a pending edit opens a confirm dialog and stays on the form until the dialog
        // is answered.
        activity.onBackPressedDispatcher.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(shown() is EditGeneralFragment)
        // The positive button leaves without saving, so home still shows the old job title
        // Architect.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor("the profile home") { shown() is HomeFragment && text(R.id.job_title) == "Architect" }
    }

    @Test
    fun editLoginChecksThePasswordsAndSaves() {
        home()
        find<View>(R.id.edit_login).performClick()
        // The login form has no name to wait on, so the view model's loaded flag is polled
        // instead.
        waitFor("the loaded form") { (shown() as? EditLoginFragment)?.getViewModel()?.loaded == true }
        assertEquals("bob@example.com", text(R.id.email))
        val new2 = find<TextInputLayout>(R.id.password_new2_layout)
        type(R.id.password_current, "wrong")
        type(R.id.password_new1, "newsecret")
        type(R.id.password_new2, "newsecreT")
        // The mismatch is reported while the second new password is typed, before any save;
        // newsecret and newsecreT differ only in case.
        assertEquals(activity.getString(R.string.event_profile_edit_login_password_mismatch), new2.error)
        type(R.id.password_new2, "newsecret")
        assertNull(new2.error)

        // With a wrong current password, the save is refused, the server's message is toasted, and
        // the form stays open.
        shadowOf(activity).clickMenuItem(R.id.save)
        waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == "The current password is wrong." }
        assertTrue(shown() is EditLoginFragment)

        type(R.id.password_current, "secret22")
        shadowOf(activity).clickMenuItem(R.id.save)
        waitFor("the profile home") { shown() is HomeFragment }
        // The reloaded home shows the password only as a mask of asterisks.
        waitFor("the password mask") { text(R.id.password) == "*********" }
    }
}
