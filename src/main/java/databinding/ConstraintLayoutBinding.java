/*
 * Holds only a root ConstraintLayout with no child references; getRoot returns that same instance
 * for the caller to attach or display.
 */
package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of a layout that is a bare ConstraintLayout (event_chat_chat_list_empty). The int
 * argument is unused.
 */
public final class ConstraintLayoutBinding {
    public final ConstraintLayout rootView;

    public ConstraintLayoutBinding(ConstraintLayout rootView, int unused) {
        this.rootView = rootView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
