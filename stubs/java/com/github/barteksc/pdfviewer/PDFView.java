// Stand-in for com.github.barteksc:android-pdf-viewer's PDFView (not served by Maven Central; its
// renderer is native code). Only the members PdfLoadObserver calls: fromStream(..) and the
// Configurator chain. load() reads the whole stream on a thread of its own, checks the PDF header
// and counts the page objects, then reports on the main thread; it draws nothing. A stream that
// is not a PDF goes to onError.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.scroll.ScrollHandle;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends RelativeLayout {
    /**
     * Matches /Type /Page but not /Type /Pages, so page-tree nodes are not counted; the library
     * takes the count from its native renderer instead.
     */
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])");

    private int pageCount;

    public PDFView(Context context, AttributeSet set) {
        super(context, set);
    }

    public Configurator fromStream(InputStream stream) {
        return new Configurator(stream);
    }

    public int getPageCount() {
        return pageCount;
    }

    // For app.pdfview.ScrollAnimator: no scroll handle is ever set, and as the view draws nothing,
    // zooming and loading the visible pages change nothing.
    public ScrollHandle getScrollHandle() {
        return null;
    }

    public void zoomCenteredTo(float zoom, PointF pivot) {
    }

    public void loadPages() {
    }

    public class Configurator {
        private final InputStream stream;
        private OnErrorListener onErrorListener;
        private OnLoadCompleteListener onLoadCompleteListener;

        private Configurator(InputStream stream) {
            this.stream = stream;
        }

        public Configurator onError(OnErrorListener listener) {
            this.onErrorListener = listener;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            this.onLoadCompleteListener = listener;
            return this;
        }

        /**
         * Ignored in this stub, as are swipeHorizontal, enableAnnotationRendering and spacing; the
         * library applies them when it lays out the pages.
         */
        public Configurator defaultPage(int page) {
            return this;
        }

        public Configurator swipeHorizontal(boolean horizontal) {
            return this;
        }

        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            return this;
        }

        public Configurator spacing(int spacing) {
            return this;
        }

        public void load() {
            new Thread(() -> {
                int pages = 0;
                try (InputStream in = stream) {
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        bytes.write(buffer, 0, n);
                    }
                    String text = new String(bytes.toByteArray(), StandardCharsets.ISO_8859_1);
                    if (!text.startsWith("%PDF-")) {
                        throw new IOException("File is not a PDF");
                    }
                    for (Matcher m = PAGE.matcher(text); m.find(); ) {
                        pages++;
                    }
                } catch (IOException e) {
                    post(() -> {
                        if (onErrorListener != null) {
                            onErrorListener.onError(e);
                        }
                    });
                    return;
                }
                int count = pages;
                post(() -> {
                    pageCount = count;
                    if (onLoadCompleteListener != null) {
                        onLoadCompleteListener.loadComplete(count);
                    }
                });
            }).start();
        }
    }
}
