/*
 * Immutable widget that refers to a PDF by a file key and sits on a grid given by Top, Left, Width
 * and Height. The constructor tags the Widget base with LinkType.PDF. The grid getters read the
 * layout numbers, and equals, hashCode and toString each use all eight fields.
 */
package com.ralrolor.android.data.api.model;

import app.util.StringBuilderHelper;

import hashing.SessionDetails;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class WidgetPDF extends Widget {
    @Json(name = "Image")
    public final String image;
    @Json(name = "Height")
    public final int height;
    @Json(name = "Label")
    public final String label;
    @Json(name = "Left")
    public final int left;
    /**
     * Stored exactly as given; nothing in this class resolves it to a file.
     */
    @Json(name = "PDF_FileKey")
    public final String pdfFileKey;
    @Json(name = "Top")
    public final int top;
    @Json(name = "Width")
    public final int width;
    @Json(name = "WidgetKey")
    public final String widgetKey;

    public WidgetPDF(String widgetKey, String label, int width, int height, int top, int left, String image, String pdfFileKey) {
        // Fixes the link type for every instance of this class.
        super(LinkType.PDF, null);
        this.widgetKey = widgetKey;
        this.label = label;
        this.width = width;
        this.height = height;
        this.top = top;
        this.left = left;
        this.image = image;
        this.pdfFileKey = pdfFileKey;
    }

    /**
     * Grid mapping: Height gives the rows spanned, Width the columns spanned, Top the row and Left
     * the column.
     */
    @Override // com.ralrolor.android.data.api.model.Widget
    public int getRowSpan() {
        return this.height;
    }

    @Override // com.ralrolor.android.data.api.model.Widget
    public String getLabel() {
        return this.label;
    }

    @Override // com.ralrolor.android.data.api.model.Widget
    public int getCol() {
        return this.left;
    }

    @Override // com.ralrolor.android.data.api.model.Widget
    public int getRow() {
        return this.top;
    }

    @Override // com.ralrolor.android.data.api.model.Widget
    public int getColSpan() {
        return this.width;
    }

    /**
     * Equal only to another WidgetPDF whose key, label, four numbers, image and PDF file key all
     * match. Strings are compared through the null-tolerant Intrinsics.areEqual.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WidgetPDF)) {
            return false;
        }
        WidgetPDF widgetPDF = (WidgetPDF) obj;
        if (!Intrinsics.areEqual(this.widgetKey, widgetPDF.widgetKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.label, widgetPDF.label)) {
            return false;
        }
        if (this.width != widgetPDF.width) {
            return false;
        }
        if (this.height != widgetPDF.height) {
            return false;
        }
        if (this.top != widgetPDF.top) {
            return false;
        }
        if (this.left != widgetPDF.left) {
            return false;
        }
        if (!Intrinsics.areEqual(this.image, widgetPDF.image)) {
            return false;
        }
        return Intrinsics.areEqual(this.pdfFileKey, widgetPDF.pdfFileKey);
    }

    /**
     * Chains the fields with multiplier 31 in the same order as equals, so equal instances get
     * equal hashes. widgetKey and pdfFileKey are dereferenced directly, so both must be non-null
     * when this runs.
     */
    @Override
    public int hashCode() {
        return this.pdfFileKey.hashCode() + SessionDetails.combineHash(this.image, ((((SessionDetails.combineHash(this.label, this.widgetKey.hashCode() * 31, 31) + this.width) * 31 + this.height) * 31 + this.top) * 31 + this.left) * 31, 31);
    }

    /**
     * Renders all eight fields with the same labels as the sibling widget classes, e.g.
     * WidgetPDF(_widgetKey=k, _label=L, _width=1, _height=2, _top=0, _left=3, image=i,
     * pdfFileKey=p).
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("WidgetPDF(_widgetKey=");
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
        sb.append(this.image);
        sb.append(", pdfFileKey=");
        return StringBuilderHelper.appendAndBuild(sb, this.pdfFileKey, ')');
    }
}
