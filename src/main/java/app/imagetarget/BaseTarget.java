package app.imagetarget;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.util.Util;

/**
 * A {@link Target} that reports the fixed width and height given to its constructor.
 *
 * @param <T> the type of resource that the target accepts.
 */
public abstract class BaseTarget<T> implements Target<T> {
    /**
     * Fixed at construction and checked there, so getSize never has to wait.
     */
    public final int width;
    public final int height;
    public Request request;

    /**
     * Immediately calls the given cb with the dimensions given to the constructor.
     */
    @Override
    public final void getSize(SizeReadyCallback cb) {
        int width = this.width;
        int height = this.height;
        cb.onSizeReady(width, height);
    }

    @Override
    public final void removeCallback(SizeReadyCallback cb) {
        // Default implementation does nothing.
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        // Default implementation does nothing.
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        // Default implementation does nothing.
    }

    @Override
    public void onStart() {
        // Default implementation does nothing.
    }

    @Override
    public void onStop() {
        // Default implementation does nothing.
    }

    @Override
    public void onDestroy() {
        // Default implementation does nothing.
    }

    public BaseTarget(int width, int height) {
        // Rejects sizes that ImageUtils does not accept, such as a zero or negative width or
        // height.
        if (!Util.isValidDimensions(width, height)) {
            throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL,"
                    + " but given width: " + width + " and height: " + height);
        }
        this.width = width;
        this.height = height;
    }

    @Override
    public final Request getRequest() {
        return request;
    }

    @Override
    public final void setRequest(Request request) {
        this.request = request;
    }
}
