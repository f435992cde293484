/*
 * Represents the separator row that sits between consecutive sessions, carrying the divider view
 * type and an id used for diffing.
 */
package agenda.session;

import com.ralrolor.android.ui.event.agenda.sessionList.SessionItemType;

import kotlin.jvm.internal.Intrinsics;

public final class DividerEntry extends SessionListItem {
    public final long itemId;
    public final SessionItemType type;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DividerEntry)) {
            return false;
        }
        DividerEntry dividerEntry = (DividerEntry) other;
        if (this.itemId != dividerEntry.itemId) {
            return false;
        }
        return this.type == dividerEntry.type;
    }

    public DividerEntry(long id, SessionItemType sessionItemType, int mask) {
        super(null);
        if ((mask & 1) != 0) {
            // Bit 1 of mask replaces the given id with -2. The no-arg constructor and the observer
            // both pass mask 3, so every such divider shares id -2, all of them compare equal, and
            // DiffUtil treats them as the same item.
            id = -2;
        }
        if ((mask & 2) != 0) {
            sessionItemType = SessionItemType.DIVIDER;
        } else {
            sessionItemType = null;
        }
        Intrinsics.checkNotNullParameter(sessionItemType, "type");
        this.itemId = id;
        this.type = sessionItemType;
    }

    public DividerEntry() {
        this(0L, null, 3);
    }

    @Override
    public SessionItemType getItemType() {
        return this.type;
    }

    @Override
    public long getId() {
        return this.itemId;
    }

    @Override
    public int hashCode() {
        // Folds the long id into an int before mixing in the type. For id -2 the fold gives 1, so
        // the hash is 31 plus the type's hash.
        return this.type.hashCode() + ((int) (this.itemId ^ (this.itemId >>> 32))) * 31;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("Divider(id=");
        builder.append(this.itemId);
        builder.append(", type=");
        builder.append(this.type);
        builder.append(')');
        return builder.toString();
    }
}
