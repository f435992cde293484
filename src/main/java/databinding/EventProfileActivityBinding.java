/*
 * Holds the profile activity's coordinator root, app bar, toolbar and navigation host container;
 * getRoot returns the coordinator layout.
 */
package databinding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * View binding of the profile screen (layout event_profile_activity): app bar, toolbar and the host
 * of the profile graph.
 */
public final class EventProfileActivityBinding {
    public final CoordinatorLayout rootView;
    public final AppBarLayout appBar;
    public final FragmentContainerView navHostFragment;
    public final MaterialToolbar toolbar;

    /**
     * Callers must pass views already found in an inflated layout; unlike EventActivityBinding,
     * this class does no inflating or lookup of its own.
     */
    public EventProfileActivityBinding(CoordinatorLayout rootView, AppBarLayout appBar,
            FragmentContainerView navHostFragment, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.navHostFragment = navHostFragment;
        this.toolbar = toolbar;
    }

    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
