package app.imagetarget;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bumptech.glide.RequestManager;

import com.bumptech.glide.request.transition.Transition;

/**
 * A {@link Target} that clears itself from its request manager on the main thread as soon as
 * its resource is ready.
 *
 * @param <Z> The resource type that will be loaded.
 */
public final class PreloadTarget<Z> extends BaseTarget<Z> {
    private static final int MESSAGE_CLEAR = 1;
    public final RequestManager requestManager;

    /**
     * A single shared handler for all preload targets, running on the main looper.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (message.what == MESSAGE_CLEAR) {
                PreloadTarget target = (PreloadTarget) message.obj;
                target.clear();
                return true;
            }
            return false;
        }
    });

    public PreloadTarget(RequestManager requestManager, int width, int height) {
        super(width, height);
        this.requestManager = requestManager;
    }

    @Override
    public void onResourceReady(Z resource, Transition<? super Z> transition) {
        // Posts the clear so it runs on the main thread after this callback returns, rather than
        // during delivery of the resource.
        mainHandler.obtainMessage(MESSAGE_CLEAR, this).sendToTarget();
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }

    private void clear() {
        requestManager.clear(this);
    }

}
