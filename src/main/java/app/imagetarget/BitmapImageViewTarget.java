package app.imagetarget;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * A {@link Target} for loading {@link Bitmap}s into {@link ImageView}s.
 */
public class BitmapImageViewTarget extends ImageViewTarget<Bitmap> {
    public BitmapImageViewTarget(ImageView view) {
        super(view);
    }

    /**
     * A null bitmap, passed when loads start, fail or clear, empties the view.
     */
    @Override
    public void setResource(Bitmap resource) {
        ((ImageView) view).setImageBitmap(resource);
    }
}
