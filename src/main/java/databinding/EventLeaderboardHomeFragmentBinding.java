/*
 * Holds the leaderboard home's views: the profile image, an about section with its text, and the
 * two buttons overall and myPoints. The constructor only stores its arguments. There is no
 * getRoot, so the swipe layout is reached through its own field.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;

/** View binding of event_leaderboard_home_fragment; the root is the swipe layout. */
public final class EventLeaderboardHomeFragmentBinding {
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final ImageView profileImage;
    public final LinearLayout aboutLayout;
    public final TextView aboutText;
    public final MaterialButton overall;
    public final MaterialButton myPoints;

    public EventLeaderboardHomeFragmentBinding(SwipeRefreshLayout swipeRefreshLayout, ImageView profileImage,
            LinearLayout aboutLayout, TextView aboutText, MaterialButton overall, MaterialButton myPoints) {
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.profileImage = profileImage;
        this.aboutLayout = aboutLayout;
        this.aboutText = aboutText;
        this.overall = overall;
        this.myPoints = myPoints;
    }
}
