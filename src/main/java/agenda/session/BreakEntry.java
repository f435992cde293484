/*
 * Wraps one SessionData that is a break as an adapter row. It reports the break view type and uses
 * the session id as the row id that DiffCallback compares.
 */
package agenda.session;

import com.ralrolor.android.ui.event.agenda.sessionList.SessionItemType;

import kotlin.jvm.internal.Intrinsics;

public final class BreakEntry extends SessionListItem {
    public final SessionData data;
    public final SessionItemType type;
    public final long itemId;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BreakEntry)) {
            return false;
        }
        BreakEntry breakEntry = (BreakEntry) other;
        // Only data and type are compared, because itemId is derived from data and cannot differ
        // when data is equal.
        if (!Intrinsics.areEqual(this.data, breakEntry.data)) {
            return false;
        }
        return this.type == breakEntry.type;
    }

    public BreakEntry(SessionData data, SessionItemType sessionItemType, int mask) {
        super(null);
        // The type comes from bit 2 of mask, not from the argument. Without that bit it is null
        // and the check below throws, so callers pass 2, as the observer does.
        if ((mask & 2) != 0) {
            sessionItemType = SessionItemType.BREAK;
        } else {
            sessionItemType = null;
        }
        Intrinsics.checkNotNullParameter(sessionItemType, "type");
        this.data = data;
        this.type = sessionItemType;
        // The int id is widened to long, so a break and a session sharing a sessionId look like
        // the same row to DiffCallback.areItemsTheSame.
        this.itemId = data.sessionId;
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
        return this.type.hashCode() + (this.data.hashCode() * 31);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("Break(data=");
        builder.append(this.data);
        builder.append(", type=");
        builder.append(this.type);
        builder.append(')');
        return builder.toString();
    }
}
