/*
 * One entry of a banner ad's list: a delay in milliseconds, a required image and an optional URL,
 * read from "DelayMS", "Image" and "URL". Equality compares all three fields, and hashCode mixes
 * them with the usual 31 multiplier.
 */
package com.ralrolor.android.data.api.model;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter=true)
public final class WidgetBannerAdItem {

    @Json(name="DelayMS")
    public final long delayMS;

    @Json(name="Image")
    public final String image;

    @Json(name="URL")
    public final String url;

    public WidgetBannerAdItem(long delayMS, String image, String url) {
        this.delayMS = delayMS;
        this.image = image;
        this.url = url;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WidgetBannerAdItem)) return false;
        WidgetBannerAdItem o = (WidgetBannerAdItem) other;
        if (delayMS != o.delayMS) return false;
        if (!Intrinsics.areEqual(image, o.image)) return false;
        if (!Intrinsics.areEqual(url, o.url)) return false;
        return true;
    }

    public int hashCode() {
        // Long.hashCode folds the high and low 32 bits together with XOR.
        int result = Long.hashCode(delayMS);
        result = 31 * result + image.hashCode();
        // Only url is null-guarded, matching its adapter being the one that accepts a null value.
        result = 31 * result + (url != null ? url.hashCode() : 0);
        return result;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("WidgetBannerAdItem(delayMS=").append(delayMS);
        sb.append(", image=").append(image);
        sb.append(", url=").append(url);
        sb.append(')');
        return sb.toString();
    }
}
