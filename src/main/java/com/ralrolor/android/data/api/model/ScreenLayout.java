/*
 * Immutable grid size of columns and rows, with value-based equality, hashing and a readable
 * toString.
 */
package com.ralrolor.android.data.api.model;

import text.FormatUtils;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class ScreenLayout
{

    /**
     * Both dimensions are plain ints with no range check.
     */
    public final int columns;

    public final int rows;

    public ScreenLayout(int columns, int rows) {
        this.columns = columns;
        this.rows = rows;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScreenLayout)) {
            return false;
        }
        ScreenLayout screenLayout = (ScreenLayout) obj;
        if (this.columns != screenLayout.columns) {
            return false;
        }
        return this.rows == screenLayout.rows;
    }

    @Override
    public int hashCode() {
        // Combines both fields with a factor of 31, so (3, 4) hashes to 3 * 31 + 4 = 97, and equal
        // layouts always hash equally.
        return (this.columns * 31) + this.rows;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ScreenLayout(columns=");
        builder.append(this.columns);
        builder.append(", rows=");
        return FormatUtils.appendAndBuild(builder, this.rows, ')');
    }
}
