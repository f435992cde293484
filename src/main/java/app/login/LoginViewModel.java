/*
 * Holds one Repository, created together with the view model.
 */
package app.login;

import androidx.lifecycle.ViewModel;

import repository.Repository;

public final class LoginViewModel
extends ViewModel {
    public final Repository repository = new Repository();
}
