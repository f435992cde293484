package agenda.ui;

import app.util.DateUtils;

import com.ralrolor.android.ui.event.agenda.myAgenda.RowType;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class DayItem extends AgendaRow {
    public final Date data;
    public final RowType type;
    public final long id;

    public DayItem(Date data, RowType type, int defaults) {
        super(null);
        RowType rowType;
        // Bit 2 of defaults selects RowType.DAY; without it the given type is kept, and hashCode needs a
        // non-null type.
        if ((defaults & 2) != 0) {
            rowType = RowType.DAY;
        } else {
            rowType = type;
        }
        this.data = data;
        this.type = rowType;
        // rows for a day are identified by the start of that day
        this.id = DateUtils.startOfDay(data).getTime();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DayItem)) {
            return false;
        }
        DayItem item = (DayItem) other;
        // Compares the full Date, not only the day used for the id.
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
        return new StringBuilder("Day(data=").append(data).append(", type=").append(type).append(')').toString();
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
