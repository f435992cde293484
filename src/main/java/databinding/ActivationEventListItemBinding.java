/*
 * Holds one event row's card and its dates and name text views in final fields, all set once by
 * the constructor.
 */
package databinding;

import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

/**
 * Views of activation_event_list_item, found by EventListAdapter.
 */
public final class ActivationEventListItemBinding {
    public final MaterialCardView root;
    public final TextView dates;
    public final TextView name;

    public ActivationEventListItemBinding(MaterialCardView root, TextView dates, TextView name) {
        this.root = root;
        this.dates = dates;
        this.name = name;
    }
}
