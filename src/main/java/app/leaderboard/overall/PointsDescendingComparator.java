/*
 * Orders OverallListData by points from highest to lowest by passing the arguments to
 * compareValues in swapped order.
 */
package app.leaderboard.overall;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class PointsDescendingComparator<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        return ComparisonsKt.compareValues(((OverallListData) t2).points, ((OverallListData) t).points);
    }
}
