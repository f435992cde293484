/*
 * Divider row with no content, carrying only an id and a row type that default to -6 and
 * SEPARATOR; two separators are equal when both values match.
 */
package app.sessiondetails;

import com.ralrolor.android.ui.event.agenda.sessionDetails.SessionRowType;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class SeparatorItem extends SessionDetailsState {
    public final long id;
    public final SessionRowType type;

    // Set bits in defaults select the default id (1) and the default row type (2).
    public SeparatorItem(long id, SessionRowType type, int defaults) {
        super(null);
        if ((defaults & 1) != 0) {
            id = -6L;
        }
        if ((defaults & 2) != 0) {
            type = SessionRowType.SEPARATOR;
        }
        // type is the only field checked, and it is checked after the defaults, so a null type is
        // accepted when bit 2 replaces it first.
        Intrinsics.checkNotNullParameter(type, "type");
        this.id = id;
        this.type = type;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SeparatorItem)) {
            return false;
        }
        SeparatorItem separatorItem = (SeparatorItem) obj;
        return getId() == separatorItem.getId() && getType() == separatorItem.getType();
    }

    public int hashCode() {
        // The hash uses only id and type, the same fields equals compares.
        return (((int) (getId() ^ (getId() >>> 32))) * 31) + getType().hashCode();
    }

    @NotNull
    public String toString() {
        return new StringBuilder("Separator(id=").append(getId()).append(", type=").append(getType()).append(')').toString();
    }

    public SeparatorItem() {
        // Passing 3 sets both default bits, so the 0 id and null type given here are thrown away.
        // Every separator built this way has id -6 and type SEPARATOR, and is equal to every other
        // one built the same way.
        this(0L, null, 3);
    }

    @Override // app.sessiondetails.SessionDetailsState
    public long getId() {
        return this.id;
    }

    @Override // app.sessiondetails.SessionDetailsState
    @NotNull
    public SessionRowType getType() {
        return this.type;
    }
}
