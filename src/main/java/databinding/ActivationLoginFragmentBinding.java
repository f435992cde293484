/*
 * Holds the login screen's views in final fields: name and e-mail displays, the password input
 * with its layout, the login button and the forgot-password text. The constructor copies each
 * argument as given and does no lookup or check, so a null passed in stays null.
 */
package databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of activation_login_fragment, found by LoginFragment.
 */
public final class ActivationLoginFragmentBinding {
    public final ConstraintLayout root;
    public final TextView forgotPassword;
    public final MaterialButton loginButton;
    public final ConstraintLayout main;
    public final TextInputEditText passwordInput;
    public final TextInputLayout passwordLayout;
    public final TextView emailView;
    public final TextView nameView;

    /**
     * root and main are both ConstraintLayout, so only the argument order keeps them apart.
     */
    public ActivationLoginFragmentBinding(ConstraintLayout root, TextView forgotPassword, MaterialButton loginButton, ConstraintLayout main, TextInputEditText passwordInput, TextInputLayout passwordLayout, TextView emailView, TextView nameView) {
        this.root = root;
        this.forgotPassword = forgotPassword;
        this.loginButton = loginButton;
        this.main = main;
        this.passwordInput = passwordInput;
        this.passwordLayout = passwordLayout;
        this.emailView = emailView;
        this.nameView = nameView;
    }
}
