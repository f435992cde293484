package app.imagetarget;

import android.graphics.drawable.Drawable;

import imagelifecycle.LifecycleCallbacks;
import imagerequest.ImageRequest;
import imagetransition.ImageTransition;

/**
 * A target that receives a loaded resource and the drawables shown while loading.
 *
 * @param <R> The type of resource that this {@link Target} will receive.
 */
public interface Target<R> extends LifecycleCallbacks {
    void onLoadStarted(Drawable placeholder);

    void onLoadFailed(Drawable errorDrawable);

    void onLoadCleared(Drawable placeholder);

    /**
     * The transition may be null, in which case ImageViewTarget sets the resource itself.
     */
    void onResourceReady(R resource, ImageTransition<? super R> transition);

    /**
     * BaseTarget answers through cb immediately; removeCallback cancels an answer that has not yet
     * been given.
     */
    void getSize(SizeCallback cb);

    void removeCallback(SizeCallback cb);

    /**
     * Returns the request that has been previously passed to {@link #setRequest(ImageRequest)}.
     */
    ImageRequest getRequest();

    /**
     * Stored by the target so that getRequest can return it later.
     */
    void setRequest(ImageRequest request);
}
