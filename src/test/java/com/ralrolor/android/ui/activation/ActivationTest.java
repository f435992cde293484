package com.ralrolor.android.ui.activation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrolor.android.App;
import com.ralrolor.android.R;
import com.ralrolor.android.ui.activation.eventList.EventListFragment;
import com.ralrolor.android.ui.activation.forgotCode.ForgotCodeFragment;
import com.ralrolor.android.ui.activation.login.LoginFragment;
import com.ralrolor.android.ui.activation.register.RegisterFragment;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.EventServer;

/** The activation screens in ActivationActivity, driven as a user would against the stand-in event server. */
@RunWith(RobolectricTestRunner.class)
public class ActivationTest {
    private ActivationActivity activity;

    @Before
    public void start() throws Exception {
        System.setProperty("ralrolor.api.url", EventServer.restart(System.getProperty("ralrolor.api.url")));
        activity = launch();
    }

    private static ActivationActivity launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ActivationActivity activity = Robolectric.buildActivity(ActivationActivity.class, launcher).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void await(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 2000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(10);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    private NavController nav() {
        return Navigation.findNavController(activity, R.id.activation_nav_host_fragment);
    }

    private Fragment screen() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.activation_nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private void verifyCode(String code) throws InterruptedException {
        EventListFragment list = (EventListFragment) screen();
        list.binding.activationCode.setText(code);
        list.binding.verify.performClick();
    }

    private void awaitScreen(int destination) throws InterruptedException {
        await("screen " + activity.getResources().getResourceEntryName(destination), () -> nav().getCurrentDestination().getId() == destination && screen() != null && screen().getView() != null);
    }

    /** Waits for the event to be opened; returns the started EventActivity intent. */
    private Intent awaitEventOpened() throws InterruptedException {
        Intent[] started = new Intent[1];
        await("EventActivity", () -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals("com.ralrolor.android.ui.event.EventActivity", started[0].getComponent().getClassName());
        assertTrue(activity.isFinishing());
        return started[0];
    }

    private String text(int id) {
        return ((TextView) screen().requireView().findViewById(id)).getText().toString();
    }

    @Test
    public void launcherShowsTheEmptyEventList() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        awaitScreen(R.id.eventListFragment);
        RecyclerView list = ((EventListFragment) screen()).binding.eventList;
        await("the stored events", () -> ((EventListFragment) screen()).binding.progressBar.getVisibility() != View.VISIBLE);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void invalidCodeShowsTheToast() throws Exception {
        verifyCode("NO-SUCH-CODE");
        await("toast", () -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.eventlist_error_activation_code_invalid), ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.eventListFragment, nav().getCurrentDestination().getId());
    }

    @Test
    public void newAttendeeRegistersWithAPassword() throws Exception {
        verifyCode("EXPO-NEW1");
        awaitScreen(R.id.registerFragment);
        RegisterFragment register = (RegisterFragment) screen();
        await("attendee", () -> text(R.id.user_name).equals("Alice Adams"));
        assertEquals(View.VISIBLE, register.binding.passwordGroup.getVisibility());
        assertFalse(register.binding.registerButton.isEnabled());
        register.binding.password1.setText("alicepass");
        register.binding.password2.setText("alicepas");
        assertFalse(register.binding.registerButton.isEnabled());
        register.binding.password2.setText("alicepass");
        assertTrue(register.binding.registerButton.isEnabled());
        register.binding.registerButton.performClick();
        Intent event = awaitEventOpened();
        assertEquals("devexpo.example", event.getStringExtra("eventDomain"));
        assertTrue(event.getStringExtra("sessionToken").length() > 0);
    }

    @Test
    public void newAttendeeOfAnEventWithoutPasswordRegistersWithoutOne() throws Exception {
        verifyCode("HS-NEW1");
        awaitScreen(R.id.registerFragment);
        RegisterFragment register = (RegisterFragment) screen();
        assertEquals(View.GONE, register.binding.passwordGroup.getVisibility());
        assertTrue(register.binding.registerButton.isEnabled());
        register.binding.registerButton.performClick();
        assertEquals("healthsummit.example", awaitEventOpened().getStringExtra("eventDomain"));
    }

    @Test
    public void activatedAttendeeLogsIn() throws Exception {
        verifyCode("EXPO-USER2");
        awaitScreen(R.id.loginFragment);
        LoginFragment login = (LoginFragment) screen();
        await("attendee", () -> text(R.id.user_name).equals("Bob Brown"));
        assertEquals("bob@example.com", text(R.id.user_email));
        login.binding.passwordInput.setText("wrong");
        login.binding.loginButton.performClick();
        await("toast", () -> ShadowToast.getLatestToast() != null);
        assertEquals("The password is wrong.", ShadowToast.getTextOfLatestToast());
        login.binding.passwordInput.setText("secret22");
        login.binding.loginButton.performClick();
        assertEquals("devexpo.example", awaitEventOpened().getStringExtra("eventDomain"));
    }

    @Test
    public void activatedAttendeeWithoutPasswordIsActivatedDirectly_thenListedAndReopened() throws Exception {
        verifyCode("HS-USER2");
        String token = awaitEventOpened().getStringExtra("sessionToken");
        // the next start lists the stored event; a tap opens it with the stored token
        activity = launch();
        RecyclerView list = ((EventListFragment) screen()).binding.eventList;
        await("the stored event", () -> list.getChildCount() == 1);
        assertEquals("Health Summit", ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText().toString());
        list.getChildAt(0).performClick();
        assertEquals(token, awaitEventOpened().getStringExtra("sessionToken"));
        // verifying the code of an event that holds a token opens it as well
        activity = launch();
        verifyCode("HS-USER2");
        assertEquals(token, awaitEventOpened().getStringExtra("sessionToken"));
    }

    @Test
    public void forgotCodeSendsTheTypedEmail() throws Exception {
        ((EventListFragment) screen()).binding.forgotCode.performClick();
        awaitScreen(R.id.forgotCodeFragment);
        ForgotCodeFragment forgot = (ForgotCodeFragment) screen();
        forgot.binding.resendButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.dismiss();
        forgot.binding.emailField.setText("bob@example.com");
        forgot.binding.emailField.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEND);
        await("message", () -> forgot.binding.message.length() > 0);
        assertEquals("2 activation codes were sent to bob@example.com.", forgot.binding.message.getText().toString());
    }

    @Test
    public void supportDialogOffersTheEmailAddress() throws Exception {
        ((EventListFragment) screen()).binding.support.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.email).performClick();
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:" + activity.getString(R.string.activation_support_email), mail.getDataString());
        assertFalse(dialog.isShowing());
    }
}
