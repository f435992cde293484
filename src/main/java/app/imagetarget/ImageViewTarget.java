package app.imagetarget;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Base {@link Target} for showing loaded resources in {@link ImageView}s. Resources that are
 * {@link Animatable} are started when set and follow the target's start and stop calls.
 *
 * @param <Z> The type of resource subclasses will display.
 * @see DrawableImageViewTarget
 * @see BitmapImageViewTarget
 */
public abstract class ImageViewTarget<Z> extends ViewTarget<ImageView, Z> implements Transition.ViewAdapter {

    public Animatable animatable;

    public ImageViewTarget(ImageView view) {
        super(view);
    }

    @Override
    public Drawable getCurrentDrawable() {
        return view.getDrawable();
    }

    @Override
    public void setDrawable(Drawable drawable) {
        view.setImageDrawable(drawable);
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        // Clearing first drops the old resource and its animatable reference; the placeholder is
        // then set last, so it is what stays shown.
        setResourceInternal(null);
        ((ImageView) view).setImageDrawable(placeholder);

    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        setResourceInternal(null);
        ((ImageView) view).setImageDrawable(errorDrawable);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        // Stops any pending size callbacks and the running animation before the view is reset.
        super.onLoadCleared(placeholder);
        Animatable animatable = this.animatable;
        if (animatable != null) {
            animatable.stop();
        }
        setResourceInternal(null);
        ((ImageView) view).setImageDrawable(placeholder);
    }

    // Sets the resource directly unless the transition has applied it.
    @Override
    public void onResourceReady(Z resource, Transition<? super Z> transition) {
        // A transition that returns true has already put the resource in the view, so only the
        // animatable tracking is updated.
        if (transition == null || !transition.transition(resource, this)) {
            setResourceInternal(resource);
        } else {
            maybeUpdateAnimatable(resource);
        }
    }

    @Override
    public void onStart() {
        Animatable animatable = this.animatable;
        if (animatable != null) {
            animatable.start();
        }
    }

    @Override
    public void onStop() {
        Animatable animatable = this.animatable;
        if (animatable != null) {
            animatable.stop();
        }
    }

    public final void setResourceInternal(Z resource) {
        setResource(resource);
        maybeUpdateAnimatable(resource);
    }

    /**
     * Any animatable resource is started at once, and onStart and onStop then control it; a
     * non-animatable resource clears the reference.
     */
    private void maybeUpdateAnimatable(Z resource) {
        if (resource instanceof Animatable) {
            animatable = (Animatable) resource;
            animatable.start();
        } else {
            animatable = null;
        }
    }

    /**
     * Subclasses should implement this to load the given resource into the view.
     *
     * @param resource The loaded resource.
     */
    public abstract void setResource(Z resource);
}
