/*
 * Holds the edit-login screen's views: the email text and three password inputs, each paired with
 * the TextInputLayout that wraps it. All fields are final and set once by the constructor.
 */
package bindings;

import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding of the edit-login screen (layout event_profile_edit_login_fragment). It binds one
 * layout, so variant, the layout variant the fragment switches on, is always 0.
 */
public final class EditGeneralBinding {
    /**
     * Fixed at 0 for every instance and not a constructor argument, so code that switches on it
     * always takes the 0 branch.
     */
    public final int variant = 0;
    public final ScrollView root;
    public final TextView email;
    public final LinearLayout main;
    /**
     * Each edit text holds the typed value, while its paired layout is where hints and error
     * messages are shown.
     */
    public final TextInputEditText passwordCurrent;
    public final TextInputLayout passwordCurrentLayout;
    public final TextInputEditText passwordNew1;
    public final TextInputLayout passwordNew1Layout;
    public final TextInputEditText passwordNew2;
    public final TextInputLayout passwordNew2Layout;

    public EditGeneralBinding(ScrollView root, TextView email, LinearLayout main,
            TextInputEditText passwordCurrent, TextInputLayout passwordCurrentLayout,
            TextInputEditText passwordNew1, TextInputLayout passwordNew1Layout,
            TextInputEditText passwordNew2, TextInputLayout passwordNew2Layout) {
        this.root = root;
        this.email = email;
        this.main = main;
        this.passwordCurrent = passwordCurrent;
        this.passwordCurrentLayout = passwordCurrentLayout;
        this.passwordNew1 = passwordNew1;
        this.passwordNew1Layout = passwordNew1Layout;
        this.passwordNew2 = passwordNew2;
        this.passwordNew2Layout = passwordNew2Layout;
    }
}
