/*
 * Holds one loaded profile for the home screen, built by the view model and read field by field by
 * HomeObserver. Instances have value semantics: equals and hashCode cover all nine fields, so two
 * loads with identical content compare equal. imageUrl is the only reference field allowed to be
 * null; the others are checked in the constructor.
 */
package ui.profile.home;

import kotlin.jvm.internal.Intrinsics;

public final class HomeData {
    public final String name;
    public final String imageUrl;
    public final String company;
    public final String jobTitle;
    public final String address;
    public final String email;
    public final String phone;
    /**
     * Length of the stored password, used only to draw that many asterisks, e.g. 8 gives
     * "********".
     */
    public final int passwordChars;
    /**
     * When false, HomeObserver hides the whole password row.
     */
    public final boolean hasPassword;

    /**
     * Passing null for any reference argument except imageUrl throws at once, before any field is
     * assigned.
     */
    public HomeData(String name, String imageUrl, String company, String jobTitle, String address, String email, String phone, int passwordChars, boolean hasPassword) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(company, "company");
        Intrinsics.checkNotNullParameter(jobTitle, "jobTitle");
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(phone, "phone");
        this.name = name;
        this.imageUrl = imageUrl;
        this.company = company;
        this.jobTitle = jobTitle;
        this.address = address;
        this.email = email;
        this.phone = phone;
        this.passwordChars = passwordChars;
        this.hasPassword = hasPassword;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof HomeData)) {
            return false;
        }
        HomeData homeData = (HomeData)object;
        if (!Intrinsics.areEqual(this.name, homeData.name)) {
            return false;
        }
        // areEqual treats two null imageUrl values as equal.
        if (!Intrinsics.areEqual(this.imageUrl, homeData.imageUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.company, homeData.company)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.jobTitle, homeData.jobTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.address, homeData.address)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.email, homeData.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phone, homeData.phone)) {
            return false;
        }
        // passwordChars and hasPassword are primitives, so they are compared with == rather than
        // areEqual.
        if (this.passwordChars != homeData.passwordChars) {
            return false;
        }
        return this.hasPassword == homeData.hasPassword;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier combination in field order, matching equals. Worked example: a
        // name hash of 1 and a null imageUrl give (1*31+0)*31 = 961 before company is added.
        int n = this.name.hashCode();
        String string = this.imageUrl;
        // A null imageUrl contributes 0, consistent with equals accepting two nulls.
        int n2 = string == null ? 0 : string.hashCode();
        int n3 = (n * 31 + n2) * 31;
        n3 = (n3 + this.company.hashCode()) * 31;
        n3 = (n3 + this.jobTitle.hashCode()) * 31;
        n3 = (n3 + this.address.hashCode()) * 31;
        n3 = (n3 + this.email.hashCode()) * 31;
        n3 = (n3 + this.phone.hashCode()) * 31;
        int n4 = this.passwordChars;
        return (n3 + n4) * 31 + (this.hasPassword ? 1 : 0);
    }

    @Override
    public String toString() {
        // Produces "HomeData(name=…, imageUrl=…, …, hasPassword=…)". It includes email and phone
        // in plain text, so logging it writes those values out.
        StringBuilder stringBuilder = new StringBuilder("HomeData(name=");
        stringBuilder.append(this.name);
        stringBuilder.append(", imageUrl=");
        stringBuilder.append(this.imageUrl);
        stringBuilder.append(", company=");
        stringBuilder.append(this.company);
        stringBuilder.append(", jobTitle=");
        stringBuilder.append(this.jobTitle);
        stringBuilder.append(", address=");
        stringBuilder.append(this.address);
        stringBuilder.append(", email=");
        stringBuilder.append(this.email);
        stringBuilder.append(", phone=");
        stringBuilder.append(this.phone);
        stringBuilder.append(", passwordChars=");
        stringBuilder.append(this.passwordChars);
        stringBuilder.append(", hasPassword=");
        stringBuilder.append(this.hasPassword);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
