/*
 * Turns the adapter's user list into display rows each time the list property is assigned. An
 * empty list yields a single empty row. Otherwise the entries are sorted by descending points and
 * placed between spacing rows, with dividers between neighbours and the trophy on the first entry.
 * The finished rows go to submitList for diffing.
 */
package app.leaderboard.overall;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ObservableProperty;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;





public final class UserListObserver extends ObservableProperty {

    public final OverallListAdapter adapter;

    public UserListObserver(Object initialValue, OverallListAdapter overallListAdapter) {
        super(initialValue);
        this.adapter = overallListAdapter;
    }

    // Rebuilds the adapter rows whenever the user list changes
    @Override
    public void afterChange(KProperty kProperty, Object oldValue, Object newValue) {
        LeaderboardListItem leaderboardListItem;
        Intrinsics.checkNotNullParameter(kProperty, "property");
        OverallListAdapter overallListAdapter = this.adapter;
        Objects.requireNonNull(overallListAdapter);
        ArrayList<LeaderboardListItem> arrayList = new ArrayList<>();
        ReadWriteProperty userListDelegate = overallListAdapter.userListDelegate;
        KProperty[] properties = OverallListAdapter.userListDelegate$delegatedProperties;
        // afterChange runs after the new value is stored, so reading through the delegate here
        // yields newValue.
        if (((List) userListDelegate.getValue(overallListAdapter, properties[0])).isEmpty()) {
            leaderboardListItem = new EmptyItem(0L, null, 3);
        } else {
            arrayList.add(new SpaceItem(0L, null, 3));
            Iterator iterator = CollectionsKt.sortedWith((List) overallListAdapter.userListDelegate.getValue(overallListAdapter, properties[0]), new PointsDescendingComparator<>()).iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                int nextIndex = index + 1;
                // index goes negative only if the count passes Integer.MAX_VALUE, and then
                // Kotlin's index overflow error is thrown.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                OverallListData overallListData = (OverallListData) next;
                // Only index 0, the highest score, gets the trophy. sortedWith is stable, so when
                // top scores tie, the tied entry that came first in the input receives it.
                arrayList.add(new DataItem(overallListData, index == 0, null, 4));
                arrayList.add(new DividerItem(0L, null, 3));
                index = nextIndex;
            }
            // Removing the divider after the last entry leaves dividers only between entries. For
            // three users the rows become Space, Data, Divider, Data, Divider, Data, Space, Space.
            CollectionsKt.removeLast(arrayList);
            arrayList.add(new SpaceItem(0L, null, 3));
            leaderboardListItem = new SpaceItem(0L, null, 3);
        }
        // For an empty list this is the only row, so the result is just the empty item.
        arrayList.add(leaderboardListItem);
        overallListAdapter.submitList(arrayList);
    }
}
