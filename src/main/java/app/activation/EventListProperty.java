/*
 * The observable delegate behind EventListAdapter's eventList. After each assignment it reads the
 * current value back through the adapter's delegate and submits it, so the list the adapter shows
 * follows the property.
 */
package app.activation;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

public final class EventListProperty extends ObservableProperty {
    public final EventListAdapter this$0;

    @Override
    public void afterChange(KProperty property, Object oldValue, Object newValue) {
        Intrinsics.checkNotNullParameter(property, "property");
        List newList = (List) newValue;
        List oldList = (List) oldValue;
        EventListAdapter adapter = this$0;
        // The list is read back through the adapter's own delegate, which ObservableProperty has
        // already set to newValue by the time afterChange runs.
        adapter.submitList((List) adapter.eventList$delegate.getValue(adapter, EventListAdapter.PROPERTIES[0]));
    }

    public EventListProperty(Object initialValue, EventListAdapter eventListAdapter) {
        super(initialValue);
        this.this$0 = eventListAdapter;
    }
}
