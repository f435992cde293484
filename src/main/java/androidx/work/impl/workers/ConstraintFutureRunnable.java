// In ConstraintTrackingWorker's package: the worker's lock, flag and future are package-private.
package androidx.work.impl.workers;

import androidx.work.impl.workers.ConstraintTrackingWorker;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Runnable that settles the worker's future once the delegate's future, completer, is known.
 */
public class ConstraintFutureRunnable implements Runnable {
    public final ConstraintTrackingWorker worker;
    public final ListenableFuture completer;

    public ConstraintFutureRunnable(ConstraintTrackingWorker constraintTrackingWorker, ListenableFuture completer) {
        this.worker = constraintTrackingWorker;
        this.completer = completer;
    }

    @Override // java.lang.Runnable
    public void run() {
        // The flag check and the future update run together under mLock, so code holding the same
        // lock cannot change the flag between them.
        synchronized (this.worker.mLock) {
            if (this.worker.mAreConstraintsUnmet) {
                this.worker.setFutureRetry();
            } else {
                // Otherwise the worker's future follows completer.
                this.worker.mFuture.setFuture(this.completer);
            }
        }
    }
}
