/*
 * Immutable record of a session as carried in JSON: a numeric id, name, optional image, list of
 * presenter ids, start and end dates, location, HTML description and an optional marker type. The
 * @Json names map each field to its JSON key, and the generated adapter uses them for both reading
 * and writing. equals and hashCode cover all nine fields, so two sessions match only when every
 * field does.
 */
package com.ralrolor.android.data.api.model;

import kotlin.jvm.internal.Intrinsics;
import hashing.SessionDetails;

import java.util.Date;
import java.util.List;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class Session {

    @Json(name = "DescriptionHTML")
    public final String descriptionHtml;

    @Json(name = "EndTS")
    public final Date endTs;

    /**
     * May be null, like type; every other reference field is non-null when built by the adapter.
     */
    @Json(name = "Image")
    public final String imageUrl;

    @Json(name = "Location_Name")
    public final String locationName;

    @Json(name = "Name")
    public final String name;

    /**
     * Holds integer ids. The adapter rejects a missing or null list but accepts an empty one.
     */
    @Json(name = "Presenter_ZNIL")
    public final List<Integer> presenterZnil;

    @Json(name = "Session_ZNID")
    public final int sessionZnid;

    /**
     * May be null, because the adapter accepts a missing or null Session_XSID.
     */
    @Json(name = "Session_XSID")
    public final MarkerType type;

    @Json(name = "StartTS")
    public final Date startTs;

    public Session(int sessionZnid, String name, String imageUrl, List<Integer> presenterZnil, Date startTs, Date endTs, String locationName, String descriptionHtml, MarkerType type) {
        this.sessionZnid = sessionZnid;
        this.name = name;
        this.imageUrl = imageUrl;
        this.presenterZnil = presenterZnil;
        this.startTs = startTs;
        this.endTs = endTs;
        this.locationName = locationName;
        this.descriptionHtml = descriptionHtml;
        this.type = type;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Session)) {
            return false;
        }
        Session session = (Session) obj;
        if (this.sessionZnid != session.sessionZnid) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, session.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageUrl, session.imageUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.presenterZnil, session.presenterZnil)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.startTs, session.startTs)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.endTs, session.endTs)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.locationName, session.locationName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.descriptionHtml, session.descriptionHtml)) {
            return false;
        }
        // Compared by reference, so null equals null.
        return this.type == session.type;
    }

    @Override
    public int hashCode() {
        // Fields are folded in constructor order, starting from sessionZnid * 31 and multiplying
        // by 31 before each addition, some steps through SessionDetails.combineHash. Only imageUrl
        // and type get null checks, matching the two fields the adapter lets be null; startTs,
        // endTs and presenterZnil are dereferenced directly, so they must be non-null.
        int hash = SessionDetails.combineHash(this.name, this.sessionZnid * 31, 31);
        String image = this.imageUrl;
        return SessionDetails.combineHash(this.descriptionHtml, SessionDetails.combineHash(this.locationName, (this.endTs.hashCode() + ((this.startTs.hashCode() + ((this.presenterZnil.hashCode() + ((hash + (image == null ? 0 : image.hashCode())) * 31)) * 31)) * 31)) * 31, 31), 31) + (this.type == null ? 0 : this.type.hashCode());
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("Session(sessionZNID=");
        builder.append(this.sessionZnid);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", imageUrl=");
        builder.append(this.imageUrl);
        builder.append(", presenterZNIL=");
        builder.append(this.presenterZnil);
        builder.append(", startTS=");
        builder.append(this.startTs);
        builder.append(", endTS=");
        builder.append(this.endTs);
        builder.append(", locationName=");
        builder.append(this.locationName);
        builder.append(", descriptionHTML=");
        builder.append(this.descriptionHtml);
        builder.append(", type=");
        builder.append(this.type);
        builder.append(')');
        return builder.toString();
    }
}
