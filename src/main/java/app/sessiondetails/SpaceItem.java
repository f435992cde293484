/*
 * Describes a blank spacer row by its id and row type alone. equals, hashCode and toString use
 * only these two fields, so any two default spacers compare equal and are interchangeable.
 */
package app.sessiondetails;

import com.ralrolor.android.ui.event.agenda.sessionDetails.SessionRowType;

import kotlin.jvm.internal.Intrinsics;

public final class SpaceItem extends SessionDetailsState {
    public final long id;
    public final SessionRowType type;

    public SpaceItem(long id, SessionRowType type, int defaults) {
        super(null);
        // Bit 1 of defaults replaces id with -7, and bit 2 replaces type with SPACE. Flag 3, as
        // used by the list builder, ignores both arguments, while flag 1 still needs a non-null
        // type.
        if ((defaults & 1) != 0) {
            id = -7L;
        }

        SessionRowType rowType;
        if ((defaults & 2) != 0) {
            rowType = SessionRowType.SPACE;
        } else {
            rowType = type;
        }

        Intrinsics.checkNotNullParameter(rowType, "type");
        this.id = id;
        this.type = rowType;
    }

    @Override
    public long getId() {
        return this.id;
    }

    @Override
    public SessionRowType getType() {
        return this.type;
    }

    public SpaceItem() {
        this(0L, null, 3);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof SpaceItem)) {
                return false;
            }

            SpaceItem that = (SpaceItem) other;
            if (this.id != that.id) {
                return false;
            }

            if (this.type != that.type) {
                return false;
            }
        }

        return true;
    }


    @Override
    public int hashCode() {
        long id = this.id;
        // For id -7, id ^ (id >>> 32) truncates to 6, so the hash is the type's hash plus 186.
        return this.type.hashCode() + (int) (id ^ id >>> 32) * 31;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("Space(id=");
        builder.append(this.id);
        builder.append(", type=");
        builder.append(this.type);
        builder.append(')');
        return builder.toString();
    }
}
