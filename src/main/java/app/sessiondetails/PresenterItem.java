/*
 * Immutable row describing one presenter: a required name plus an optional image, job title and
 * company. The constructor's bit mask can replace the id with -2 and the type with PRESENTER.
 * equals and hashCode cover all six fields, so two rows match only when every field matches.
 */
package app.sessiondetails;

import com.ralrolor.android.ui.event.agenda.sessionDetails.SessionRowType;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class PresenterItem extends SessionDetailsState {
    public final long id;
    @NotNull
    public final SessionRowType type;
    @NotNull
    public final String name;
    public final String image;
    public final String jobTitle;
    public final String company;

    // Set bits in defaults select the default id (1) and the default row type (2).
    public PresenterItem(long id, SessionRowType type, String name, String image, String jobTitle, String company, int defaults) {
        super(null);
        // With defaults 2, the caller's id is kept and only the type becomes PRESENTER.
        if ((defaults & 1) != 0) {
            id = -2L;
        }
        if ((defaults & 2) != 0) {
            type = SessionRowType.PRESENTER;
        }
        // Only type and name are null-checked; image, jobTitle and company may be null.
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.type = type;
        this.name = name;
        this.image = image;
        this.jobTitle = jobTitle;
        this.company = company;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PresenterItem)) {
            return false;
        }
        PresenterItem presenterItem = (PresenterItem) obj;
        return getId() == presenterItem.getId() && getType() == presenterItem.getType() && Intrinsics.areEqual(this.name, presenterItem.name) && Intrinsics.areEqual(this.image, presenterItem.image) && Intrinsics.areEqual(this.jobTitle, presenterItem.jobTitle) && Intrinsics.areEqual(this.company, presenterItem.company);
    }

    public int hashCode() {
        // The hash starts from the id folded to an int and the type. Each later field is added and
        // the sum multiplied by 31, in declaration order; a null optional field adds 0 instead of
        // throwing.
        int result = ((((int) (getId() ^ (getId() >>> 32))) * 31) + getType().hashCode()) * 31;
        result = (result + this.name.hashCode()) * 31;
        result = (result + (this.image == null ? 0 : this.image.hashCode())) * 31;
        result = (result + (this.jobTitle == null ? 0 : this.jobTitle.hashCode())) * 31;
        return result + (this.company == null ? 0 : this.company.hashCode());
    }

    @NotNull
    public String toString() {
        // A null image, jobTitle or company is printed as the text null, because that is what
        // StringBuilder.append does with a null String.
        return new StringBuilder("Presenter(id=").append(getId()).append(", type=").append(getType()).append(", name=").append(this.name).append(", image=").append(this.image).append(", jobTitle=").append(this.jobTitle).append(", company=").append(this.company).append(')').toString();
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
