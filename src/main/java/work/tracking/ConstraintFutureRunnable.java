package work.tracking;

import androidx.work.impl.workers.ConstraintTrackingWorker;

public class ConstraintFutureRunnable implements Runnable {
    public final ConstraintTrackingWorker worker;
    public final j8.a_2 completer;

    public ConstraintFutureRunnable(ConstraintTrackingWorker constraintTrackingWorker, j8.a_2 completer) {
        this.worker = constraintTrackingWorker;
        this.completer = completer;
    }

    @Override // java.lang.Runnable
    public void run() {
        // Both branches run under the worker's g lock, so the read of h and the call that follows
        // act as one step for any other code that locks g.
        synchronized (this.worker.g) {
            if (this.worker.h) {
                this.worker.b();
            } else {
                this.worker.i.l(this.completer);
            }
        }
    }
}
