/*
 * Handles the result of an activation-code lookup for the event list screen. On error it hides the
 * progress bar, logs the failure and shows an invalid-code toast. On success it picks the next
 * step from the stored session token and the returned attendee and event flags. With a token, it
 * marks the event as logged in and opens it. Otherwise an activated attendee either gets a
 * background activation, whose result goes to EventDataObserver, or is sent to login when the
 * event needs a password, and an unactivated attendee is sent to registration. Loading results do
 * nothing.
 */
package app.activation;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.ralrolor.android.R;
import com.ralrolor.android.data.api.model.Attendee;
import com.ralrolor.android.data.api.model.Event;
import com.ralrolor.android.data.api.model.EventData;
import com.ralrolor.android.data.api.model.EventDomain;
import com.ralrolor.android.ui.activation.eventList.EventListFragment;

import androidx.core.os.BundleKt;
import app.databinding.EventListBinding;
import app.helpers.EventDataObserver;
import app.util.CoroutineLauncher;
import kotlin.Pair;
import kotlinx.coroutines.Dispatchers;
import logging.LogRouter;
import repository.ErrorResult;
import repository.LoadingResult;
import repository.SuccessResult;

/**
 * Keeps the inputs captured when the activation request was made, so the callback can still use
 * them when the result arrives later.
 */
public final class ActivationObserver implements Observer {
    public final EventListFragment eventListFragment;
    public final String sessionToken;
    public final EventDomain eventDomain;
    public final String activationCode;
    public final String password;

    public ActivationObserver(EventListFragment eventListFragment, String sessionToken, EventDomain eventDomain, String activationCode, String password) {
        this.eventListFragment = eventListFragment;
        this.sessionToken = sessionToken;
        this.eventDomain = eventDomain;
        this.activationCode = activationCode;
        this.password = password;
    }

    @Override
    public final void onChanged(Object activationResponse) {
        EventListFragment eventListFragment = this.eventListFragment;
        String sessionToken = this.sessionToken;
        EventDomain eventDomain = this.eventDomain;
        String activationCode = this.activationCode;
        String password = this.password;
        String eventDomain2;
        // Results are told apart by their type, so the order of these checks has no effect: each
        // result matches at most one branch.
        if (activationResponse instanceof ErrorResult) {
            EventListBinding binding = eventListFragment.binding;
            // The fragment's binding can be null, so the progress bar is looked up through a null
            // check and hidden only when it exists.
            ProgressBar progressBar = binding != null ? binding.progressBar : null;
            if (progressBar != null) {
                progressBar.setVisibility(View.INVISIBLE);
            }
            LogRouter.tree.error(((ErrorResult) activationResponse).error, "Failed to get EventData");
            // The 0 passed as duration is Toast.LENGTH_SHORT.
            Toast.makeText(eventListFragment.getContext(), eventListFragment.getString(R.string.eventlist_error_activation_code_invalid), 0).show();
        } else if (activationResponse instanceof LoadingResult) {
            // still loading: nothing to show yet
        } else if (activationResponse instanceof SuccessResult) {
            EventListBinding binding2 = eventListFragment.binding;
            ProgressBar progressBar2 = binding2 != null ? binding2.progressBar : null;
            if (progressBar2 != null) {
                progressBar2.setVisibility(View.INVISIBLE);
            }
            // A non-null session token skips the returned payload entirely. The repository records
            // the event's domain as the logged-in event, and the fragment opens the event
            // directly.
            if (sessionToken != null) {
                EventListViewModel eventListViewModel = eventListFragment.getViewModel();
                eventDomain2 = eventDomain.domain;

                eventListViewModel.repository.setLoggedInEvent(eventDomain2);
                eventListFragment.openEvent(eventDomain);
                return;
            }
            // The success payload is cast to EventData, so this path expects the observed LiveData
            // to carry that type.
            EventData eventData = (EventData) ((SuccessResult) activationResponse).data;
            Attendee attendee = eventData.attendee;
            Event event;
            // The three checks below form a decision table. Activated with no password needed runs
            // activation in the background; activated with a password needed goes to login; not
            // activated goes to registration. A null event counts as no password needed, so
            // hasActivated=true with event=null takes this first path.
            if (attendee != null && attendee.hasActivated) {
                event = eventData.event;
                if (!(event != null && event.requirePassword)) {
                    EventListViewModel eventListViewModel2 = eventListFragment.getViewModel();
                    // Runs ActivationCoroutine on the IO dispatcher as LiveData and observes it
                    // with the view's lifecycle owner, so EventDataObserver stops getting updates
                    // once the fragment's view is destroyed.
                    CoroutineLauncher.liveData(Dispatchers.getIO(), 0L, new ActivationCoroutine(eventListViewModel2, eventDomain, activationCode, password, null), 2).observe(eventListFragment.getViewLifecycleOwner(), new EventDataObserver(eventListFragment, eventDomain));

                    return;
                }
            }
            // Reached only when the event is non-null and requires a password, because the earlier
            // activated case returned otherwise.
            if (attendee != null && attendee.hasActivated) {
                event = eventData.event;
                if (event != null && event.requirePassword) {
                    eventDomain2 = eventDomain.domain;
                    NavController navController = NavHostFragment.findNavController(eventListFragment);
                    // The login screen receives the activation code and the plain domain string
                    // under the keys "activationCode" and "eventDomain".
                    navController.navigate(R.id.action_eventListFragment_to_loginFragment, BundleKt.bundleOf(new Pair("activationCode", activationCode), new Pair("eventDomain", eventDomain2)));
                    return;
                }
            }

            boolean passwordRequired;
            // For an attendee that is missing or not activated, the event's password flag travels
            // as an extra boolean, so registration gets the same two keys as login plus
            // passwordRequired.
            if (!(attendee != null && attendee.hasActivated)) {
                Event event2 = eventData.event;
                passwordRequired = event2 != null && event2.requirePassword;
                eventDomain2 = eventDomain.domain;
                NavController navController2 = NavHostFragment.findNavController(eventListFragment);
                Bundle bundle = BundleKt.bundleOf(new Pair("activationCode", activationCode), new Pair("eventDomain", eventDomain2));
                bundle.putBoolean("passwordRequired", passwordRequired);
                navController2.navigate(R.id.action_eventListFragment_to_registerFragment, bundle);
                return;
            }
            Toast.makeText(eventListFragment.getContext(), eventListFragment.getString(R.string.eventlist_error_event_data_invalid), 0).show();
        }
    }
}
