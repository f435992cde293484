/*
 * Builds the event screen's binding from a freshly inflated tree: inflate creates the views and
 * casts the root, then the private constructor finds each view by id once. Because the constructor
 * is private, instances come only from inflate, so every binding refers to a tree made from
 * event_activity. rootView and drawerLayout are the same DrawerLayout instance.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ralrolor.android.R;

/**
 * View binding of the event screen (layout event_activity): bottom tabs, tab host, drawer items and
 * the drawer header.
 */
public final class EventActivityBinding {
    public final DrawerLayout rootView;
    public final DrawerLayout drawerLayout;
    public final BottomNavigationView bottomNavigation;
    public final FragmentContainerView eventNavHostFragment;
    public final TextView drawerItemSponsors;
    public final TextView drawerItemProfile;
    public final TextView drawerItemLeaderboard;
    public final TextView drawerItemSettings;
    public final TextView drawerItemChange;
    public final TextView drawerItemLeave;
    public final ImageView profileImage;
    public final TextView attendeeName;
    public final TextView eventName;

    /**
     * findViewById returns null for an id absent from the tree, so a renamed or removed id shows
     * up later as a null field rather than failing here.
     */
    private EventActivityBinding(DrawerLayout rootView) {
        this.rootView = rootView;
        this.drawerLayout = rootView;
        this.bottomNavigation = rootView.findViewById(R.id.bottom_navigation);
        this.eventNavHostFragment = rootView.findViewById(R.id.event_nav_host_fragment);
        this.drawerItemSponsors = rootView.findViewById(R.id.drawer_item_sponsors);
        this.drawerItemProfile = rootView.findViewById(R.id.drawer_item_profile);
        this.drawerItemLeaderboard = rootView.findViewById(R.id.drawer_item_leaderboard);
        this.drawerItemSettings = rootView.findViewById(R.id.drawer_item_settings);
        this.drawerItemChange = rootView.findViewById(R.id.drawer_item_change);
        this.drawerItemLeave = rootView.findViewById(R.id.drawer_item_leave);
        this.profileImage = rootView.findViewById(R.id.profile_image);
        this.attendeeName = rootView.findViewById(R.id.attendee_name);
        this.eventName = rootView.findViewById(R.id.event_name);
    }

    public DrawerLayout getRoot() {
        return rootView;
    }

    public static EventActivityBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the inflated root is not added anywhere; the
        // caller must set getRoot() as the content view itself.
        View root = inflater.inflate(R.layout.event_activity, null, false);
        // The cast throws ClassCastException if the layout's root element is not a DrawerLayout.
        return new EventActivityBinding((DrawerLayout) root);
    }
}
