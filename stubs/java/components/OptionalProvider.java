// Stand-in for firebase-components' OptionalProvider (package-private in the library, so app code
// cannot reach it): a provider that is set once, with the handler waiting for it. Only the fields
// app.transport.TaskRunnable reads and writes.
package components;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

/**
 * Unlike the library class, this implements neither Provider nor Deferred, so it has no get() or
 * whenAvailable().
 */
public class OptionalProvider<T> {
    public Deferred.DeferredHandler<T> handler;
    public volatile Provider<T> delegate;

    public OptionalProvider(Deferred.DeferredHandler<T> handler, Provider<T> delegate) {
        this.handler = handler;
        this.delegate = delegate;
    }
}
