/*
 * Holds the six profile text fields edited on the general profile screen as an immutable value.
 * Every field must be non-null. The class compares and hashes on all six fields, which lets
 * callers detect whether two snapshots of the form differ. copy builds a changed instance from an
 * existing one, using a bit mask to choose which fields to keep.
 */
package app.profile.editgeneral;

import app.util.StringBuilderHelper;

import kotlin.jvm.internal.Intrinsics;


public final class EditGeneralData {

    public final String name;

    public final String company;

    public final String jobTitle;

    public final String address;

    public final String email;

    public final String phone;

    /**
     * Throws if any argument is null, so each field is non-null for the instance's life.
     */
    public EditGeneralData(String name, String company, String jobTitle, String address, String email, String phone) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(company, "company");
        Intrinsics.checkNotNullParameter(jobTitle, "jobTitle");
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(phone, "phone");
        this.name = name;
        this.company = company;
        this.jobTitle = jobTitle;
        this.address = address;
        this.email = email;
        this.phone = phone;
    }

    // Each set bit of mask keeps the matching field of the given instance instead of the argument.
    public static EditGeneralData copy(EditGeneralData editGeneralData, String newName, String newCompany, String newJobTitle, String newAddress, String newEmail, String newPhone, int mask) {
        // For example, mask 3 keeps name and company from the existing instance and takes the
        // other four from the arguments, while mask 0 takes all six from the arguments.
        String name = newName;
        String company = newCompany;
        String jobTitle = newJobTitle;
        String address = newAddress;
        String email = newEmail;
        String phone = newPhone;
        if ((mask & 1) != 0) name = editGeneralData.name;
        if ((mask & 2) != 0) company = editGeneralData.company;
        if ((mask & 4) != 0) jobTitle = editGeneralData.jobTitle;
        if ((mask & 8) != 0) address = editGeneralData.address;
        if ((mask & 16) != 0) email = editGeneralData.email;
        if ((mask & 32) != 0) phone = editGeneralData.phone;
        // The null checks run after the mask is applied, so a null argument is accepted when its
        // bit selects the existing field instead.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(company, "company");
        Intrinsics.checkNotNullParameter(jobTitle, "jobTitle");
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(phone, "phone");
        return new EditGeneralData(name, company, jobTitle, address, email, phone);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("EditGeneralData(name=");
        builder.append(this.name);
        builder.append(", company=");
        builder.append(this.company);
        builder.append(", jobTitle=");
        builder.append(this.jobTitle);
        builder.append(", address=");
        builder.append(this.address);
        builder.append(", email=");
        builder.append(this.email);
        builder.append(", phone=");
        return StringBuilderHelper.appendAndBuild(builder, this.phone, ')');
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Uses the usual 31-based polynomial with name as the leading term, for example ((name*31
        // + company)*31 + jobTitle)... ending with phone, so equal field values give equal hashes
        // as equals requires.
        return this.phone.hashCode() + (this.email.hashCode() + (this.address.hashCode() + (this.jobTitle.hashCode() + (this.company.hashCode() + this.name.hashCode() * 31) * 31) * 31) * 31) * 31;
    }

    @Override // java.lang.Object
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof EditGeneralData)) {
            return false;
        }
        EditGeneralData editGeneralData = (EditGeneralData) object;
        // Two instances are equal only when all six strings match.
        return Intrinsics.areEqual(this.name, editGeneralData.name) && Intrinsics.areEqual(this.company, editGeneralData.company) && Intrinsics.areEqual(this.jobTitle, editGeneralData.jobTitle) && Intrinsics.areEqual(this.address, editGeneralData.address) && Intrinsics.areEqual(this.email, editGeneralData.email) && Intrinsics.areEqual(this.phone, editGeneralData.phone);
    }
}
