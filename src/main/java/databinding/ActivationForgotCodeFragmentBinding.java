/*
 * Groups the views of the forgot-code screen into one immutable holder: an e-mail input with its
 * layout, a message, a progress bar and a resend button. The constructor only copies its arguments
 * into final fields, so the object never looks anything up and never changes after creation.
 */
package databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of activation_forgot_code_fragment, found by ForgotCodeFragment.
 */
public final class ActivationForgotCodeFragmentBinding {
    public final ConstraintLayout root;
    public final TextInputEditText emailField;
    public final TextInputLayout emailLayout;
    public final ConstraintLayout main;
    public final TextView message;
    public final LinearProgressIndicator progressIndicator;
    public final MaterialButton resendButton;

    /**
     * Arguments land in fields by position, so root and main, which share a type, are told apart
     * only by the order the caller passes them.
     */
    public ActivationForgotCodeFragmentBinding(ConstraintLayout root, TextInputEditText emailField, TextInputLayout emailLayout, ConstraintLayout main, TextView message, LinearProgressIndicator progressIndicator, MaterialButton resendButton) {
        this.root = root;
        this.emailField = emailField;
        this.emailLayout = emailLayout;
        this.main = main;
        this.message = message;
        this.progressIndicator = progressIndicator;
        this.resendButton = resendButton;
    }
}
