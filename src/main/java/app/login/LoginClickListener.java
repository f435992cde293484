/*
 * Handles login-screen clicks, choosing behaviour by the type given at construction. Type 0 reads
 * the password field. If text exists, it starts a login call on the IO dispatcher and sends the
 * results to a LoginObserver of type 1. If no text can be read, it shows an invalid-password
 * toast. Every other type opens the event's reset-login page over https.
 */
package app.login;

import android.net.Uri;
import android.text.Editable;
import android.view.View;
import android.widget.Toast;

import app.util.AndroidUtils;
import app.util.CoroutineLauncher;

import com.ralrolor.android.R;
import com.ralrolor.android.ui.activation.login.LoginFragment;
import com.google.android.material.textfield.TextInputEditText;

import databinding.ActivationLoginFragmentBinding;
import kotlinx.coroutines.Dispatchers;

public final class LoginClickListener implements View.OnClickListener {
    public final int type;
    public final LoginFragment fragment;

    public LoginClickListener(LoginFragment loginFragment, int type) {
        this.type = type;
        this.fragment = loginFragment;
    }

    @Override
    public final void onClick(View view) {
        // Any type other than 0 falls to the default branch, so only 0 attempts a login.
        switch (this.type) {
            case 0: {
                LoginFragment fragment = this.fragment;
                ActivationLoginFragmentBinding binding = fragment.binding;
                // The password stays null when the binding, the input or its text is missing. An
                // empty field gives "" and still counts as present.
                String password = null;
                if (binding != null) {
                    TextInputEditText passwordInput = (TextInputEditText) binding.passwordInput;
                    if (passwordInput != null) {
                        Editable text = passwordInput.getText();
                        if (text != null) {
                            password = text.toString();
                        }
                    }
                }
                int hasPassword;
                if (password != null) {
                    hasPassword = 1;
                } else {
                    hasPassword = 0;
                }
                if (hasPassword == 1) {
                    LoginViewModel viewModel = fragment.getViewModel();
                    String eventDomain = fragment.getArgs().eventDomain;
                    String activationCode = fragment.getArgs().activationCode;
                    // The event domain and activation code come from the fragment's navigation
                    // args. The observer is bound to the view lifecycle owner, so LiveData stops
                    // delivering once that view is destroyed.
                    CoroutineLauncher.liveData(Dispatchers.getIO(), 0L, new LoginAction(viewModel, eventDomain, activationCode, password, null), 2).observe(fragment.getViewLifecycleOwner(), new LoginObserver(fragment, 1));
                } else if (hasPassword == 0) {
                    // Duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(fragment.getContext(), fragment.getString(R.string.register_error_password_invalid), 0).show();
                }
                return;
            }
            default: {
                LoginFragment fragment = this.fragment;
                // The address is built from eventDomain alone, so that argument must be set;
                // fromBundle rejects a missing or null one.
                Uri uri = Uri.parse("https://" + fragment.getArgs().eventDomain + "/resetlogin/");
                AndroidUtils.startViewIntent(fragment, uri);
                return;
            }
        }
    }
}
