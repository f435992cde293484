/*
 * Orders agenda items by ascending start time; SessionListObservable sorts sessions with it before
 * building rows.
 */
package agenda.ui;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class StartTimeComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(((MyAgendaItem) a).startTs, ((MyAgendaItem) b).startTs);
    }
}
