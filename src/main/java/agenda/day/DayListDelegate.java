package agenda.day;

import java.util.List;

import pc.k_2;

import yb.r_2;

// Submits the day list sorted by date whenever it is replaced.
public final class DayListDelegate extends lc.a_2 {
    public final DayListAdapter adapter;

    public DayListDelegate(Object initialValue, DayListAdapter adapter) {
        super(initialValue);
        this.adapter = adapter;
    }

    @Override
    public void c(k_2 property, Object oldValue, Object newValue) {
        DayListAdapter adapter = this.adapter;
        // Rereads the stored list through the delegate rather than using newValue, then submits a
        // copy ordered by DayComparator.
        adapter.g(r_2.E0((List) adapter.dayListDelegate.b(adapter, DayListAdapter.delegatedProperties[0]), new DayComparator<>()));
    }
}
