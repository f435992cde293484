// Stand-in for firebase-components' OptionalProvider.NOOP_HANDLER (private in the library): the
// handler that ignores the provider it is given.
package components;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public final class EmptyHandler implements Deferred.DeferredHandler<Object> {

    @Override
    public void handle(Provider<Object> provider) {
        // Do nothing.
    }
}
