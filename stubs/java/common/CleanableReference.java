// Stand-in for the phantom reference of ML Kit's sdkinternal.Cleaner (com.google.mlkit:common,
// where it is private): it runs its cleanup once its referent is gone, while still registered.
// Only the fields app.transport.TaskRunnable reads.
package common;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.Set;

public class CleanableReference extends PhantomReference<Object> {
    public final Set<CleanableReference> registry;
    public final Runnable cleanupAction;

    public CleanableReference(Object referent, ReferenceQueue<Object> queue, Set<CleanableReference> registry,
                              Runnable cleanupAction) {
        super(referent, queue);
        this.registry = registry;
        this.cleanupAction = cleanupAction;
    }
}
