/*
 * Holds one sponsor's detail values as an immutable value, with equality, hashing and a text form
 * over all ten fields. level and name must not be null; every other string may be null, and
 * SponsorDetailsObserver hides the matching view when such a value is null or blank.
 */
package app.event.sponsors;

import kotlin.jvm.internal.Intrinsics;

public final class SponsorDetailsData {
    public final int znid;
    public final String label;
    public final String level;
    public final String name;
    public final String imageUrl;
    public final String booth;
    public final String descriptionHtml;
    public final String phone;
    public final String email;
    public final String website;

    public SponsorDetailsData(int znid, String label, String level, String name, String imageUrl, String booth, String descriptionHtml, String phone, String email, String website) {
        // These two checks throw on null, so level and name can be hashed and printed without null
        // guards; the other eight arguments are stored unchecked.
        Intrinsics.checkNotNullParameter(level, "level");
        Intrinsics.checkNotNullParameter(name, "name");
        this.znid = znid;
        this.label = label;
        this.level = level;
        this.name = name;
        this.imageUrl = imageUrl;
        this.booth = booth;
        this.descriptionHtml = descriptionHtml;
        this.phone = phone;
        this.email = email;
        this.website = website;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SponsorDetailsData)) {
            return false;
        }

        SponsorDetailsData sponsorDetailsData = (SponsorDetailsData) obj;

        // Compares the int znid first, then each string with null-safe equality in declaration
        // order, stopping at the first difference.
        if (this.znid != sponsorDetailsData.znid)
            return false;
        if (!Intrinsics.areEqual(this.label, sponsorDetailsData.label))
            return false;
        if (!Intrinsics.areEqual(this.level, sponsorDetailsData.level))
            return false;
        if (!Intrinsics.areEqual(this.name, sponsorDetailsData.name))
            return false;
        if (!Intrinsics.areEqual(this.imageUrl, sponsorDetailsData.imageUrl))
            return false;
        if (!Intrinsics.areEqual(this.booth, sponsorDetailsData.booth))
            return false;
        if (!Intrinsics.areEqual(this.descriptionHtml, sponsorDetailsData.descriptionHtml))
            return false;
        if (!Intrinsics.areEqual(this.phone, sponsorDetailsData.phone))
            return false;
        if (!Intrinsics.areEqual(this.email, sponsorDetailsData.email))
            return false;
        if (!Intrinsics.areEqual(this.website, sponsorDetailsData.website))
            return false;
        return true;
    }

    public int hashCode() {
        // Runs hash = hash*31 + fieldHash over the fields in declaration order, starting from
        // znid, with a null string counting as 0; level and name are hashed directly because the
        // constructor rejects null for them. For example znid 2 with a label hashing to 5 starts
        // as 2*31+5 = 67, and the long chain wraps in int arithmetic.
        return ((((((((((((((((this.znid * 31) + (this.label == null ? 0 : this.label.hashCode())) * 31) + this.level.hashCode()) * 31) + this.name.hashCode()) * 31 + (this.imageUrl == null ? 0 : this.imageUrl.hashCode())) * 31) + (this.booth == null ? 0 : this.booth.hashCode())) * 31) + (this.descriptionHtml == null ? 0 : this.descriptionHtml.hashCode())) * 31) + (this.phone == null ? 0 : this.phone.hashCode())) * 31) + (this.email == null ? 0 : this.email.hashCode())) * 31) + (this.website == null ? 0 : this.website.hashCode());
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("SponsorDetailsData(znid=");
        builder.append(this.znid);
        builder.append(", label=");
        // The casts pick append(Object), which writes the word null for a missing value.
        builder.append((Object) this.label);
        builder.append(", level=");
        builder.append(this.level);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", imageUrl=");
        builder.append((Object) this.imageUrl);
        builder.append(", booth=");
        builder.append((Object) this.booth);
        builder.append(", descriptionHtml=");
        builder.append((Object) this.descriptionHtml);
        builder.append(", phone=");
        builder.append((Object) this.phone);
        builder.append(", email=");
        builder.append((Object) this.email);
        builder.append(", website=");
        builder.append((Object) this.website);
        builder.append(')');
        return builder.toString();
    }
}
