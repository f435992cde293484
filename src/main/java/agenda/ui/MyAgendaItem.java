/*
 * An immutable value for one agenda entry: an int znid, name, HTML description, optional image
 * URL, start and end Dates, the event's TimeZone, location and a starred flag. equals, hashCode
 * and toString each use all nine fields in the same order, so two entries that differ only in
 * isStarred are unequal.
 */
package agenda.ui;

import java.util.Date;
import java.util.TimeZone;

import kotlin.jvm.internal.Intrinsics;

public final class MyAgendaItem {
    /**
     * Checks the cheap int first and the boolean last; imageUrl may be null on either side, and
     * areEqual handles that.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof MyAgendaItem)) {
            return false;
        } else {
            MyAgendaItem that = (MyAgendaItem)other;
            if (this.znid != that.znid) {
                return false;
            } else if (!Intrinsics.areEqual(this.name, that.name)) {
                return false;
            } else if (!Intrinsics.areEqual(this.descriptionHtml, that.descriptionHtml)) {
                return false;
            } else if (!Intrinsics.areEqual(this.imageUrl, that.imageUrl)) {
                return false;
            } else if (!Intrinsics.areEqual(this.startTs, that.startTs)) {
                return false;
            } else if (!Intrinsics.areEqual(this.endTs, that.endTs)) {
                return false;
            } else if (!Intrinsics.areEqual(this.eventTimeZone, that.eventTimeZone)) {
                return false;
            } else if (!Intrinsics.areEqual(this.location, that.location)) {
                return false;
            } else {
                return this.isStarred == that.isStarred;
            }
        }
    }

    @Override
    public int hashCode() {
        // Folds the fields in with a multiplier of 31; for example, znid 1 gives 31, and then the
        // name's hash is added and the total multiplied by 31 again.
        int result = this.znid * 31;
        result = (this.name.hashCode() + result) * 31;
        result = (this.descriptionHtml.hashCode() + result) * 31;
        String imageUrl = this.imageUrl;
        // imageUrl is the only field that may be null, so a null URL adds 0 instead of calling
        // hashCode.
        result = (result + (imageUrl == null ? 0 : imageUrl.hashCode())) * 31;
        // The Date objects are stored as given, not copied, so changing one later changes this
        // hash and the result of equals.
        result = (this.startTs.hashCode() + result) * 31;
        result = (this.endTs.hashCode() + result) * 31;
        result = (this.eventTimeZone.hashCode() + result) * 31;
        result = (this.location.hashCode() + result) * 31;
        return result + (this.isStarred ? 1 : 0);
    }

    /**
     * The label uses the constructor's spelling "descriptionHTML" even though the field is
     * descriptionHtml.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("MyAgendaItem(znid=");
        builder.append(this.znid);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", descriptionHTML=");
        builder.append(this.descriptionHtml);
        builder.append(", imageUrl=");
        builder.append(this.imageUrl);
        builder.append(", startTs=");
        builder.append(this.startTs);
        builder.append(", endTs=");
        builder.append(this.endTs);
        builder.append(", eventTimeZone=");
        builder.append(this.eventTimeZone);
        builder.append(", location=");
        builder.append(this.location);
        builder.append(", isStarred=");
        builder.append(this.isStarred);
        builder.append(')');
        return builder.toString();
    }

    /**
     * Each reference parameter except imageUrl is null-checked, and the check names the parameter;
     * a null imageUrl is accepted.
     */
    public MyAgendaItem(final int znid, final String name, final String descriptionHTML, final String imageUrl, final Date startTs, final Date endTs, final TimeZone eventTimeZone, final String location, final boolean isStarred) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(descriptionHTML, "descriptionHTML");
        Intrinsics.checkNotNullParameter(startTs, "startTs");
        Intrinsics.checkNotNullParameter(endTs, "endTs");
        Intrinsics.checkNotNullParameter(eventTimeZone, "eventTimeZone");
        Intrinsics.checkNotNullParameter(location, "location");
        this.znid = znid;
        this.name = name;
        this.descriptionHtml = descriptionHTML;
        this.imageUrl = imageUrl;
        this.startTs = startTs;
        this.endTs = endTs;
        this.eventTimeZone = eventTimeZone;
        this.location = location;
        this.isStarred = isStarred;
    }

    public final String descriptionHtml;
    public final Date endTs;
    public final TimeZone eventTimeZone;
    public final String imageUrl;
    public final boolean isStarred;
    public final String location;
    public final String name;
    public final Date startTs;
    public final int znid;
}
