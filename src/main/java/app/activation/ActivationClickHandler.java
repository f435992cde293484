package app.activation;

import android.text.Editable;
import android.util.Patterns;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import com.ralrolor.android.R;
import com.ralrolor.android.ui.activation.forgotCode.ForgotCodeFragment;
import com.ralrolor.android.ui.activation.register.RegisterFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;

import databinding.ActivationForgotCodeFragmentBinding;
import databinding.ActivationRegisterFragmentBinding;
import callbacks.ForgotCodeObserver;
import forgotcode.ForgotCodeViewModel;
import forgotcode.SendMailBlock;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;
import app.helpers.EventDataObserver;
import app.util.CoroutineLauncher;
import app.activation.register.CreateAccountCoroutine;
import app.activation.register.EventViewModel;

import java.util.Objects;

/**
 * The activation screens' part of ClickHandler (modes 0 to 2): the event row, the forgot-code
 * resend button and the register button.
 */
public final class ActivationClickHandler implements View.OnClickListener {
    // Selects which target's click behaviour runs.
    public final int mode;
    public final Object target;

    @Override
    public final void onClick(View view) {
        MaterialButton materialButton = null;
        switch (this.mode) {
            case 0: {
                EventListAdapter.EventViewHolder eventViewHolder = (EventListAdapter.EventViewHolder) this.target;
                Intrinsics.checkNotNullParameter(eventViewHolder, "this$0");
                EventItem selectedItem = eventViewHolder.selectedItem;
                // A holder that has not been bound yet has no item, so the click is ignored.
                if (selectedItem != null) {
                    eventViewHolder.onOptionClickListener.invoke(selectedItem);
                }
                return;
            }
            case 1: {
                ForgotCodeFragment forgotCodeFragment = (ForgotCodeFragment) this.target;
                int defaultState = ForgotCodeFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(forgotCodeFragment, "this$0");
                ActivationForgotCodeFragmentBinding binding = forgotCodeFragment.binding;
                TextInputEditText editText;
                Editable text;
                // email is null when the binding is gone, the input is missing or its text is
                // null. A null, empty or malformed address is not sent.
                String email = (binding == null || (editText = (TextInputEditText) binding.emailField) == null || (text = editText.getText()) == null) ? null : text.toString();
                boolean hasEmail;
                if (email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    hasEmail = true;
                } else {
                    hasEmail = false;
                }
                if (hasEmail) {
                    ActivationForgotCodeFragmentBinding binding2 = forgotCodeFragment.binding;
                    ProgressBar progressBar;
                    if (binding2 == null) {
                        progressBar = null;
                    } else {
                        progressBar = (LinearProgressIndicator) binding2.progressIndicator;
                    }
                    // The progress bar is shown before the request starts (0 is View.VISIBLE).
                    // This is skipped once the view binding is gone.
                    if (progressBar != null) {
                        progressBar.setVisibility(0);
                    }
                    ForgotCodeViewModel viewModel = (ForgotCodeViewModel) forgotCodeFragment.viewModel.getValue();
                    Objects.requireNonNull(viewModel);
                    Intrinsics.checkNotNullParameter(email, "email");
                    // The mail request runs on the background dispatcher. Its result goes to
                    // ForgotCodeObserver, bound to the view's lifecycle owner rather than the
                    // fragment's.
                    CoroutineLauncher.liveData(Dispatchers.getIO(), 0L, new SendMailBlock(viewModel, email, null), 2).observe(forgotCodeFragment.getViewLifecycleOwner(), new ForgotCodeObserver(forgotCodeFragment));
                } else if (!hasEmail) {
                    // An invalid email shows the invalid-email dialog, and no request is made.
                    String string = forgotCodeFragment.getString(R.string.forgot_code_email_invalid);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.forgot_code_email_invalid)");
                    forgotCodeFragment.showErrorDialog(string);
                }
                return;
            }
            case 2: {
                RegisterFragment registerFragment = (RegisterFragment) this.target;
                int defaultState = RegisterFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(registerFragment, "this$0");
                ActivationRegisterFragmentBinding binding3 = registerFragment.binding;
                AppCompatEditText editText2;
                Editable text2;
                // Each field reads as null when the binding, the input or its text is missing.
                String password = (binding3 == null || (editText2 = binding3.password1) == null || (text2 = editText2.getText()) == null) ? null : text2.toString();
                ActivationRegisterFragmentBinding binding4 = registerFragment.binding;
                String confirmation = null;
                AppCompatEditText editText3;
                Editable text3;
                if (!(binding4 == null || (editText3 = binding4.password2) == null || (text3 = editText3.getText()) == null)) {
                    confirmation = text3.toString();
                }
                // The non-null password check is needed because CreateAccountCoroutine takes the
                // password as required.
                boolean valid = registerFragment.isRegistrationValid(password, confirmation) && password != null;
                if (valid) {
                    EventViewModel viewModel = registerFragment.getViewModel();
                    String eventDomain = registerFragment.getArgs().eventDomain;
                    String activationCode = registerFragment.getArgs().activationCode;
                    Objects.requireNonNull(viewModel);
                    Intrinsics.checkNotNullParameter(eventDomain, "eventDomain");
                    Intrinsics.checkNotNullParameter(activationCode, "activationCode");
                    Intrinsics.checkNotNullParameter(password, "password");
                    // The observer receives the password along with the result.
                    CoroutineLauncher.liveData(Dispatchers.getIO(), 0L, new CreateAccountCoroutine(viewModel, eventDomain, activationCode, password, null), 2)
                            .observe(registerFragment.getViewLifecycleOwner(), new EventDataObserver(registerFragment, password));
                } else if (!valid) {
                    // Invalid input shows a short toast (duration 0) and disables the register
                    // button. Nothing here enables it again.
                    Toast.makeText(registerFragment.getContext(), registerFragment.getString(R.string.register_error_password_invalid), 0).show();
                    ActivationRegisterFragmentBinding binding5 = registerFragment.binding;
                    if (binding5 != null) {
                        materialButton = binding5.registerButton;
                    }
                    if (materialButton != null) {
                        materialButton.setEnabled(false);
                    }
                }
                return;
            }
        }
    }

    public ActivationClickHandler(ForgotCodeFragment target) {
        mode = 1;
        this.target = target;
    }

    public ActivationClickHandler(RegisterFragment target) {
        mode = 2;
        this.target = target;
    }

    /**
     * Constructor mode values must match the onClick cases.
     */
    public ActivationClickHandler(EventListAdapter.EventViewHolder target) {
        mode = 0;
        this.target = target;
    }
}
