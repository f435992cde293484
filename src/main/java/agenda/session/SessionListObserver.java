/*
 * Rebuilds the adapter's rows whenever sessionList is assigned. It sorts the sessions with
 * SessionComparator, wraps each one as a break or session row, and puts a divider after each
 * session. It then drops the last row added and appends two spacers, and submits the result so
 * ListAdapter diffs it against the rows on screen.
 */
package agenda.session;

import com.ralrolor.android.ui.event.agenda.sessionList.SessionItemType;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.properties.ObservableProperty;

import kotlin.reflect.KProperty;

import kotlin.collections.CollectionsKt;

public final class SessionListObserver extends ObservableProperty {
    public final SessionListAdapter adapter;

    public SessionListObserver(Object initialValue, SessionListAdapter sessionListAdapter) {
        super(initialValue);
        this.adapter = sessionListAdapter;
    }

    @Override
    public void afterChange(KProperty property, Object oldValue, Object newValue) {
        Intrinsics.checkNotNullParameter(property, "property");
        List newList = (List) newValue;
        List oldList = (List) oldValue;
        SessionListAdapter sessionListAdapter = this.adapter;
        Objects.requireNonNull(sessionListAdapter);
        ArrayList rows = new ArrayList();
        rows.add(new SpaceItem(0, (SessionItemType) null, 3));
        // Reads the list back through the adapter's delegate. afterChange runs after the new value
        // is stored, so this is the assigned list and matches newValue.
        Iterator it = CollectionsKt.sortedWith((List) sessionListAdapter.sessionListDelegate.getValue(sessionListAdapter, SessionListAdapter.properties[0]), new SessionComparator()).iterator();
        while (it.hasNext()) {
            SessionData sessionData = (SessionData) it.next();
            // isBreak alone picks the row class, and with it the view type and the holder.
            rows.add(sessionData.isBreak ? new BreakEntry(sessionData, (SessionItemType) null, 2) : new SessionEntry(sessionData, (SessionItemType) null, 2));
            // A divider follows each session; one of these trailing rows is dropped below.
            rows.add(new DividerEntry(0, (SessionItemType) null, 3));
        }
        // With sessions, this drops the last divider. With an empty list, it drops the leading
        // spacer instead, leaving only the two spacers added next. For example, two sessions give
        // spacer, session, divider, session, spacer, spacer.
        CollectionsKt.removeLast(rows);
        rows.add(new SpaceItem(0, (SessionItemType) null, 3));
        rows.add(new SpaceItem(0, (SessionItemType) null, 3));
        // ListAdapter computes the diff off the main thread and applies it when done, so the rows
        // on screen update after this call returns.
        sessionListAdapter.submitList(rows);
    }
}
