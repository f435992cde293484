package app.imagetarget;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * A {@link Target} for loading {@link Drawable}s into {@link ImageView}s.
 */
public class DrawableImageViewTarget extends ImageViewTarget<Drawable> {

    public DrawableImageViewTarget(ImageView view) {
        super(view);
    }

    /**
     * A null drawable, passed when loads start, fail or clear, empties the view.
     */
    @Override
    public void setResource(Drawable resource) {
        ((ImageView) view).setImageDrawable(resource);
    }
}
