/*
 * Orders session data by start time by casting both arguments to SessionData and comparing their
 * startTime values with Kotlin's compareValues, which puts null before any non-null value.
 */
package agenda.session;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class SessionComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((SessionData) first).startTime, ((SessionData) second).startTime);
    }
}
