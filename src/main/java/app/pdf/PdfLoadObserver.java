/*
 * Updates the PDF screen from a stream of Resource results and also acts as the PDF view's error
 * listener. onChanged shows the progress indicator while loading and hides it on any result. On
 * failure it shows the error text; on success it loads the delivered InputStream into the PDFView,
 * with a PdfViewListener for load events and a new PdfLoadObserver as the error handler. onError
 * logs the URL and title with the exception and shows the error text. Each view update reads
 * activity.binding afresh and is skipped when the binding is null.
 */
package app.pdf;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.ralrolor.android.ui.pdf.PdfActivity;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import binding.ScreenBinding;
import listener.PdfViewListener;
import repository.ErrorResult;
import repository.LoadingResult;
import repository.Resource;
import repository.SuccessResult;

import java.io.InputStream;
import java.util.Objects;

import logging.LogRouter;

public final class PdfLoadObserver implements Observer, OnErrorListener {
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
            ScreenBinding screenBinding = activity.binding;
            ProgressBar progressBar = screenBinding == null ? null : (LinearProgressIndicator) screenBinding.progressIndicator;
            if (progressBar != null) {
                // 8 is View.GONE; the error text below is set to 0, View.VISIBLE.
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
                // A Resource of any other type leaves the screen unchanged.
                if (result instanceof SuccessResult) {
                    ScreenBinding screenBinding3 = activity.binding;
                    ProgressBar progressBar2 = screenBinding3 == null ? null : (LinearProgressIndicator) screenBinding3.progressIndicator;
                    if (progressBar2 != null) {
                        progressBar2.setVisibility(8);
                    }

                    // The success payload is expected to be an InputStream; the cast happens when
                    // it is handed to the PDF view.
                    Object inputStream = ((SuccessResult) result).data;
                    ScreenBinding screenBinding4 = activity.binding;
                    if (screenBinding4 == null) {
                        return;
                    }
                    PDFView pdfView = (PDFView) screenBinding4.pdfView;
                    if (pdfView == null) {
                        return;
                    }
                    PdfViewListener listener = new PdfViewListener(activity);
                    // Loading starts at the first page with vertical scrolling, no annotation
                    // rendering and no gap between pages.
                    pdfView.fromStream((InputStream) inputStream)
                            .onError(new PdfLoadObserver(pdfUrl, pdfTitle, activity))
                            .onLoad(listener)
                            .defaultPage(0)
                            .swipeHorizontal(false)
                            .enableAnnotationRendering(false)
                            .spacing(0)
                            .load();

                }
            }
        }
    }

    /**
     * The PDF view could not open the downloaded document: the error text is shown.
     */
    @Override
    public void onError(Throwable t) {
        LogRouter.INSTANCE.logException(t, "Could not show PDF with: pdfUrl '" + pdfUrl + "', pdfTitle '" + pdfTitle + "'");
        ScreenBinding screenBinding = activity.binding;
        if (screenBinding != null) {
            screenBinding.errorText.setVisibility(View.VISIBLE);
        }
    }

    public PdfLoadObserver(final PdfActivity activity, final String pdfUrl, String pdfTitle) {
        this.activity = activity;
        this.pdfUrl = pdfUrl;
        this.pdfTitle = pdfTitle;
    }

    /**
     * Sets the same fields as the first constructor with the parameters in a different order;
     * onChanged uses this form to build the PDF view's error listener.
     */
    public PdfLoadObserver(final String pdfUrl, String pdfTitle, final PdfActivity activity) {
        this.pdfUrl = pdfUrl;
        this.pdfTitle = pdfTitle;
        this.activity = activity;
    }
}
