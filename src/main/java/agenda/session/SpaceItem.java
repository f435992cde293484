/*
 * Models a spacer row with an id and an item type, and lets the constructor's defaults mask
 * replace either argument. The no-argument constructor passes mask 3, so both defaults apply: the
 * id becomes -1 and the type becomes SPACE.
 */
package agenda.session;

import com.ralrolor.android.ui.event.agenda.sessionList.SessionItemType;

/**
 * An empty spacer row in the session list.
 */
public final class SpaceItem extends SessionListItem {
    public final long id;
    public final SessionItemType type;

    /**
     * Bit 1 of {@code defaults} uses -1 as the id, bit 2 uses {@link SessionItemType#SPACE} as the type.
     */
    public SpaceItem(long id, SessionItemType type, int defaults) {
        super(null);
        if ((defaults & 1) != 0) {
            id = -1L;
        }
        if ((defaults & 2) != 0) {
            type = SessionItemType.SPACE;
        }
        this.id = id;
        this.type = type;
    }

    public SpaceItem() {
        this(0L, null, 3);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SpaceItem)) {
            return false;
        }
        SpaceItem other = (SpaceItem) o;
        if (id != other.id) {
            return false;
        }
        // The types are compared by reference, not with equals.
        return type == other.type;
    }

    @Override
    public int hashCode() {
        long id = this.id;
        // Folds the 64-bit id into 32 bits by xoring its two halves, then multiplies by 31 and
        // adds the type's hash. For an id of -1 the fold gives 0, so the result is just the type's
        // hash. The type must be non-null here.
        return type.hashCode() + (int) (id ^ id >>> 32) * 31;
    }

    @Override
    public String toString() {
        return "Space(id=" + id + ", type=" + type + ')';
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public SessionItemType getItemType() {
        return type;
    }
}
