/*
 * Keeps the registration screen's views in final fields: logo, title, user name and e-mail, two
 * password inputs with their layouts, the terms text with its scrolling container, and the
 * register button. The constructor assigns each argument to its field and nothing else, so the
 * binding holds exactly what the caller found.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of activation_register_fragment, found by RegisterFragment. passwordGroup and
 * confirmGroup are the layouts around the two password fields.
 */
public final class ActivationRegisterFragmentBinding {
    public final ConstraintLayout root;
    public final ImageView logo;
    public final ConstraintLayout main;
    /**
     * Each TextInputEditText has its TextInputLayout as a separate field: the text is read from
     * the input, while the Material layout is the view that carries hint and error display.
     */
    public final TextInputEditText password1;
    public final TextInputLayout passwordGroup;
    public final TextInputEditText password2;
    public final TextInputLayout confirmGroup;
    public final MaterialButton registerButton;
    public final TextView terms;
    public final NestedScrollView termsLayout;
    public final TextView title;
    public final TextView userEmail;
    public final TextView userName;

    /**
     * Argument order must match field order; password1 and password2, and passwordGroup and
     * confirmGroup, have equal types, so swapping either pair still compiles and mixes up the
     * fields.
     */
    public ActivationRegisterFragmentBinding(ConstraintLayout root, ImageView logo, ConstraintLayout main, TextInputEditText password1, TextInputLayout passwordGroup, TextInputEditText password2, TextInputLayout confirmGroup, MaterialButton registerButton, TextView terms, NestedScrollView termsLayout, TextView title, TextView userEmail, TextView userName) {
        this.root = root;
        this.logo = logo;
        this.main = main;
        this.password1 = password1;
        this.passwordGroup = passwordGroup;
        this.password2 = password2;
        this.confirmGroup = confirmGroup;
        this.registerButton = registerButton;
        this.terms = terms;
        this.termsLayout = termsLayout;
        this.title = title;
        this.userEmail = userEmail;
        this.userName = userName;
    }
}
