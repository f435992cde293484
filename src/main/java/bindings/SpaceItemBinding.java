/*
 * Wraps a layout made of a single view, such as a list space or divider. getRoot returns that
 * view, and the int argument is dropped.
 */
package bindings;

import android.view.View;

/** View binding of a layout that is a single View (list spaces and dividers). The int argument is unused. */
public final class SpaceItemBinding {
    public final View rootView;

    public SpaceItemBinding(View rootView, int unused) {
        this.rootView = rootView;
    }

    public View getRoot() {
        return rootView;
    }
}
