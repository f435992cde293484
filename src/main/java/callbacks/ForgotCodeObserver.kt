/*
 * Reacts to the resend-code result on the forgot-code screen. Success hides the progress indicator
 * and shows the returned data as the message. An error hides it and opens the error dialog. Any
 * other result, null included, changes nothing.
 */
package callbacks

import android.view.View
import androidx.lifecycle.Observer
import com.ralrolor.android.R
import com.ralrolor.android.ui.activation.forgotCode.ForgotCodeFragment
import repository.ErrorResult
import repository.Resource
import repository.SuccessResult

/**
 * The resend result: the server's message is shown on the screen; a failure opens the error dialog.
 */
class ForgotCodeObserver(private val fragment: ForgotCodeFragment) : Observer<Resource<Any>> {
    override fun onChanged(result: Resource<Any>?) {
        when (result) {
            is SuccessResult -> {
                fragment.binding?.progressIndicator?.visibility = View.INVISIBLE
                fragment.binding?.message?.text = result.data as String?
            }
            is ErrorResult -> {
                fragment.binding?.progressIndicator?.visibility = View.INVISIBLE
                // Only a validation error supplies text, and only its first entry. Otherwise, or
                // when that list is empty, the dialog shows the invalid-email string.
                val text = if (result.isValidationError) result.validationErrors?.firstOrNull()?.text else null
                fragment.showErrorDialog(text ?: fragment.getString(R.string.forgot_code_email_invalid))
            }
        }
    }
}
