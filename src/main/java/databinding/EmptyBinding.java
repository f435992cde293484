/*
 * Keeps only the empty-state ConstraintLayout and returns it from getRoot; it has no child views
 * to bind.
 */
package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Root of event_agenda_my_agenda_empty.
 */
public final class EmptyBinding {
    public final ConstraintLayout root;

    public EmptyBinding(ConstraintLayout root, int layout) {
        this.root = root;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
