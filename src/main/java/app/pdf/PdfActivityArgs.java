/*
 * Carries the PDF screen's arguments: a URL that must be non-null and a title that may be null.
 * fromBundle reads them from a Bundle. It throws IllegalArgumentException when pdfUrl is missing
 * or null, or when the pdfTitle key is absent, but it accepts a pdfTitle key that holds null.
 * Equality and hashing include both values.
 */
package app.pdf;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import app.activation.BundleHelper;

import kotlin.jvm.internal.Intrinsics;

public final class PdfActivityArgs implements NavArgs {
    public final String pdfUrl;
    public final String pdfTitle;

    public PdfActivityArgs(String pdfUrl, String pdfTitle) {
        this.pdfUrl = pdfUrl;
        this.pdfTitle = pdfTitle;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PdfActivityArgs)) {
            return false;
        }
        PdfActivityArgs pdfActivityArgs = (PdfActivityArgs) other;
        if (!Intrinsics.areEqual(this.pdfUrl, pdfActivityArgs.pdfUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pdfTitle, pdfActivityArgs.pdfTitle)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // pdfUrl is dereferenced directly, relying on fromBundle's non-null check, while a null
        // title contributes 0; with a null title the hash is just pdfUrl.hashCode() * 31.
        return (this.pdfUrl.hashCode() * 31) + (this.pdfTitle == null ? 0 : this.pdfTitle.hashCode());
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("PdfActivityArgs(pdfUrl=");
        builder.append(this.pdfUrl);
        builder.append(", pdfTitle=");
        builder.append((Object) this.pdfTitle);
        builder.append(')');
        return builder.toString();
    }

    public static final PdfActivityArgs fromBundle(Bundle bundle) {
        String pdfTitle;
        // pdfUrl is checked first, so its errors are reported before any problem with pdfTitle.
        if (!BundleHelper.containsArg(bundle, "bundle", PdfActivityArgs.class, "pdfUrl")) {
            throw new IllegalArgumentException("Required argument \"pdfUrl\" is missing and does not have an android:defaultValue");
        }
        String pdfUrl2 = bundle.getString("pdfUrl");
        if (pdfUrl2 == null) {
            throw new IllegalArgumentException("Argument \"pdfUrl\" is marked as non-null but was passed a null value.");
        }
        // Unlike pdfUrl, the title key must exist but its value may be null and is passed through
        // unchanged.
        if (bundle.containsKey("pdfTitle")) {
            pdfTitle = bundle.getString("pdfTitle");
        } else {
            throw new IllegalArgumentException("Required argument \"pdfTitle\" is missing and does not have an android:defaultValue");
        }
        return new PdfActivityArgs(pdfUrl2, pdfTitle);
    }
}
