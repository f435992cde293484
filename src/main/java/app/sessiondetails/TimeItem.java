/*
 * Describes the time row of the session details list: a fixed id, the row type, and the start and
 * end dates shown as a time range. equals and hashCode cover all four fields. DiffCallback
 * therefore matches a time row by its id but treats it as changed whenever either date moves.
 */
package app.sessiondetails;

import com.ralrolor.android.ui.event.agenda.sessionDetails.SessionRowType;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class TimeItem extends SessionDetailsState {
    public final long id;
    public final SessionRowType type;
    public final Date startTs;
    public final Date endTs;

    public TimeItem(long id, SessionRowType type, Date startTs, Date endTs, int defaults) {
        super(null);
        // Bit 1 of defaults sets id to -3, and bit 2 sets type to TIME; with flag 3, the passed id
        // and type are ignored. Both dates must be non-null, or the checks below throw.
        if ((defaults & 1) != 0) {
            id = -3L;
        }

        SessionRowType rowType;
        if ((defaults & 2) != 0) {
            rowType = SessionRowType.TIME;
        } else {
            rowType = type;
        }

        Intrinsics.checkNotNullParameter(rowType, "type");
        Intrinsics.checkNotNullParameter(startTs, "startTs");
        Intrinsics.checkNotNullParameter(endTs, "endTs");
        this.id = id;
        this.type = rowType;
        this.startTs = startTs;
        this.endTs = endTs;


    }

    @Override
    public long getId() {
        return this.id;
    }

    @Override
    public SessionRowType getType() {
        return this.type;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof TimeItem)) {
                return false;
            }

            TimeItem that = (TimeItem) other;
            if (this.id != that.id) {
                return false;
            }

            if (this.type != that.type) {
                return false;
            }

            // Date equality compares the instant in milliseconds.
            if (!Intrinsics.areEqual(this.startTs, that.startTs)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.endTs, that.endTs)) {
                return false;
            }

            return true;
        }

        return true;
    }


    @Override
    public int hashCode() {
        long id = this.id;
        // For id -3, id ^ (id >>> 32) truncates to 2, so the hash starts as (typeHash + 62) * 31
        // before the two date hashes are folded in.
        int hash = (this.type.hashCode() + (int) (id ^ id >>> 32) * 31) * 31;
        int withStart = (this.startTs.hashCode() + hash) * 31;
        return this.endTs.hashCode() + withStart;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("Time(id=");
        builder.append(this.id);
        builder.append(", type=");
        builder.append(this.type);
        builder.append(", startTs=");
        builder.append(this.startTs);
        builder.append(", endTs=");
        builder.append(this.endTs);
        builder.append(')');
        return builder.toString();
    }
}
