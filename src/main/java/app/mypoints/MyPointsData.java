/*
 * Immutable result of loading a user's points: profile fields, each possibly null, plus a list of
 * category and point pairs. The observer turns the pairs into list rows and shows the other fields
 * in the header views. Equality and hashing cover all five fields and treat null strings as equal
 * to each other.
 */
package app.mypoints;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MyPointsData {
    @Nullable
    public final String name;

    @Nullable
    public final String imageUrl;

    @Nullable
    public final String title;

    @Nullable
    public final String company;

    /**
     * Each pair holds a category name first and a point total second. Order is kept when the pairs
     * are mapped to adapter rows.
     */
    @NotNull
    public final List<Pair<String, Integer>> points;

    public MyPointsData(@Nullable String name, @Nullable String imageUrl, @Nullable String title, @Nullable String company, @NotNull List<Pair<String, Integer>> points) {
        this.name = name;
        this.imageUrl = imageUrl;
        this.title = title;
        this.company = company;
        this.points = points;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (!(o instanceof MyPointsData)) return false;

        MyPointsData that = (MyPointsData) o;

        if (!Intrinsics.areEqual(name, that.name)) return false;
        if (!Intrinsics.areEqual(imageUrl, that.imageUrl)) return false;
        if (!Intrinsics.areEqual(title, that.title)) return false;
        if (!Intrinsics.areEqual(company, that.company)) return false;
        return Intrinsics.areEqual(points, that.points);
    }

    @Override
    public int hashCode() {
        // Each null field adds 0, so data with every string null and an empty points list hashes
        // from the list alone.
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (company != null ? company.hashCode() : 0);
        result = 31 * result + points.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "MyPointsData(name=" + name + ", imageUrl=" + imageUrl + ", title=" + title + ", company=" + company + ", points=" + points + ')';
    }
}
