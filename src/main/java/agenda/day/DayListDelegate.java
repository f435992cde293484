/*
 * Observable backing store for DayListAdapter's dayList property; it ties assigning the list to
 * the adapter's submitList.
 */
package agenda.day;

import java.util.List;

import kotlin.reflect.KProperty;
import kotlin.properties.ObservableProperty;

import kotlin.collections.CollectionsKt;

// Submits the day list sorted by date whenever it is replaced.
public final class DayListDelegate extends ObservableProperty {
    public final DayListAdapter adapter;

    public DayListDelegate(Object initialValue, DayListAdapter adapter) {
        super(initialValue);
        this.adapter = adapter;
    }

    @Override
    public void afterChange(KProperty property, Object oldValue, Object newValue) {
        DayListAdapter adapter = this.adapter;
        // Reads the list back through the adapter's delegate, which already holds the new value.
        // sortedWith returns a new sorted list and leaves the assigned one unchanged.
        adapter.submitList(CollectionsKt.sortedWith((List) adapter.dayListDelegate.getValue(adapter, DayListAdapter.delegatedProperties[0]), new DayComparator<>()));
    }
}
