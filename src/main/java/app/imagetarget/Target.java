package app.imagetarget;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.transition.Transition;

/**
 * A target that receives a loaded resource and the drawables shown while loading.
 *
 * @param <R> The type of resource that this {@link Target} will receive.
 */
public interface Target<R> extends com.bumptech.glide.request.target.Target<R> {
    void onLoadStarted(Drawable placeholder);

    void onLoadFailed(Drawable errorDrawable);

    void onLoadCleared(Drawable placeholder);

    /**
     * The transition may be null, in which case ImageViewTarget sets the resource itself.
     */
    void onResourceReady(R resource, Transition<? super R> transition);

    /**
     * BaseTarget answers through cb immediately; removeCallback cancels an answer that has not yet
     * been given.
     */
    void getSize(SizeReadyCallback cb);

    void removeCallback(SizeReadyCallback cb);

    /**
     * Returns the request that has been previously passed to {@link #setRequest(ImageRequest)}.
     */
    Request getRequest();

    /**
     * Stored by the target so that getRequest can return it later.
     */
    void setRequest(Request request);
}
