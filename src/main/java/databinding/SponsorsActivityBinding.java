/*
 * Holds an activity's coordinator root, app bar, toolbar and navigation host container. One class
 * serves every activity layout that has these four views; getRoot returns the coordinator root,
 * and the constructor only assigns.
 */
package databinding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * View binding of an activity layout made of an app bar with a toolbar and a navigation host
 * (event_sponsors_activity, event_leaderboard_activity). The int argument is unused.
 */
public final class SponsorsActivityBinding {
    public final CoordinatorLayout rootView;
    public final AppBarLayout appBarLayout;
    public final FragmentContainerView navHostFragment;
    public final MaterialToolbar toolbar;

    public SponsorsActivityBinding(CoordinatorLayout rootView, AppBarLayout appBarLayout,
            FragmentContainerView navHostFragment, MaterialToolbar toolbar, int unused) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.navHostFragment = navHostFragment;
        this.toolbar = toolbar;
    }

    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
