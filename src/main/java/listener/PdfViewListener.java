/*
 * Hides the PDF screen's error text once the PDF view reports that the document has finished
 * loading.
 */
package listener;

import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.ralrolor.android.ui.pdf.PdfActivity;

import binding.ScreenBinding;

/**
 * Called by the PDF view once the document is open: the error text stays hidden.
 */
public final class PdfViewListener implements OnLoadCompleteListener {
    public final PdfActivity activity;

    public PdfViewListener(PdfActivity activity) {
        this.activity = activity;
    }

    @Override
    public void loadComplete(int nbPages) {
        ScreenBinding binding = activity.binding;
        // The binding is null when the activity holds no view binding, and then the callback does
        // nothing.
        if (binding != null) {
            binding.errorText.setVisibility(View.GONE);
        }
    }
}
