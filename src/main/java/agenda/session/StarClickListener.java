/*
 * Routes clicks from a session row's view holder to that holder's callbacks, treating the item as
 * a SessionEntry. For a star click, it reads the current starred flag kept as a view tag and
 * requests the opposite state. It also passes a StarStateCallback, so the image can be redrawn
 * with the result.
 */
package agenda.session;

import android.view.View;
import android.widget.ImageView;

import com.ralrolor.android.R;

/**
 * Handles a click on a session row (mode 0) or on its star (any other mode).
 */
public final class StarClickListener implements View.OnClickListener {

        public final int mode;
        public final SessionListAdapter.SessionViewHolder adapter;
        public final SessionListItem item;

        public StarClickListener(SessionListAdapter.SessionViewHolder adapter,
                                 SessionListItem item, int mode) {
            this.mode = mode;
            this.adapter = adapter;
            this.item = item;
        }

        @Override
        public void onClick(View view) {
            switch (mode) {
                case 0:
                    // The item is cast to SessionEntry, so any other kind of list item throws a
                    // ClassCastException here.
                    adapter.onOptionClick.invoke(((SessionEntry) item).data);
                    return;
                default:
                    ImageView imageView = view instanceof ImageView ? (ImageView) view : null;
                    // If the tag is absent or is not a Boolean, the star counts as unstarred and
                    // the request is to star it. If the view is not an ImageView, update stays
                    // false and the request is to unstar it.
                    boolean update = false;
                    if (imageView != null) {
                        Object tag = imageView.getTag(R.integer.tag_image_is_starred);
                        Boolean isMarked = tag instanceof Boolean ? (Boolean) tag : null;
                        if (isMarked != null) {
                            update = isMarked;
                        }
                        update = !update;
                    }
                    adapter.onStarClick.invoke(((SessionEntry) item).data,
                            update,
                            new StarStateCallback(view, adapter)
                    );
                    return;
            }
        }
}
