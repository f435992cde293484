/*
 * Represents a spacing row in the agenda list as an AgendaRow with an id and a row type. Bit 1 of
 * the constructor's mask replaces the id with -1, and bit 2 sets RowType.SPACE, otherwise the type
 * is null. The no-argument constructor passes mask 3.
 */
package agenda.ui;

import com.ralrolor.android.ui.event.agenda.myAgenda.RowType;

public final class SpaceItem extends AgendaRow {
    public final long id;
    public final RowType type;

    public SpaceItem(long id, RowType type, int defaults) {
        super(null);
        if ((defaults & 1) != 0) {
            id = -1L;
        }
        RowType rowType;
        if ((defaults & 2) != 0) {
            rowType = RowType.SPACE;
        } else {
            rowType = null;
        }
        this.id = id;
        this.type = rowType;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SpaceItem)) {
            return false;
        }
        SpaceItem item = (SpaceItem) other;
        if (id != item.id) {
            return false;
        }
        return type == item.type;
    }

    @Override
    public int hashCode() {
        long id = this.id;
        // For id -1, XORing the high and low halves gives 0xFFFFFFFF00000000, which casts to 0, so
        // the hash equals the type's hash alone.
        return type.hashCode() + (int) (id ^ id >>> 32) * 31;
    }

    @Override
    public String toString() {
        return new StringBuilder("Space(id=").append(id).append(", type=").append(type).append(')').toString();
    }

    public SpaceItem() {
        this(0L, null, 3);
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public RowType getType() {
        return type;
    }
}
