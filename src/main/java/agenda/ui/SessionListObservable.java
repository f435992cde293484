/*
 * A Kotlin observable-property delegate that holds the adapter's session list and, after each
 * assignment, rebuilds the display rows and submits them. An empty list yields a single
 * empty-state row. Otherwise sessions are sorted by start time and laid out as a leading space,
 * then for each session a day header (for the first session of that day) or a divider, then the
 * session row, and finally two trailing spaces.
 */
package agenda.ui;

import app.util.DateUtils;
import kotlin.collections.CollectionsKt;
import kotlin.properties.ObservableProperty;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;

/**
 * Rebuilds the adapter rows whenever the session list changes.
 */
public final class SessionListObservable extends ObservableProperty {
    public final MyAgendaAdapter adapter;

    @Override
    public void afterChange(KProperty property, Object oldValue, Object newValue) {
        ArrayList<AgendaRow> rows = new ArrayList<>();
        ReadWriteProperty sessionList = adapter.sessionListDelegate;
        KProperty[] properties = MyAgendaAdapter.delegatedProperties;
        AgendaRow lastRow;
        // The list is read back through the adapter's delegate rather than taken from newValue.
        if (((List) sessionList.getValue(adapter, properties[0])).isEmpty()) {
            lastRow = new EmptyItem(0L, null, 3);
        } else {
            rows.add(new SpaceItem(0L, null, 3));
            // Sessions at Monday 9:00, Monday 14:00 and Tuesday 10:00 give Space, Day(Mon), Item,
            // Divider, Item, Day(Tue), Item, Space, Space.
            for (Iterator iterator = CollectionsKt.sortedWith(
                    (List) adapter.sessionListDelegate.getValue(adapter, properties[0]),
                    new StartTimeComparator<>()).iterator(); iterator.hasNext();) {
                MyAgendaItem session = (MyAgendaItem) iterator.next();
                AgendaRow header;
                if (!rows.isEmpty()) {
                    // a day already having a header only gets a divider
                    AgendaRow sameDay = null;
                    // The search walks backwards from the newest row. Because sessions arrive
                    // sorted, the first DayItem whose day matches is the header this session
                    // belongs under.
                    ListIterator<AgendaRow> previous = rows.listIterator(rows.size());
                    while (previous.hasPrevious()) {
                        AgendaRow row = previous.previous();
                        if (row instanceof DayItem && Objects.equals(DateUtils.startOfDay(((DayItem) row).data),
                                DateUtils.startOfDay(session.startTs))) {
                            sameDay = row;
                            break;
                        }
                    }
                    header = sameDay != null ? new DividerItem(0L, null, 3) : new DayItem(session.startTs, null, 2);
                } else {
                    header = new DayItem(session.startTs, null, 2);
                }
                rows.add(header);
                rows.add(new ItemRow(session, null, 2));
            }
            rows.add(new SpaceItem(0L, null, 3));
            lastRow = new SpaceItem(0L, null, 3);
        }
        rows.add(lastRow);
        // submitList diffs the new rows against the shown ones with the adapter's DiffCallback.
        adapter.submitList(rows);
    }

    public SessionListObservable(Object initialValue, MyAgendaAdapter adapter) {
        super(initialValue);
        this.adapter = adapter;
    }
}
