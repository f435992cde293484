/*
 * Writes the stored event data into the register screen's views whenever a successful result
 * arrives.
 */
package observers

import android.view.View
import androidx.lifecycle.Observer
import com.ralrolor.android.data.api.model.EventData
import com.ralrolor.android.ui.activation.register.RegisterFragment
import repository.Resource
import repository.SuccessResult

/**
 * Fills the register screen from the stored event data: event name, attendee name and email,
 * and the event's terms (hidden when there are none).
 */
class RegisterObserver(private val fragment: RegisterFragment) : Observer<Resource<Any>> {
    override fun onChanged(result: Resource<Any>?) {
        // Loading and error results leave the views as they are.
        if (result !is SuccessResult) return
        val eventData = result.data as EventData
        // A null binding means the fragment's view is gone, and the update is then dropped.
        val binding = fragment.binding ?: return
        binding.title.text = eventData.event?.name
        binding.userName.text = eventData.attendee?.name
        binding.userEmail.text = eventData.attendee?.email
        val terms = eventData.event?.terms
        binding.terms.text = terms
        // Terms that are null, empty or only whitespace hide the whole terms section; the text is
        // still set first.
        binding.termsLayout.visibility = if (terms.isNullOrBlank()) View.GONE else View.VISIBLE
    }
}
