/*
 * Function that BreakClickListener passes to the star callback. When invoked with a starred value,
 * it writes that value onto the tapped view's tag and swaps in the marked or unmarked icon. This
 * keeps the tag in step with what BreakClickListener reads on the next tap.
 */
package agenda.session;

import android.view.View;
import android.widget.ImageView;

import com.ralrolor.android.R;

import kotlin.jvm.functions.Function1;

import java.util.Objects;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class StarTagUpdater extends Lambda implements Function1 {
    public final SessionListAdapter.BreakViewHolder holder;
    public final View view;

    public StarTagUpdater(View view, SessionListAdapter.BreakViewHolder breakViewHolder) {
        super(1);
        this.view = view;
        this.holder = breakViewHolder;
    }

    @Override
    public Object invoke(Object starredValue) {
        // Unboxing throws if the caller passes null or a non-Boolean.
        boolean starred = (Boolean) starredValue;
        // Views that are not an ImageView are ignored, just as BreakClickListener reads state only
        // from an ImageView.
        ImageView imageView = this.view instanceof ImageView ? (ImageView) this.view : null;
        if (imageView != null) {
            Objects.requireNonNull(this.holder);
            imageView.setTag(R.integer.tag_image_is_starred, Boolean.valueOf(starred));
            imageView.setImageResource(starred ? R.mipmap.ic_star_marked : R.mipmap.ic_star_unmarked);
        }
        return Unit.INSTANCE;
    }
}
