/*
 * Routes clicks on an agenda event row to callbacks held by its view holder. Kind 0, set on the
 * row body, hands the item to the option callback; any other kind treats the click as a star
 * toggle. The star path reads the shown state from the view's tag, flips it and passes a
 * StarUpdateAction so the callback can repaint the star later.
 */
package agenda.ui;

import android.view.View;
import android.widget.ImageView;

import com.ralrolor.android.R;

public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final MyAgendaAdapter.EventViewHolder viewHolder;
    public final AgendaRow item;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // The cast holds because the adapter attaches these listeners only after checking
                // the row is an ItemRow.
                this.viewHolder.onOptionClick.invoke(((ItemRow) this.item).data);
                return;
            default: {
                // A view that is not an ImageView skips the flip, so false is reported.
                ImageView imageView = view instanceof ImageView ? (ImageView) view : null;
                boolean starred = false;
                if (imageView != null) {
                    Object tag = imageView.getTag(R.integer.tag_image_is_starred);
                    Boolean current = tag instanceof Boolean ? (Boolean) tag : null;
                    if (current != null) {
                        starred = current;
                    }
                    // A tag of true gives false; a missing or non-Boolean tag counts as false and
                    // gives true.
                    starred ^= true;
                }
                this.viewHolder.onStarClick.invoke(((ItemRow) this.item).data, starred,
                        new StarUpdateAction(view, this.viewHolder));
                return;
            }
        }
    }

    public ItemClickListener(MyAgendaAdapter.EventViewHolder viewHolder, AgendaRow item, int kind) {
        this.kind = kind;
        this.viewHolder = viewHolder;
        this.item = item;
    }

}
