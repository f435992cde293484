package app.imagetarget;

import android.graphics.drawable.Drawable;

import imagerequest.ImageRequest;
import imagerequest.SingleImageRequest;
import imageutil.ImageUtils;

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
    public ImageRequest request;

    /**
     * Immediately calls the given cb with the dimensions given to the constructor.
     */
    @Override
    public final void getSize(SizeCallback cb) {
        int width = this.width;
        int height = this.height;
        ((SingleImageRequest) cb).onSizeReady(width, height);
    }

    @Override
    public final void removeCallback(SizeCallback cb) {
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
        if (!ImageUtils.isValidDimensions(width, height)) {
            throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL,"
                    + " but given width: " + width + " and height: " + height);
        }
        this.width = width;
        this.height = height;
    }

    @Override
    public final ImageRequest getRequest() {
        return request;
    }

    @Override
    public final void setRequest(ImageRequest request) {
        this.request = request;
    }
}
