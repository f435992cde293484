/*
 * One row of the points list: a non-null category name and an integer point total. Equality covers
 * both fields, which the adapter's diff relies on to detect changed totals.
 */
package app.mypoints;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MyPointsListItem {
    @NotNull
    public final String name;

    public final int points;

    public MyPointsListItem(@NotNull String name, int points) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.points = points;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (!(o instanceof MyPointsListItem)) return false;

        MyPointsListItem that = (MyPointsListItem) o;

        if (!Intrinsics.areEqual(name, that.name)) return false;
        return points == that.points;
    }

    @Override
    public int hashCode() {
        // With name "Talks" and points 10, the result is "Talks".hashCode() * 31 + 10, so totals
        // that differ change the hash.
        int result = name.hashCode();
        result = 31 * result + points;
        return result;
    }

    @NotNull
    @Override
    public String toString() {
        return "MyPointsListItem(name=" + name + ", points=" + points + ')';
    }
}
