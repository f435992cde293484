/*
 * Holds a card and its single text view; getRoot returns the same card stored in rootView, the
 * view to add to a parent.
 */
package databinding;

import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

/**
 * View binding of a card holding one text (event_chat_chat_list_item). The int argument is unused.
 */
public final class CardTextBinding {
    public final MaterialCardView rootView;
    public final TextView textView;

    public CardTextBinding(MaterialCardView rootView, TextView textView, int unused) {
        this.rootView = rootView;
        this.textView = textView;
    }

    /**
     * Returns the stored card reference itself.
     */
    public MaterialCardView getRoot() {
        return rootView;
    }
}
