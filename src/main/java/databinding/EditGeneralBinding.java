/*
 * Holds the general-profile editor's views: text inputs for name, company, job title, address,
 * e-mail and phone inside a LinearLayout within a ScrollView, plus a progress indicator for
 * saving. The constructor copies each argument into a final field, so the binding is fixed once
 * built.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;

/**
 * View binding of the edit-general screen (layout event_profile_edit_general_fragment). It binds one
 * layout, so type, the layout variant the fragment switches on, is always 0.
 */
public final class EditGeneralBinding {
    /**
     * Being final with an initializer, type is set before the constructor body runs, and no
     * constructor argument can change it.
     */
    public final int type = 0;
    public final ScrollView root;
    public final TextInputEditText companyName;
    public final TextInputEditText jobTitle;
    public final LinearLayout main;
    public final LinearProgressIndicator saving;
    public final TextInputEditText userAddress;
    public final TextInputEditText userEmail;
    public final TextInputEditText userName;
    public final TextInputEditText userPhone;

    /**
     * Six of the nine arguments are TextInputEditText, so their order alone decides which field
     * gets which input.
     */
    public EditGeneralBinding(ScrollView root, TextInputEditText companyName, TextInputEditText jobTitle,
            LinearLayout main, LinearProgressIndicator saving, TextInputEditText userAddress,
            TextInputEditText userEmail, TextInputEditText userName, TextInputEditText userPhone) {
        this.root = root;
        this.companyName = companyName;
        this.jobTitle = jobTitle;
        this.main = main;
        this.saving = saving;
        this.userAddress = userAddress;
        this.userEmail = userEmail;
        this.userName = userName;
        this.userPhone = userPhone;
    }
}
