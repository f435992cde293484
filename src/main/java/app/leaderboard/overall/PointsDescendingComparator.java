package app.leaderboard.overall;

import java.util.Comparator;

import collectionutils.CollectionUtils;

public final class PointsDescendingComparator<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        // The arguments are swapped so higher points sort first.
        return CollectionUtils.compareValues(((OverallListData) t2).points, ((OverallListData) t).points);
    }
}
