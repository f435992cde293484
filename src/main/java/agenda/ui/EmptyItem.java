/*
 * Represents the agenda row shown when there is nothing to list, as an AgendaRow with an id and a
 * row type. Bit 1 of the constructor's mask replaces the id with -3, and bit 2 sets RowType.EMPTY,
 * otherwise the type is null. The no-argument constructor passes mask 3.
 */
package agenda.ui;

import com.ralrolor.android.ui.event.agenda.myAgenda.RowType;

public final class EmptyItem extends AgendaRow {
    public final long id;
    public final RowType type;

    public EmptyItem(long id, RowType type, int defaults) {
        super(null);
        if ((defaults & 1) != 0) {
            id = -3L;
        }
        RowType rowType;
        if ((defaults & 2) != 0) {
            rowType = RowType.EMPTY;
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
        if (!(other instanceof EmptyItem)) {
            return false;
        }
        EmptyItem item = (EmptyItem) other;
        if (id != item.id) {
            return false;
        }
        return type == item.type;
    }

    @Override
    public int hashCode() {
        long id = this.id;
        // For id -3, XORing the high and low halves gives 0xFFFFFFFF00000002, which casts to 2, so
        // the hash is 62 plus the type's hash.
        return type.hashCode() + (int) (id ^ id >>> 32) * 31;
    }

    @Override
    public String toString() {
        return new StringBuilder("Empty(id=").append(id).append(", type=").append(type).append(')').toString();
    }

    public EmptyItem() {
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
