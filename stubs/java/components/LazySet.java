// Stand-in for firebase-components' LazySet (package-private in the library): the providers of a
// set, queued until its values are first read. Only the fields app.transport.TaskRunnable uses.
package components;

import java.util.Set;

public class LazySet<T> {
    public volatile Set<Object> providers;
    public volatile Set<T> values;

    public LazySet(Set<Object> providers) {
        this.providers = providers;
    }
}
