/*
 * Reacts to Resource values on the login screen, with behaviour chosen by the type given at
 * construction. Type 0 fills the name and email views from a successful event-data result and
 * ignores the other states. Every other type treats a success as a session token. It records the
 * event as logged in, navigates to the event activity with the token and domain, and finishes the
 * current activity. Errors in that branch become toasts.
 */
package app.login;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.collections.CollectionsKt;

import com.ralrolor.android.R;
import com.ralrolor.android.data.api.model.Attendee;
import com.ralrolor.android.data.api.model.EventData;
import com.ralrolor.android.data.api.model.SessionToken;
import com.ralrolor.android.data.api.model.ValidationError;
import com.ralrolor.android.ui.activation.login.LoginFragment;

import databinding.ActivationLoginFragmentBinding;

import repository.ErrorResult;
import repository.LoadingResult;
import repository.Resource;
import repository.SuccessResult;

import java.util.List;

public final class LoginObserver implements Observer {
    public final int type;
    public final LoginFragment fragment;

    public LoginObserver(LoginFragment loginFragment, int type) {
        this.type = type;
        this.fragment = loginFragment;
    }

    @Override
    public final void onChanged(Object object) {
        switch (this.type) {
            case 0: {
                LoginFragment fragment = this.fragment;
                Resource resource = (Resource) object;
                // Only SuccessResult updates the views; error, loading and any other Resource
                // subtype leave them unchanged.
                if (resource instanceof ErrorResult) return;
                if (resource instanceof LoadingResult) {
                    return;
                }
                if (!(resource instanceof SuccessResult)) return;
                // The binding or a view may be null; each is checked, and a missing one skips only
                // that field.
                ActivationLoginFragmentBinding binding = fragment.binding;
                TextView nameView;
                if (binding == null) {
                    nameView = null;
                } else {
                    nameView = (TextView) binding.nameView;
                }
                if (nameView != null) {
                    Attendee attendee = ((EventData) ((SuccessResult) resource).data).attendee;
                    // With no attendee in the event data, the text is cleared to null.
                    nameView.setText(attendee == null ? null : attendee.name);
                }
                ActivationLoginFragmentBinding emailBinding = fragment.binding;
                TextView emailView;
                if (emailBinding == null) {
                    emailView = null;
                } else {
                    emailView = (TextView) emailBinding.emailView;
                }
                if (emailView != null) {
                    Attendee attendee = ((EventData) ((SuccessResult) resource).data).attendee;
                    emailView.setText(attendee != null ? attendee.email : null);
                }
                return;
            }
            default: {
                LoginFragment fragment = this.fragment;
                Resource resource = (Resource) object;
                if (resource instanceof SuccessResult) {
                    LoginViewModel viewModel = fragment.getViewModel();
                    String eventDomain = fragment.getArgs().eventDomain;
                    // The repository learns of the logged-in event before navigation and before
                    // the activity finishes.
                    viewModel.repository.setLoggedInEvent(eventDomain);
                    String sessionToken = ((SessionToken) ((SuccessResult) resource).data).sessionToken;
                    String targetDomain = fragment.getArgs().eventDomain;
                    NavController controller = NavHostFragment.findNavController(fragment);
                    // Both values are strings: the token comes from the result data and the domain
                    // from this screen's args.
                    Bundle bundle = new Bundle();
                    bundle.putString("sessionToken", sessionToken);
                    bundle.putString("eventDomain", targetDomain);
                    controller.navigate(R.id.action_loginFragment_to_eventActivity, bundle);
                    Activity activity = fragment.getActivity();
                    if (activity != null) {
                        // Finishes the hosting activity after navigation. If the fragment has no
                        // activity, getActivity returns null and only the navigation happens.
                        activity.finish();
                        return;
                    }
                    return;
                }
                if (resource instanceof ErrorResult) {
                    ErrorResult error = (ErrorResult) resource;
                    Toast toast;
                    // Validation errors show only the first error's text, and a null or empty list
                    // shows nothing. Other errors show the generic login-failure string.
                    if (error.isValidationError()) {
                        List list = error.getValidationErrors();
                        if (list == null) {
                            return;
                        }
                        ValidationError validationError = (ValidationError) CollectionsKt.firstOrNull(list);
                        if (validationError == null) {
                            return;
                        }
                        // Duration 0 is Toast.LENGTH_SHORT.
                        toast = Toast.makeText(fragment.getContext(), validationError.text, 0);
                    } else {
                        toast = Toast.makeText(fragment.getContext(), fragment.getString(R.string.login_error_fail), 0);
                    }
                    toast.show();
                    return;
                }
                // Loading results and any other Resource type are ignored.
                if (resource instanceof LoadingResult) return;
                return;
            }
        }
    }
}
