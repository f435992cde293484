/*
 * Handles clicks on a break row. Kind 0 sends the row's SessionData to the holder's option
 * callback. Any other kind computes the toggled starred state and sends it to the holder's star
 * callback. The adapter creates two instances per bind, kind 0 on the row root and kind 1 on the
 * star image, so the captured item is the BreakEntry bound at that moment.
 */
package agenda.session;

import android.view.View;
import android.widget.ImageView;

import com.ralrolor.android.R;

import kotlin.jvm.internal.Intrinsics;

public final class BreakClickListener implements View.OnClickListener {

    public final SessionListAdapter.BreakViewHolder holder;
    public final SessionListItem item;
    public final int kind;

    public BreakClickListener(SessionListAdapter.BreakViewHolder breakViewHolder, SessionListItem sessionListItem, int kind) {
        this.kind = kind;
        this.holder = breakViewHolder;
        this.item = sessionListItem;
    }

    @Override
    public final void onClick(View view) {
        // kind 0 is the row click, anything else the star toggle
        switch (kind) {
            case 0:
                SessionListAdapter.BreakViewHolder optionHolder = this.holder;
                SessionListItem optionItem = this.item;
                Intrinsics.checkNotNullParameter(optionHolder, "this$0");
                Intrinsics.checkNotNullParameter(optionItem, "$item");
                // The cast holds because the adapter attaches this listener only after checking
                // that the item is a BreakEntry; any other item would throw ClassCastException
                // here.
                optionHolder.onOptionClick.invoke(((BreakEntry) optionItem).data);
                break;
            default:
                SessionListAdapter.BreakViewHolder starHolder = this.holder;
                SessionListItem starItem = this.item;
                Intrinsics.checkNotNullParameter(starHolder, "this$0");
                Intrinsics.checkNotNullParameter(starItem, "$item");
                // Stays false when the clicked view is not an ImageView, so such a click asks the
                // callback to unstar.
                boolean newStarred = false;
                ImageView imageView = view instanceof ImageView ? (ImageView) view : null;
                if (imageView != null) {
                    Object tag = imageView.getTag(R.integer.tag_image_is_starred);
                    Boolean currentStarred = tag instanceof Boolean ? (Boolean) tag : null;
                    // Reads the state that onBindViewHolder or StarTagUpdater last stored on the
                    // star. A missing or non-Boolean tag counts as unstarred, so a tag of true
                    // yields false and no tag yields true.
                    newStarred = !(currentStarred == null ? false : currentStarred.booleanValue());
                }
                // Nothing here changes the icon; the updater lets the star callback write the
                // confirmed state back onto this view's tag and image.
                starHolder.onStarClick.invoke(((BreakEntry) starItem).data, Boolean.valueOf(newStarred), new StarTagUpdater(view, starHolder));
                break;
        }
    }
}
