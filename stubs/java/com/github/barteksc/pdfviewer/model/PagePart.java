// Stand-in for android-pdf-viewer's PagePart (not served, see PDFView beside it): a rendered part
// of a page and its place in the cache order; only the members app.pdfview.BitmapPool reads.
package com.github.barteksc.pdfviewer.model;

import android.graphics.Bitmap;

public class PagePart {
    private final Bitmap renderedBitmap;
    private final int cacheOrder;

    public PagePart(Bitmap renderedBitmap, int cacheOrder) {
        this.renderedBitmap = renderedBitmap;
        this.cacheOrder = cacheOrder;
    }

    public Bitmap getRenderedBitmap() {
        return renderedBitmap;
    }

    public int getCacheOrder() {
        return cacheOrder;
    }
}
