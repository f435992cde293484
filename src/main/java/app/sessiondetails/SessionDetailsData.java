/*
 * Immutable value holding what the session details screen shows for one session: name, HTML
 * description, optional image URL, presenters, starred flag, location, start and end dates, and
 * the event's time zone. The constructor rejects null for each reference field marked NotNull,
 * while sessionImageUrl and presenters may be null. equals, hashCode and toString cover all ten
 * fields. The nested Presenter holds one presenter's required name with an optional image, job
 * title and company.
 */
package app.sessiondetails;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public final class SessionDetailsData {
    public final int znid;
    public final String sessionImageUrl;
    @NotNull
    public final String sessionName;
    @NotNull
    public final String sessionDescriptionHtml;
    /**
     * May be null; equality then needs the other side to be null too, and the hash adds 0 for it.
     * When both sides are lists, List.equals compares them element by element through
     * Presenter.equals.
     */
    public final List<Presenter> presenters;
    /**
     * Adds 1 to the hash when true and 0 when false.
     */
    public final boolean isStarred;
    @NotNull
    public final String location;
    @NotNull
    public final Date startTs;
    @NotNull
    public final Date endTs;
    @NotNull
    public final TimeZone eventTimeZone;

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionDetailsData)) {
            return false;
        }
        SessionDetailsData sessionDetailsData = (SessionDetailsData) obj;
        // Intrinsics.areEqual counts two nulls as equal, which matters for the nullable
        // sessionImageUrl and presenters.
        return this.znid == sessionDetailsData.znid && Intrinsics.areEqual(this.sessionImageUrl, sessionDetailsData.sessionImageUrl) && Intrinsics.areEqual(this.sessionName, sessionDetailsData.sessionName) && Intrinsics.areEqual(this.sessionDescriptionHtml, sessionDetailsData.sessionDescriptionHtml) && Intrinsics.areEqual(this.presenters, sessionDetailsData.presenters) && this.isStarred == sessionDetailsData.isStarred && Intrinsics.areEqual(this.location, sessionDetailsData.location) && Intrinsics.areEqual(this.startTs, sessionDetailsData.startTs) && Intrinsics.areEqual(this.endTs, sessionDetailsData.endTs) && Intrinsics.areEqual(this.eventTimeZone, sessionDetailsData.eventTimeZone);
    }

    public int hashCode() {
        // Each step multiplies the running result by 31 and adds the next field's hash, in field
        // order. For example, znid 7 with a null image URL gives 7*31+0 = 217, then 217*31 = 6727,
        // before sessionName's hash is added.
        int result = ((this.znid * 31) + (this.sessionImageUrl == null ? 0 : this.sessionImageUrl.hashCode())) * 31;
        result = (result + this.sessionName.hashCode()) * 31;
        result = (result + this.sessionDescriptionHtml.hashCode()) * 31;
        result = (result + (this.presenters != null ? this.presenters.hashCode() : 0)) * 31;
        result = (result + (this.isStarred ? 1 : 0)) * 31;
        result = (result + this.location.hashCode()) * 31;
        // Writing startTs.hashCode() before result gives the same sum, so the field order in the
        // chain is unchanged.
        result = (this.startTs.hashCode() + result) * 31;
        result = (this.endTs.hashCode() + result) * 31;
        // eventTimeZone is added last with no further multiplication.
        return this.eventTimeZone.hashCode() + result;
    }

    @NotNull
    public String toString() {
        return new StringBuilder("SessionDetailsData(znid=").append(this.znid).append(", sessionImageUrl=").append(this.sessionImageUrl).append(", sessionName=").append(this.sessionName).append(", sessionDescriptionHtml=").append(this.sessionDescriptionHtml).append(", presenters=").append(this.presenters).append(", isStarred=").append(this.isStarred).append(", location=").append(this.location).append(", startTs=").append(this.startTs).append(", endTs=").append(this.endTs).append(", eventTimeZone=").append(this.eventTimeZone).append(')').toString();
    }

    /**
     * Only the six annotated reference parameters are checked, each before any field is assigned,
     * so a null among them stops construction at once.
     */
    public SessionDetailsData(int znid, String sessionImageUrl, @NotNull String sessionName, @NotNull String sessionDescriptionHtml, List<Presenter> presenters, boolean isStarred, @NotNull String location, @NotNull Date startTs, @NotNull Date endTs, @NotNull TimeZone eventTimeZone) {
        Intrinsics.checkNotNullParameter(sessionName, "sessionName");
        Intrinsics.checkNotNullParameter(sessionDescriptionHtml, "sessionDescriptionHtml");
        Intrinsics.checkNotNullParameter(location, "location");
        Intrinsics.checkNotNullParameter(startTs, "startTs");
        Intrinsics.checkNotNullParameter(endTs, "endTs");
        Intrinsics.checkNotNullParameter(eventTimeZone, "eventTimeZone");
        this.znid = znid;
        this.sessionImageUrl = sessionImageUrl;
        this.sessionName = sessionName;
        this.sessionDescriptionHtml = sessionDescriptionHtml;
        this.presenters = presenters;
        this.isStarred = isStarred;
        this.location = location;
        this.startTs = startTs;
        this.endTs = endTs;
        this.eventTimeZone = eventTimeZone;
    }

    /**
     * Value type for one presenter inside SessionDetailsData; only name is required.
     */
    public static final class Presenter {
        @NotNull
        public final String name;
        public final String image;
        public final String jobTitle;
        public final String company;

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Presenter)) {
                return false;
            }
            Presenter presenter = (Presenter) obj;
            return Intrinsics.areEqual(this.name, presenter.name) && Intrinsics.areEqual(this.image, presenter.image) && Intrinsics.areEqual(this.jobTitle, presenter.jobTitle) && Intrinsics.areEqual(this.company, presenter.company);
        }

        public int hashCode() {
            int hashCode = this.name.hashCode();
            int hashCode2 = this.image == null ? 0 : this.image.hashCode();
            int hashCode3 = this.jobTitle == null ? 0 : this.jobTitle.hashCode();
            int hashCode4 = this.company == null ? 0 : this.company.hashCode();
            // Works out as ((name*31 + image)*31 + jobTitle)*31 + company, with 0 for each null
            // optional field.
            return (((((hashCode * 31) + hashCode2) * 31) + hashCode3) * 31) + hashCode4;
        }

        @NotNull
        public String toString() {
            return new StringBuilder("Presenter(name=").append(this.name).append(", image=").append(this.image).append(", jobTitle=").append(this.jobTitle).append(", company=").append(this.company).append(')').toString();
        }

        /**
         * Only name is checked; image, jobTitle and company may be null.
         */
        public Presenter(@NotNull String name, String image, String jobTitle, String company) {
            Intrinsics.checkNotNullParameter(name, "name");
            this.name = name;
            this.image = image;
            this.jobTitle = jobTitle;
            this.company = company;
        }
    }
}
