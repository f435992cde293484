/*
 * Holds the immutable data for one agenda entry, a session or a break as isBreak says. equals and
 * hashCode are value-based over all eight fields. The adapter's row classes wrap it, and
 * DiffCallback's content check ends in this equals. A change to any field, isStarred included,
 * therefore makes ListAdapter treat the row as changed and rebind it.
 */
package agenda.session;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class SessionData {
    /**
     * Widened to long, this also serves as the row id that the adapter diffs on.
     */
    public final int sessionId;
    public final boolean isBreak;
    public final String name;
    /**
     * May be null; the adapter then skips the image load and makes the image view invisible.
     */
    public final String imageUrl;
    public final Date startTime;
    public final Date endTime;
    public final String location;
    /**
     * Drives the star icon at bind time. A star tap toggles the tag stored on the view, not this
     * field.
     */
    public final boolean isStarred;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SessionData)) {
            return false;
        }
        SessionData sessionData = (SessionData) other;
        if (this.sessionId != sessionData.sessionId) {
            return false;
        }
        if (this.isBreak != sessionData.isBreak) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, sessionData.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageUrl, sessionData.imageUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.startTime, sessionData.startTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.endTime, sessionData.endTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.location, sessionData.location)) {
            return false;
        }
        return this.isStarred == sessionData.isStarred;
    }

    public SessionData(int sessionId, boolean isBreak, String name, String imageUrl, Date startTs, Date endTs, String location, boolean isStarred) {
        // imageUrl is the only reference argument without a null check, because a row may have no
        // image.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(startTs, "startTs");
        Intrinsics.checkNotNullParameter(endTs, "endTs");
        Intrinsics.checkNotNullParameter(location, "location");
        this.sessionId = sessionId;
        this.isBreak = isBreak;
        this.name = name;
        this.imageUrl = imageUrl;
        this.startTime = startTs;
        this.endTime = endTs;
        this.location = location;
        this.isStarred = isStarred;
    }

    @Override
    public int hashCode() {
        int nameHash = this.name.hashCode();
        // Uses the usual 31-based combination in field order. For sessionId 1 and isBreak true,
        // the running value before adding the name hash is (1*31+1)*31 = 992.
        int result = (((this.sessionId * 31) + (this.isBreak ? 1 : 0)) * 31) + nameHash;
        String url = this.imageUrl;
        // A null imageUrl contributes 0, which matches equals treating two null URLs as equal.
        int combined = ((((((((result * 31) + (url == null ? 0 : url.hashCode())) * 31) + this.startTime.hashCode()) * 31) + this.endTime.hashCode()) * 31) + this.location.hashCode()) * 31;
        return combined + (this.isStarred ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("SessionItem(znid=");
        builder.append(this.sessionId);
        builder.append(", isBreak=");
        builder.append(this.isBreak);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", imageUrl=");
        builder.append((Object) this.imageUrl);
        builder.append(", startTs=");
        builder.append(this.startTime);
        builder.append(", endTs=");
        builder.append(this.endTime);
        builder.append(", location=");
        builder.append(this.location);
        builder.append(", isStarred=");
        builder.append(this.isStarred);
        builder.append(')');
        return builder.toString();
    }
}
