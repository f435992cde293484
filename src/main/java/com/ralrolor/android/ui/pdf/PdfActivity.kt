/*
 * Downloads a PDF through the view model's repository and titles the toolbar from the navigation
 * arguments. A liveData block emits a loading state and then the download's result to
 * PdfLoadObserver, which also receives the URL and title.
 */
package com.ralrolor.android.ui.pdf

import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.liveData
import androidx.navigation.navArgs
import app.activation.ClickHandler
import app.pdf.PdfActivityArgs
import app.pdf.PdfLoadObserver
import app.pdf.PdfViewModel
import binding.ScreenBinding
import com.google.android.material.appbar.MaterialToolbar
import com.ralrolor.android.R
import repository.LoadingResult
import repository.Resource
import java.io.InputStream

/**
 * Shows the PDF at pdfUrl under the title pdfTitle: progress while it downloads, an error text
 * when it fails, else the document. The toolbar's back arrow closes it.
 */
class PdfActivity : AppCompatActivity() {

    @JvmField
    var binding: ScreenBinding? = null

    private val args by navArgs<PdfActivityArgs>()
    private val viewModel by viewModels<PdfViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pdf_activity)
        binding = ScreenBinding(findViewById(R.id.progress_indicator), findViewById(R.id.error_text), findViewById(R.id.pdf_view))
        // Throws if the layout has no toolbar view.
        val toolbar = findViewById<MaterialToolbar>(R.id.toolbar)!!
        toolbar.title = args.pdfTitle
        // as ClickHandler's mode 16 does
        toolbar.setNavigationOnClickListener(ClickHandler(this))
        // Built anew in each onCreate, so a recreated activity downloads again. The block starts
        // once the activity's lifecycle is active, and the loading state reaches the observer
        // before the download begins.
        liveData<Resource<InputStream>> {
            emit(LoadingResult())
            emit(viewModel.repository.downloadFile(Uri.parse(args.pdfUrl)))
        }.observe(this, PdfLoadObserver(this, args.pdfUrl, args.pdfTitle))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropped so that no views stay referenced after destruction.
        binding = null
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
