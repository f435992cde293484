// Stand-in for android-pdf-viewer's ScrollHandle (not served, see PDFView): the page scroll
// handle; only hideDelayed, which app.pdfview.ScrollAnimator calls.
package com.github.barteksc.pdfviewer.scroll;

public interface ScrollHandle {

    void hideDelayed();
}
