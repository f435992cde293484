/*
 * Callback handed to the star-click handler. When it is invoked with the resulting starred state,
 * it writes that state into the clicked view's tag and swaps the star icon. This keeps the tag
 * that ItemClickListener reads in step with what is shown.
 */
package agenda.ui;

import android.view.View;
import android.widget.ImageView;

import com.ralrolor.android.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StarUpdateAction extends Lambda implements Function1 {
    public final View view;
    public final MyAgendaAdapter.EventViewHolder holder;

    @Override
    public Object invoke(Object result) {
        // A null result throws NullPointerException when it is unboxed.
        boolean starred = (Boolean) result;
        View view = this.view;
        ImageView imageView;
        // A view that is not an ImageView is left untouched, but the call still returns Unit.
        if (!(view instanceof ImageView)) {
            imageView = null;
        } else {
            imageView = (ImageView) view;
        }

        if (imageView != null) {
            imageView.setTag(R.integer.tag_image_is_starred, Boolean.valueOf(starred));
            imageView.setImageResource(starred ? R.mipmap.ic_star_marked : R.mipmap.ic_star_unmarked);
        }
        return Unit.INSTANCE;
    }

    public StarUpdateAction(View view, MyAgendaAdapter.EventViewHolder holder) {
        super(1);
        this.view = view;
        this.holder = holder;
    }

}
