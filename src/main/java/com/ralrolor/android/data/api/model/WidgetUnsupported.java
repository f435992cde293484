/*
 * Widget holding only a WidgetKey and constructed with LinkType.Unsupported. Its getters report no
 * position or size and a fixed label, and equality and hashing depend on the key alone.
 */
package com.ralrolor.android.data.api.model;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class WidgetUnsupported extends Widget {
    @Json(name = "WidgetKey")
    public final String widgetKey;


    public WidgetUnsupported(String widgetKey) {
        super(LinkType.Unsupported);
        this.widgetKey = widgetKey;
    }


    @Override
    public int getRowSpan() {
        return 0;
    }


    @Override
    public String getLabel() {
        return "label";
    }


    @Override
    public int getCol() {
        return 0;
    }


    @Override
    public int getRow() {
        return 0;
    }

    @Override
    public int getColSpan() {
        return 0;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof WidgetUnsupported)) {
            return false;
        } else {
            WidgetUnsupported that = (WidgetUnsupported) other;
            return Intrinsics.areEqual(widgetKey, that.widgetKey);
        }
    }


    public int hashCode() {
        // Calls hashCode on the key directly, which needs a non-null key; the JSON adapter ensures
        // this for decoded objects.
        return widgetKey.hashCode();
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("WidgetUnsupported(_widgetKey=");
        sb.append(widgetKey);
        sb.append(')');
        return sb.toString();
    }
}
