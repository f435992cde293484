// Stand-in for ML Kit's sdkinternal.TaskQueue (com.google.mlkit:common, where these members are
// private): runs its queued tasks one at a time. Only the members app.transport.TaskRunnable uses.
package common;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.atomic.AtomicReference;

public class SequentialRunner {
    public final AtomicReference<Thread> activeThread = new AtomicReference<>();
    public final Deque<Runnable> queue = new ArrayDeque<>();

    /**
     * Runs the next queued task, if there is one.
     */
    public void runNext() {
        Runnable next;
        synchronized (queue) {
            next = queue.poll();
        }
        if (next != null) {
            next.run();
        }
    }
}
