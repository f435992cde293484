/*
 * Immutable list-row model for a session's description, held as HTML, with an id and a row type
 * from SessionDetailsState. The constructor can replace either of these with fixed defaults,
 * chosen by bits in its last argument. equals, hashCode and toString read id and type through the
 * overridden getters, so all three stay consistent.
 */
package app.sessiondetails;

import app.util.StringBuilderHelper;
import com.ralrolor.android.ui.event.agenda.sessionDetails.SessionRowType;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class DescriptionItem extends SessionDetailsState {
    public final long id;
    @NotNull
    public final SessionRowType type;
    public final String html;

    // Set bits in defaults select the default id (1) and the default row type (2).
    public DescriptionItem(long id, SessionRowType type, String html, int defaults) {
        super(null);
        // With defaults 3, both passed values are ignored, giving id -5 and type DESCRIPTION; with
        // defaults 0, the caller's id and type are kept.
        if ((defaults & 1) != 0) {
            id = -5L;
        }
        if ((defaults & 2) != 0) {
            type = SessionRowType.DESCRIPTION;
        }
        // The null checks run after the defaults are applied, so a null type passes when bit 2 is
        // set but throws otherwise; html has no default and must never be null.
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(html, "html");
        this.id = id;
        this.type = type;
        this.html = html;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DescriptionItem)) {
            return false;
        }
        DescriptionItem descriptionItem = (DescriptionItem) obj;
        return getId() == descriptionItem.getId() && getType() == descriptionItem.getType() && Intrinsics.areEqual(this.html, descriptionItem.html);
    }

    public int hashCode() {
        return (((((int) (getId() ^ (getId() >>> 32))) * 31) + getType().hashCode()) * 31) + this.html.hashCode();
    }

    @NotNull
    public String toString() {
        return StringBuilderHelper.appendAndBuild(new StringBuilder("Description(id=").append(getId()).append(", type=").append(getType()).append(", html="), this.html, ')');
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
