// Stand-in for com.github.barteksc:android-pdf-viewer (not served by Maven Central): the listener
// PdfLoadObserver implements.
package com.github.barteksc.pdfviewer.listener;

public interface OnErrorListener {
    void onError(Throwable t);
}
