/*
 * Wraps one non-break SessionData as an adapter row. It reports the ITEM view type and uses the
 * session id as its row id for diffing.
 */
package agenda.session;

import com.ralrolor.android.ui.event.agenda.sessionList.SessionItemType;

import kotlin.jvm.internal.Intrinsics;

public final class SessionEntry extends SessionListItem {
    public final SessionData data;
    public final SessionItemType type;
    public final long itemId;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SessionEntry)) {
            return false;
        }
        SessionEntry sessionEntry = (SessionEntry) other;
        if (!Intrinsics.areEqual(this.data, sessionEntry.data)) {
            return false;
        }
        // Two entries are equal when their data and type match; DiffCallback's content check
        // relies on this to decide whether to rebind.
        return this.type == sessionEntry.type;
    }

    public SessionEntry(SessionData data, SessionItemType sessionItemType, int mask) {
        super(null);
        // As in BreakEntry, bit 2 of mask supplies the type and the argument is replaced. A mask
        // without that bit leaves null and fails the check below.
        if ((mask & 2) != 0) {
            sessionItemType = SessionItemType.ITEM;
        } else {
            sessionItemType = null;
        }
        Intrinsics.checkNotNullParameter(sessionItemType, "type");
        this.data = data;
        this.type = sessionItemType;
        // The int session id, widened to long, becomes the row id compared by
        // DiffCallback.areItemsTheSame.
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
        StringBuilder builder = new StringBuilder("Item(data=");
        builder.append(this.data);
        builder.append(", type=");
        builder.append(this.type);
        builder.append(')');
        return builder.toString();
    }
}
