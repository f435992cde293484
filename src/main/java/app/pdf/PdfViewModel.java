/*
 * Gives the PDF screen a Repository held by its ViewModel, created once per view model instance.
 */
package app.pdf;

import androidx.lifecycle.ViewModel;

import repository.Repository;

public final class PdfViewModel extends ViewModel {
    public final Repository repository = new Repository();
}
