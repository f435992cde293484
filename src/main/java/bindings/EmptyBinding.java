/*
 * Wraps the root of the sponsor list's empty state. getRoot returns that same view, and the
 * constructor discards its int argument.
 */
package bindings;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of event_sponsors_sponsor_list_empty. The int argument is unused. */
public final class EmptyBinding {
    public final ConstraintLayout rootView;

    public EmptyBinding(ConstraintLayout rootView, int unused) {
        this.rootView = rootView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
