/*
 * Wraps the root of the overall leaderboard's empty state. The constructor drops its int argument,
 * and getRoot returns the stored view.
 */
package bindings;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of event_leaderboard_overall_list_empty. The int argument is unused. */
public final class EmptyListBinding {
    public final ConstraintLayout rootView;

    public EmptyListBinding(ConstraintLayout rootView, int unused) {
        this.rootView = rootView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
