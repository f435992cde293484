package app.pdf;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.ralrolor.android.ui.pdf.PdfActivity;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import binding.ScreenBinding;
import k6.a_2;
import listener.PdfViewListener;
import repository.ErrorResult;
import repository.LoadingResult;
import repository.Resource;
import repository.SuccessResult;

import java.io.InputStream;
import java.util.Objects;

/**
 * Reacts to repository states. An error hides the progress bar and shows the error text. Loading
 * shows the progress bar. Success hides it and loads the returned stream into the PDF view. Any
 * other value is ignored.
 */
public final class PdfLoadObserver implements Observer {
    public final PdfActivity activity;
    public final String pdfTitle;
    public final String pdfUrl;

    @Override
    public void onChanged(Object value) {
        PdfActivity activity = this.activity;
        String pdfUrl = this.pdfUrl;
        String pdfTitle = this.pdfTitle;
        Resource result = (Resource) value;
        if (result instanceof ErrorResult) {
            // The binding can be null. Every view update is guarded, so a missing binding or view
            // just skips that update.
            ScreenBinding screenBinding = activity.binding;
            ProgressBar progressBar = screenBinding == null ? null : (LinearProgressIndicator) screenBinding.progressIndicator;
            if (progressBar != null) {
                // 8 is View.GONE and 0 is View.VISIBLE.
                progressBar.setVisibility(8);
            }
            ScreenBinding screenBinding2 = activity.binding;
            TextView textView = screenBinding2 == null ? null : (TextView) screenBinding2.errorText;
            if (textView != null) {
                textView.setVisibility(0);
            }
        } else {
            if (result instanceof LoadingResult) {
                ScreenBinding screenBinding2 = activity.binding;
                LinearProgressIndicator linearProgressIndicator = screenBinding2 == null ? null : (LinearProgressIndicator) screenBinding2.progressIndicator;
                if (linearProgressIndicator != null) {
                    linearProgressIndicator.setVisibility(0);
                }
            } else {
                if (result instanceof SuccessResult) {
                    ScreenBinding screenBinding3 = activity.binding;
                    ProgressBar progressBar2 = screenBinding3 == null ? null : (LinearProgressIndicator) screenBinding3.progressIndicator;
                    if (progressBar2 != null) {
                        progressBar2.setVisibility(8);
                    }

                    Object inputStream = ((SuccessResult) result).data;
                    ScreenBinding screenBinding4 = activity.binding;
                    // Without a binding or a PDF view, the stream is never given to the viewer.
                    if (screenBinding4 == null) {
                        return;
                    }
                    PDFView pdfView = (PDFView) screenBinding4.pdfView;
                    if (pdfView == null) {
                        return;
                    }
                    a_2 source = new a_2((InputStream) inputStream);
                    PDFView.b_2 configurator = pdfView.new b_2(source, null);
                    PdfViewListener listener = new PdfViewListener(activity);
                    configurator.c = listener;
                    configurator.b = new PdfLoadObserver(pdfUrl, pdfTitle, activity);
                    pdfView.v();
                    PDFView.a(pdfView, null);
                    PDFView.d(pdfView, null);
                    PDFView.e(pdfView, null);
                    PDFView.f(pdfView, listener);
                    PDFView.g(pdfView, null);
                    PDFView.h(pdfView, null);
                    PDFView.i(pdfView, null);
                    f6.d_2 dragPinchManager = pdfView.l;
                    dragPinchManager.j = true;
                    dragPinchManager.h.setOnDoubleTapListener(dragPinchManager);
                    PDFView.j(pdfView, 0);
                    // Pages scroll vertically.
                    pdfView.setSwipeVertical(true);
                    pdfView.V = false;
                    PDFView.k(pdfView, null);
                    pdfView.W = true;
                    PDFView.b(pdfView, 0);
                    int i = -1;

                    PDFView.c(pdfView, i);
                    Objects.requireNonNull(pdfView.l);
                    // The configurator is posted to the view's message queue, so loading begins
                    // after the current pass rather than inside this callback.
                    pdfView.post(new com.github.barteksc.pdfviewer.a_2(configurator));
                }
            }
        }
    }

    /**
     * The two constructors differ only in parameter order. Both set the same three fields.
     */
    public PdfLoadObserver(final PdfActivity activity, final String pdfUrl, String pdfTitle) {
        this.activity = activity;
        this.pdfUrl = pdfUrl;
        this.pdfTitle = pdfTitle;
    }

    public PdfLoadObserver(final String pdfUrl, String pdfTitle, final PdfActivity activity) {
        this.pdfUrl = pdfUrl;
        this.pdfTitle = pdfTitle;
        this.activity = activity;
    }
}
