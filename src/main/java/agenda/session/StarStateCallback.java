/*
 * Applies a starred result to the clicked view. When that view is an ImageView, it stores the
 * Boolean in the same tag StarClickListener reads and switches between the marked and unmarked
 * star images.
 */
package agenda.session;

import android.view.View;
import android.widget.ImageView;

import com.ralrolor.android.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Shows the new starred state on the clicked star image.
 */
public final class StarStateCallback extends Lambda implements Function1 {

    public final View view;
    public final SessionListAdapter.SessionViewHolder adapter;

    public StarStateCallback(View view, SessionListAdapter.SessionViewHolder adapter) {
        super(1);
        this.view = view;
        this.adapter = adapter;
    }

    @Override
    public Object invoke(Object o) {
        // The argument is unboxed here, so a null or non-Boolean result throws.
        boolean update = (Boolean) o;
        ImageView starImageView = view instanceof ImageView ? (ImageView) view : null;
        if (starImageView != null) {
            // Keeping the tag in step with the image means the next click inverts the state that
            // is actually shown.
            starImageView.setTag(R.integer.tag_image_is_starred, update);

            starImageView.setImageResource(
                    update
                            ? R.mipmap.ic_star_marked
                            : R.mipmap.ic_star_unmarked
            );
        }
        // Returns Unit because this object serves as a Kotlin Function1.
        return Unit.INSTANCE;
    }
}
