/*
 * Immutable screen-link widget that Moshi maps from JSON keys from WidgetKey to
 * ScreenLink_ScreenKey. The constructor passes LinkType.ScreenLink to the Widget superclass, and
 * the grid getters expose the stored geometry: top and left as row and column, height and width as
 * row and column span. equals, hashCode and toString give it value semantics over all eight
 * fields.
 */
package com.ralrolor.android.data.api.model;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class WidgetScreenLink extends Widget {
    @Json(name = "WidgetKey")
    public final String widgetKey;
    @Json(name = "Label")
    public final String label;
    @Json(name = "Width")
    public final int width;
    @Json(name = "Height")
    public final int height;
    @Json(name = "Top")
    public final int top;
    @Json(name = "Left")
    public final int left;
    @Json(name = "Image")
    public final String image;
    /**
     * May be null after decoding, because its JSON adapter reads a missing key or JSON null
     * without rejecting it.
     */
    @Json(name = "ScreenLink_ScreenKey")
    public final String screenKey;


    public WidgetScreenLink(String widgetKey, String label, int width, int height, int top, int left, String image, String screenKey) {
        super(LinkType.ScreenLink);
        this.widgetKey = widgetKey;
        this.label = label;
        this.width = width;
        this.height = height;
        this.top = top;
        this.left = left;
        this.image = image;
        this.screenKey = screenKey;
    }


    @Override
    public int getRowSpan() {
        return height;
    }


    @Override
    public String getLabel() {
        return label;
    }


    @Override
    public int getCol() {
        return left;
    }


    @Override
    public int getRow() {
        return top;
    }


    @Override
    public int getColSpan() {
        return width;
    }


    /**
     * Compares all eight fields; Intrinsics.areEqual treats two nulls as equal, so a null screen
     * key matches only another null screen key.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof WidgetScreenLink)) {
            return false;
        }

        WidgetScreenLink obj1 = (WidgetScreenLink) other;
        if (!Intrinsics.areEqual(widgetKey, obj1.widgetKey)) {
            return false;
        } else if (!Intrinsics.areEqual(label, obj1.label)) {
            return false;
        } else if (width != obj1.width) {
            return false;
        } else if (height != obj1.height) {
            return false;
        } else if (top != obj1.top) {
            return false;
        } else if (left != obj1.left) {
            return false;
        } else if (!Intrinsics.areEqual(image, obj1.image)) {
            return false;
        } else {
            return Intrinsics.areEqual(screenKey, obj1.screenKey);
        }
    }


    public int hashCode() {
        // 31-multiplier hash over the fields in declaration order; widgetKey, label and image are
        // hashed directly, which needs them non-null, as the JSON adapter ensures for decoded
        // objects.
        int result = widgetKey.hashCode();
        result = 31 * result + label.hashCode();
        result = 31 * result + width;
        result = 31 * result + height;
        result = 31 * result + top;
        result = 31 * result + left;
        result = 31 * result + image.hashCode();
        // The screen key is optional
        return 31 * result + (screenKey == null ? 0 : screenKey.hashCode());
    }


    @Override
    public String toString() {
        // Produces text such as WidgetScreenLink(_widgetKey=k, _label=l, _width=2, ...); a null
        // screen key is appended as the text null.
        StringBuilder sb = new StringBuilder();
        sb.append("WidgetScreenLink(_widgetKey=");
        sb.append(widgetKey);
        sb.append(", _label=");
        sb.append(label);
        sb.append(", _width=");
        sb.append(width);
        sb.append(", _height=");
        sb.append(height);
        sb.append(", _top=");
        sb.append(top);
        sb.append(", _left=");
        sb.append(left);
        sb.append(", image=");
        sb.append(image);
        sb.append(", screenLinkScreenKey=");
        sb.append((Object) screenKey);
        sb.append(')');
        return sb.toString();
    }
}
