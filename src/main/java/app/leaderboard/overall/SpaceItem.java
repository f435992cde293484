/*
 * Provides blank spacing rows placed around a non-empty list. By default a row has id -1 and type
 * SPACE, and equality and hash use id and type.
 */
package app.leaderboard.overall;

import com.ralrolor.android.ui.event.leaderboard.overall.RowType;
import kotlin.jvm.internal.Intrinsics;

public final class SpaceItem extends LeaderboardListItem {

    public final long id;

    public final RowType type;

    // mask bit 1 selects the default id, bit 2 the default row type
    public SpaceItem(long id, RowType type, int mask) {
        super(null);
        RowType rowType = (mask & 2) != 0 ? RowType.SPACE : type;
        Intrinsics.checkNotNullParameter(rowType, "type");
        // All default spaces share -1, so the diff callback sees every one of them as the same
        // item.
        this.id = (mask & 1) != 0 ? -1L : id;
        this.type = rowType;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SpaceItem)) {
            return false;
        }
        SpaceItem spaceItem = (SpaceItem) obj;
        if (this.id != spaceItem.id) {
            return false;
        }
        return this.type == spaceItem.type;
    }

    @Override
    public int hashCode() {
        return ((int) (this.id ^ (this.id >>> 32)) * 31) + this.type.hashCode();
    }

    @Override
    public String toString() {
        return "Space(id=" + this.id + ", type=" + this.type + ')';
    }

    public SpaceItem() {
        // Mask 3 ignores both arguments and gives id -1 with type SPACE.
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
