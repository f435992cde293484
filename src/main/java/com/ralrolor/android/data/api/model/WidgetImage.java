/*
 * Immutable widget that shows an image at a grid position, tagged LinkType.Image on the Widget
 * base. It carries seven fields: a key, a label, four layout numbers and an image. The grid
 * getters, equals, hashCode and toString all read these fields, and WidgetImageJsonAdapter builds
 * instances from JSON.
 */
package com.ralrolor.android.data.api.model;

import app.util.StringBuilderHelper;

import hashing.SessionDetails;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class WidgetImage extends Widget {
    @Json(name = "Image")
    public final String image;
    @Json(name = "Height")
    public final int height;
    @Json(name = "Label")
    public final String label;
    @Json(name = "Left")
    public final int left;
    @Json(name = "Top")
    public final int top;
    @Json(name = "Width")
    public final int width;
    @Json(name = "WidgetKey")
    public final String widgetKey;

    public WidgetImage(String widgetKey, String label, int width, int height, int top, int left, String image) {
        // The type is fixed by the class, and the adapter reads no type key for it.
        super(LinkType.Image, null);
        this.widgetKey = widgetKey;
        this.label = label;
        this.width = width;
        this.height = height;
        this.top = top;
        this.left = left;
        this.image = image;
    }

    /**
     * Height becomes the row span and Width the column span, while Top and Left give the starting
     * row and column.
     */
    @Override 
    public int getRowSpan() {
        return this.height;
    }

    @Override 
    public String getLabel() {
        return this.label;
    }

    @Override 
    public int getCol() {
        return this.left;
    }

    @Override 
    public int getRow() {
        return this.top;
    }

    @Override 
    public int getColSpan() {
        return this.width;
    }

    /**
     * Compares key, label, the four numbers and image in that order. Strings go through
     * Intrinsics.areEqual, so two null values compare equal.
     */
    @Override 
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof WidgetImage)) {
            return false;
        }

        WidgetImage widgetImage = (WidgetImage) obj;
        if (!Intrinsics.areEqual(this.widgetKey, widgetImage.widgetKey)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.label, widgetImage.label)) {
            return false;
        }

        if (this.width != widgetImage.width) {
            return false;
        }

        if (this.height != widgetImage.height) {
            return false;
        }

        if (this.top != widgetImage.top) {
            return false;
        }

        if (this.left != widgetImage.left) {
            return false;
        }

        return Intrinsics.areEqual(this.image, widgetImage.image);
    }

    /**
     * Uses the same 31-multiplier chain as the other widget classes but ends by adding
     * image.hashCode(), since this type has no trailing link field. widgetKey and image are
     * dereferenced directly, so neither may be null.
     */
    @Override 
    public int hashCode() {
        int hashCode = this.widgetKey.hashCode() * 31;
        
        return this.image.hashCode() + ((((SessionDetails.combineHash(this.label, hashCode, 31) + this.width) * 31 + this.height) * 31 + this.top) * 31 + this.left) * 31;
    }

    /**
     * Labels mirror the adapter's property names, e.g. WidgetImage(_widgetKey=k, _label=L,
     * _width=2, _height=1, _top=0, _left=3, image=i).
     */
    @Override 
    public String toString() {
        StringBuilder sb = new StringBuilder("WidgetImage(_widgetKey=");
        sb.append(this.widgetKey);
        sb.append(", _label=");
        sb.append(this.label);
        sb.append(", _width=");
        sb.append(this.width);
        sb.append(", _height=");
        sb.append(this.height);
        sb.append(", _top=");
        sb.append(this.top);
        sb.append(", _left=");
        sb.append(this.left);
        sb.append(", image=");
        return StringBuilderHelper.appendAndBuild(sb, this.image, ')');
    }
}
