/*
 * Immutable row model holding a session's location text. It is built like the other
 * SessionDetailsState rows: a bit mask lets the constructor put in id -4 and type LOCATION, and
 * equality covers id, type and text.
 */
package app.sessiondetails;

import app.util.StringBuilderHelper;
import com.ralrolor.android.ui.event.agenda.sessionDetails.SessionRowType;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class LocationItem extends SessionDetailsState {
    public final long id;
    @NotNull
    public final SessionRowType type;
    @NotNull
    public final String text;

    // Set bits in defaults select the default id (1) and the default row type (2).
    public LocationItem(long id, SessionRowType type, String text, int defaults) {
        super(null);
        // Defaults 1 replaces only the id, so a caller can keep its own type while taking id -4.
        if ((defaults & 1) != 0) {
            id = -4L;
        }
        if ((defaults & 2) != 0) {
            type = SessionRowType.LOCATION;
        }
        // text has no default, so it must be non-null whatever defaults holds.
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(text, "text");
        this.id = id;
        this.type = type;
        this.text = text;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocationItem)) {
            return false;
        }
        LocationItem locationItem = (LocationItem) obj;
        return getId() == locationItem.getId() && getType() == locationItem.getType() && Intrinsics.areEqual(this.text, locationItem.text);
    }

    public int hashCode() {
        // The long id is folded into an int by XOR-ing its upper 32 bits onto the lower ones, so
        // the high bits take part in the hash before the 31-multiplier chain adds type and text.
        return (((((int) (getId() ^ (getId() >>> 32))) * 31) + getType().hashCode()) * 31) + this.text.hashCode();
    }

    @NotNull
    public String toString() {
        return StringBuilderHelper.appendAndBuild(new StringBuilder("Location(id=").append(getId()).append(", type=").append(getType()).append(", text="), this.text, ')');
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
