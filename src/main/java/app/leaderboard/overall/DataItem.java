/*
 * Wraps one leaderboard entry as a list row: the entry, whether the row shows the gold trophy, and
 * the row type that picks its layout in OverallListAdapter. The id comes from the entry's znid so
 * the diff callback can recognise the same person across list updates. Equality uses data, trophy
 * flag and type, which is how content changes are found.
 */
package app.leaderboard.overall;

import com.ralrolor.android.ui.event.leaderboard.overall.RowType;
import kotlin.jvm.internal.Intrinsics;

public final class DataItem extends LeaderboardListItem {

    public final OverallListData data;

    public final boolean hasGoldTrophy;

    public final RowType type;

    public final long id;

    // mask bit 4 selects the default row type
    public DataItem(OverallListData data, boolean hasGoldTrophy, RowType type, int mask) {
        super(null);
        // The default is chosen before the null check, so a caller that sets bit 4 may pass null
        // for type, as UserListObserver does.
        RowType rowType = (mask & 4) != 0 ? RowType.ITEM : type;
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(rowType, "type");
        this.data = data;
        this.hasGoldTrophy = hasGoldTrophy;
        this.type = rowType;
        // The int znid widens to long. equals and hashCode leave id out, but because id comes from
        // data, equal items always share an id.
        this.id = data.znid;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DataItem)) {
            return false;
        }
        DataItem dataItem = (DataItem) obj;
        if (!Intrinsics.areEqual(this.data, dataItem.data)) {
            return false;
        }
        if (this.hasGoldTrophy != dataItem.hasGoldTrophy) {
            return false;
        }
        return this.type == dataItem.type;
    }

    @Override
    public int hashCode() {
        return (((this.data.hashCode() * 31) + (this.hasGoldTrophy ? 1 : 0)) * 31) + this.type.hashCode();
    }

    @Override
    public String toString() {
        return "Item(data=" + this.data + ", hasGoldTrophy=" + this.hasGoldTrophy + ", type=" + this.type + ')';
    }

    @Override
    public long getId() {
        return this.id;
    }

    @Override
    public RowType getDetails() {
        return this.type;
    }
}
