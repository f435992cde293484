/*
 * Marks the line between two ranked entries in the overall list. The mask constructor and the
 * no-argument one both fill in id -2 and type DIVIDER, and equality and hash use id and type.
 */
package app.leaderboard.overall;

import com.ralrolor.android.ui.event.leaderboard.overall.RowType;
import kotlin.jvm.internal.Intrinsics;

public final class DividerItem extends LeaderboardListItem {

    public final long id;

    public final RowType type;

    // mask bit 1 selects the default id, bit 2 the default row type
    public DividerItem(long id, RowType type, int mask) {
        super(null);
        RowType rowType = (mask & 2) != 0 ? RowType.DIVIDER : type;
        Intrinsics.checkNotNullParameter(rowType, "type");
        // Every divider built with bit 1 shares id -2, so the diff callback treats any two such
        // dividers as the same item and then compares only their contents.
        this.id = (mask & 1) != 0 ? -2L : id;
        this.type = rowType;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DividerItem)) {
            return false;
        }
        DividerItem dividerItem = (DividerItem) obj;
        if (this.id != dividerItem.id) {
            return false;
        }
        return this.type == dividerItem.type;
    }

    @Override
    public int hashCode() {
        return ((int) (this.id ^ (this.id >>> 32)) * 31) + this.type.hashCode();
    }

    @Override
    public String toString() {
        return "Divider(id=" + this.id + ", type=" + this.type + ')';
    }

    public DividerItem() {
        // Mask 3 sets both bits, so the 0 and null arguments are ignored. The result has id -2 and
        // type DIVIDER.
        this(0, null, 3);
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
