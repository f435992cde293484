/*
 * Holds the PDF screen's progress indicator, error text and PDF view, fixed at construction. A
 * different class with the same simple name lives in the bindings package, so imports must pick
 * the right one.
 */
package binding;

import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Views of pdf_activity, found by PdfActivity.
 */
public final class ScreenBinding {
    public final LinearProgressIndicator progressIndicator;
    public final TextView errorText;
    public final PDFView pdfView;

    public ScreenBinding(LinearProgressIndicator progressIndicator, TextView errorText, PDFView pdfView) {
        this.progressIndicator = progressIndicator;
        this.errorText = errorText;
        this.pdfView = pdfView;
    }
}
