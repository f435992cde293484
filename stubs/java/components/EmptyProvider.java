// Stand-in for firebase-components' OptionalProvider.EMPTY_PROVIDER (private in the library): the
// provider an OptionalProvider holds until one is set. It provides nothing.
package components;

import com.google.firebase.inject.Provider;

public final class EmptyProvider implements Provider<Object> {
    public static final EmptyProvider INSTANCE = new EmptyProvider();

    @Override
    public Object get() {
        return null;
    }
}
