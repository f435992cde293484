/*
 * A plain holder for the views of the home screen, so code reads fields instead of searching the
 * view tree again. All fields are final and set only by the constructor, and each one has its own
 * type, so a wrong argument order fails to compile.
 */
package app.binding;

import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.ralrolor.android.ui.event.home.screen.WidgetLayout;

/**
 * Views of event_home_screen_fragment, found by ScreenFragment.onCreateView.
 */
public final class ScreenBinding {
    public final CoordinatorLayout rootView;
    public final AppBarLayout appBar;
    public final ImageView backgroundImage;
    /**
     * The refresh container that wraps the widget area; the pull gesture and its spinner belong to
     * this view.
     */
    public final SwipeRefreshLayout swipeRefresh;
    public final MaterialToolbar toolbar;
    public final WidgetLayout layoutWidgets;

    public ScreenBinding(CoordinatorLayout rootView, AppBarLayout appBar, ImageView backgroundImage,
                         SwipeRefreshLayout swipeRefresh, MaterialToolbar toolbar, WidgetLayout layoutWidgets) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.backgroundImage = backgroundImage;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
        this.layoutWidgets = layoutWidgets;
    }

    /**
     * Returns the same object as rootView, mirroring the getRoot accessor of generated
     * view-binding classes.
     */
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
