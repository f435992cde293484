/*
 * Stands for the single row shown when the user list is empty. By default it has id -3 and type
 * EMPTY, and equality and hash use those two fields.
 */
package app.leaderboard.overall;

import com.ralrolor.android.ui.event.leaderboard.overall.RowType;
import kotlin.jvm.internal.Intrinsics;

public final class EmptyItem extends LeaderboardListItem {

    public final long id;

    public final RowType type;

    // mask bit 1 selects the default id, bit 2 the default row type
    public EmptyItem(long id, RowType type, int mask) {
        super(null);
        RowType rowType = (mask & 2) != 0 ? RowType.EMPTY : type;
        Intrinsics.checkNotNullParameter(rowType, "type");
        // -3 differs from the space default -1 and the divider default -2, so the diff callback
        // never matches a default empty row with either of them.
        this.id = (mask & 1) != 0 ? -3L : id;
        this.type = rowType;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmptyItem)) {
            return false;
        }
        EmptyItem emptyItem = (EmptyItem) obj;
        if (this.id != emptyItem.id) {
            return false;
        }
        return this.type == emptyItem.type;
    }

    @Override
    public int hashCode() {
        return ((int) (this.id ^ (this.id >>> 32)) * 31) + this.type.hashCode();
    }

    @Override
    public String toString() {
        return "Empty(id=" + this.id + ", type=" + this.type + ')';
    }

    public EmptyItem() {
        // Mask 3 discards both arguments, giving id -3 and type EMPTY. UserListObserver builds its
        // empty row the same way.
        this(0L, null, 3);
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
