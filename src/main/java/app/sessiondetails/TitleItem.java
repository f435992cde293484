/*
 * Describes the title row of the session details list: the session name and whether it is starred,
 * under a fixed id and row type. isStarred takes part in equals. Flipping the star therefore
 * yields a row that DiffCallback matches by id but reports as changed, so the title holder is
 * rebound with the new icon.
 */
package app.sessiondetails;

import com.ralrolor.android.ui.event.agenda.sessionDetails.SessionRowType;

import kotlin.jvm.internal.Intrinsics;

public final class TitleItem extends SessionDetailsState {
    public final long id;
    public final SessionRowType type;
    public final boolean isStarred;
    public final String text;

    public TitleItem(long id, SessionRowType type, String text, boolean isStarred, int defaults) {
        super(null);
        // Bit 1 of defaults sets id to -1, and bit 2 sets type to TITLE; text must be non-null.
        if ((defaults & 1) != 0) {
            id = -1L;
        }

        SessionRowType rowType;
        if ((defaults & 2) != 0) {
            rowType = SessionRowType.TITLE;
        } else {
            rowType = type;
        }

        Intrinsics.checkNotNullParameter(rowType, "type");
        Intrinsics.checkNotNullParameter(text, "text");
        this.id = id;
        this.type = rowType;
        this.text = text;
        this.isStarred = isStarred;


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
            if (!(other instanceof TitleItem)) {
                return false;
            }

            TitleItem that = (TitleItem) other;
            if (this.id != that.id) {
                return false;
            }

            if (this.type != that.type) {
                return false;
            }

            if (!Intrinsics.areEqual(this.text, that.text)) {
                return false;
            }

            // Between two default title rows, only a change in text or starred state makes them
            // differ.
            if (this.isStarred != that.isStarred) {
                return false;
            }
        }

        return true;
    }


    @Override
    public int hashCode() {
        long id = this.id;
        // For id -1, id ^ (id >>> 32) truncates to 0, so the id adds nothing and the hash starts
        // as typeHash * 31.
        int hash = (this.type.hashCode() + (int) (id ^ id >>> 32) * 31) * 31;
        int withText = (hash + this.text.hashCode()) * 31;
        int starred = this.isStarred ? 1 : 0;
        // Adds 1 when starred and 0 otherwise.
        return withText + (starred != 0 ? 1 : starred);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("Title(id=");
        builder.append(this.id);
        builder.append(", type=");
        builder.append(this.type);
        builder.append(", text=");
        builder.append(this.text);
        builder.append(", isStarred=");
        builder.append(this.isStarred);
        builder.append(')');
        return builder.toString();
    }
}
