/*
 * Holds the profile home's views: the picture, text for name, company, job title, address, e-mail
 * and phone, the login e-mail and password text with a password section, and two buttons,
 * editGeneral and editLogin. The constructor assigns each argument to the field in the same
 * position. There is no getRoot, so the root is taken from swipeRefreshLayout.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;

/**
 * View binding of the profile home (layout event_profile_home_fragment); the root is the swipe
 * layout.
 */
public final class HomeBinding {
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final ImageView profileImage;
    public final TextView nameText;
    public final TextView companyText;
    public final TextView jobTitleText;
    public final TextView addressText;
    public final TextView emailText;
    public final TextView phoneText;
    public final TextView loginEmailText;
    public final TextView passwordText;
    public final LinearLayout passwordLayout;
    public final MaterialButton editGeneral;
    public final MaterialButton editLogin;

    /**
     * Eight of the arguments are TextView, so swapping two compiles and shows, for example, the
     * phone number in the e-mail line.
     */
    public HomeBinding(SwipeRefreshLayout swipeRefreshLayout, ImageView profileImage, TextView nameText,
            TextView companyText, TextView jobTitleText, TextView addressText, TextView emailText,
            TextView phoneText, TextView loginEmailText, TextView passwordText, LinearLayout passwordLayout,
            MaterialButton editGeneral, MaterialButton editLogin) {
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.profileImage = profileImage;
        this.nameText = nameText;
        this.companyText = companyText;
        this.jobTitleText = jobTitleText;
        this.addressText = addressText;
        this.emailText = emailText;
        this.phoneText = phoneText;
        this.loginEmailText = loginEmailText;
        this.passwordText = passwordText;
        this.passwordLayout = passwordLayout;
        this.editGeneral = editGeneral;
        this.editLogin = editLogin;
    }
}
