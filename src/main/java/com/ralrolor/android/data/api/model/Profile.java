/*
 * Immutable value for profile details: name, company, job title, phone, email, address and image.
 * Moshi maps each field to the JSON key given in its @Json annotation. The constructor stores all
 * seven strings as given. equals, hashCode and toString each walk the fields in declaration order.
 */
package com.ralrolor.android.data.api.model;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class Profile {
    @Json(name = "Name")
    public final String name;
    @Json(name = "Company")
    public final String company;
    @Json(name = "JobTitle")
    public final String jobTitle;
    @Json(name = "Phone")
    public final String phone;
    @Json(name = "Email")
    public final String email;
    @Json(name = "Address")
    public final String address;
    @Json(name = "Image")
    public final String image;

    public Profile(String name, String company, String jobTitle, String phone, String email, String address,
            String image) {
        this.name = name;
        this.company = company;
        this.jobTitle = jobTitle;
        this.phone = phone;
        this.email = email;
        this.address = address;
        this.image = image;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Profile)) {
            return false;
        }
        Profile profile = (Profile) o;
        // Intrinsics.areEqual treats two nulls as equal, so profiles match when each of the seven
        // fields matches, and a null matches only a null.
        if (!Intrinsics.areEqual(name, profile.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(company, profile.company)) {
            return false;
        }
        if (!Intrinsics.areEqual(jobTitle, profile.jobTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(phone, profile.phone)) {
            return false;
        }
        if (!Intrinsics.areEqual(email, profile.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(address, profile.address)) {
            return false;
        }
        if (!Intrinsics.areEqual(image, profile.image)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The running hash is multiplied by 31 before each field is added, so field order matters:
        // swapping the name and company values gives a different hash.
        int result = name.hashCode() * 31;
        result = (company.hashCode() + result) * 31;
        result = (jobTitle.hashCode() + result) * 31;
        result = (phone.hashCode() + result) * 31;
        result = (email.hashCode() + result) * 31;
        result = (address.hashCode() + result) * 31;
        return image.hashCode() + result;
    }

    @Override
    public String toString() {
        // The text form lists every field in declaration order, in the form Profile(name=...,
        // company=..., ..., image=...).
        return new StringBuilder("Profile(name=").append(name).append(", company=").append(company)
                .append(", jobTitle=").append(jobTitle).append(", phone=").append(phone).append(", email=")
                .append(email).append(", address=").append(address).append(", image=").append(image)
                .append(')').toString();
    }
}
