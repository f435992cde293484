/*
 * Holds the one Repository of the forgot-code screen; SendMailBlock reaches it through repository.
 */
package forgotcode

import androidx.lifecycle.ViewModel
import repository.Repository

class ForgotCodeViewModel : ViewModel() {
    val repository = Repository()
}
