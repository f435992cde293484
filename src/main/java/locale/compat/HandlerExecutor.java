package locale.compat;

import android.os.Handler;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

/**
 * An {@link Executor} which wraps a supplied {@link Handler} and executes {@link Runnable} on that
 * handler.
 */
public class HandlerExecutor implements Executor {
    public final Handler mHandler;

    public HandlerExecutor(Handler handler) {
        // A null handler fails here, at construction, rather than on the first execute.
        mHandler = Objects.requireNonNull(handler);
    }

    @Override
    public void execute(Runnable command) {
        // Handler.post returns false when the handler's looper is quitting; that rejection is
        // surfaced as an exception instead of dropping the command silently.
        if (!mHandler.post(Objects.requireNonNull(command))) {
            throw new RejectedExecutionException(mHandler + " is shutting down");
        }
    }
}
