/*
 * Stores only the row's root, typed as plain View so any root type fits; getRoot returns it.
 */
package databinding;

import android.view.View;

/**
 * Root of a space or divider row layout of the agenda lists.
 */
public final class SpaceItemBinding {
    public final View root;

    public SpaceItemBinding(View root, int layout) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }
}
