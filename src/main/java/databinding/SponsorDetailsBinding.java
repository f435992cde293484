/*
 * Holds the sponsor detail screen: a logo image, a title, a description, and e-mail, phone and
 * website, each as a text view with its own LinearLayout. Field names differ from parameter names,
 * so reading a field means mapping it back to its argument: levelAndBooth is stored in titleView,
 * image in logoImage and swipeRefresh in refreshLayout.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** View binding of event_sponsors_sponsor_details_fragment. */
public final class SponsorDetailsBinding {
    public final SwipeRefreshLayout root;
    public final TextView descriptionView;
    public final TextView emailView;
    public final LinearLayout emailLayout;
    public final ImageView logoImage;
    public final TextView titleView;
    public final ScrollView main;
    public final TextView phoneView;
    public final LinearLayout phoneLayout;
    public final SwipeRefreshLayout refreshLayout;
    public final TextView websiteView;
    public final LinearLayout websiteLayout;

    /**
     * Each contact item arrives as a text view plus its LinearLayout, which gives separate handles
     * for the value and for the whole row around it.
     */
    public SponsorDetailsBinding(SwipeRefreshLayout root, TextView description, TextView email, LinearLayout emailLayout,
            ImageView image, TextView levelAndBooth, ScrollView main, TextView phone, LinearLayout phoneLayout,
            SwipeRefreshLayout swipeRefresh, TextView website, LinearLayout websiteLayout) {
        this.root = root;
        this.descriptionView = description;
        this.emailView = email;
        this.emailLayout = emailLayout;
        this.logoImage = image;
        this.titleView = levelAndBooth;
        this.main = main;
        this.phoneView = phone;
        this.phoneLayout = phoneLayout;
        this.refreshLayout = swipeRefresh;
        this.websiteView = website;
        this.websiteLayout = websiteLayout;
    }
}
