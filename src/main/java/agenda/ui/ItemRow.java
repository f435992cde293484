/*
 * Wraps one MyAgendaItem as an agenda list row. Bit 2 of the constructor's mask sets RowType.ITEM,
 * otherwise the type is null. No bit overrides the id, which always comes from the item itself.
 */
package agenda.ui;

import com.ralrolor.android.ui.event.agenda.myAgenda.RowType;

import kotlin.jvm.internal.Intrinsics;

public final class ItemRow extends AgendaRow {
    public final MyAgendaItem data;
    public final RowType type;
    public final long id;

    public ItemRow(MyAgendaItem data, RowType type, int defaults) {
        super(null);
        RowType rowType;
        if ((defaults & 2) != 0) {
            rowType = RowType.ITEM;
        } else {
            rowType = null;
        }
        this.data = data;
        this.type = rowType;
        // The row id is copied from the item's znid field. equals and hashCode compare only data
        // and type, so two rows with equal items are equal whatever their ids are.
        this.id = data.znid;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ItemRow)) {
            return false;
        }
        ItemRow item = (ItemRow) other;
        if (!Intrinsics.areEqual(data, item.data)) {
            return false;
        }
        return type == item.type;
    }

    @Override
    public int hashCode() {
        int result = data.hashCode() * 31;
        return type.hashCode() + result;
    }

    @Override
    public String toString() {
        return new StringBuilder("Item(data=").append(data).append(", type=").append(type).append(')').toString();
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
