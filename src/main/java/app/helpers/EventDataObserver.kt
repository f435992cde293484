/*
 * One observer type serves three activation steps. The secondary constructor chosen decides which
 * fields are set, and onChanged picks the handler from them. Only ErrorResult and SuccessResult
 * are acted on, so loading values and null fall through the when blocks and are ignored. A
 * successful verify starts a second fetch whose results go to ActivationObserver, while the
 * activate and register steps end by marking the event as logged in and opening it.
 */
package app.helpers

import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import app.activation.ActivationObserver
import com.ralrolor.android.R
import com.ralrolor.android.data.api.model.EventDomain
import com.ralrolor.android.data.api.model.SessionToken
import com.ralrolor.android.ui.activation.eventList.EventListFragment
import com.ralrolor.android.ui.activation.register.RegisterFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import repository.ErrorResult
import repository.Resource
import repository.SuccessResult

/**
 * The result of an activation step:
 * - (EventListFragment, activationCode): the verified code's domain; loads the event data and hands
 *   it to ActivationObserver with the token and password stored for that domain, if any;
 * - (EventListFragment, eventDomain): the session of an activation without password; opens the event;
 * - (RegisterFragment, password): the session of a registration; opens the event.
 */
class EventDataObserver private constructor(
    private val eventListFragment: EventListFragment?,
    private val registerFragment: RegisterFragment?,
    private val activationCode: String?,
    private val eventDomain: EventDomain?,
    private val password: String?
) : Observer<Resource<Any>> {
    /**
     * Each constructor sets exactly one fragment and one of activationCode, eventDomain or
     * password, and leaves the rest null; the private primary constructor rules out other
     * combinations.
     */
    constructor(fragment: EventListFragment, activationCode: String) : this(fragment, null, activationCode, null, null)
    constructor(fragment: EventListFragment, eventDomain: EventDomain) : this(fragment, null, null, eventDomain, null)
    constructor(fragment: RegisterFragment, password: String) : this(null, fragment, null, null, password)

    override fun onChanged(result: Resource<Any>?) {
        // The checks run in this order: registerFragment, then eventDomain, otherwise verify. The
        // !! operators hold because both EventListFragment constructors set eventListFragment, and
        // only the first leaves eventDomain null while setting activationCode.
        when {
            registerFragment != null -> onRegistered(registerFragment, result)
            eventDomain != null -> onActivated(eventListFragment!!, eventDomain, result)
            else -> onVerified(eventListFragment!!, activationCode!!, result)
        }
    }

    private fun onVerified(fragment: EventListFragment, activationCode: String, result: Resource<Any>?) {
        when (result) {
            // ActivationObserver hides the progress and shows the invalid-code toast
            is ErrorResult -> ActivationObserver(fragment, null, null, activationCode, null).onChanged(result)
            is SuccessResult -> {
                // The cast assumes the verify step's success data is an EventDomain; any other
                // type throws ClassCastException here.
                val domain = result.data as EventDomain
                // This uses the view's lifecycle rather than the fragment's, so both the launch
                // and the observer below stop when the view is destroyed.
                val owner = fragment.viewLifecycleOwner
                owner.lifecycleScope.launch {
                    val repository = fragment.viewModel.repository
                    // Both stored values are read on the IO dispatcher. A lookup that is not a
                    // SuccessResult becomes null, so a domain never logged in passes a null token
                    // and password on.
                    val (sessionToken, password) = withContext(Dispatchers.IO) {
                        (repository.getSessionToken(domain.domain) as? SuccessResult)?.data to
                            (repository.getPassword(domain.domain) as? SuccessResult)?.data
                    }
                    // This runs back on lifecycleScope's main dispatcher, where LiveData.observe
                    // must be called; ActivationObserver then gets the event data together with
                    // the token, domain, code and password.
                    fragment.viewModel.getEventData(domain, activationCode)
                        .observe(owner, ActivationObserver(fragment, sessionToken, domain, activationCode, password))
                }
            }
        }
    }

    /**
     * Handles the login result of an activation that needs no password. On success the result's
     * data is not read; only eventDomain from the constructor is used.
     */
    private fun onActivated(fragment: EventListFragment, eventDomain: EventDomain, result: Resource<Any>?) {
        when (result) {
            is ErrorResult -> {
                // binding is nullable, so once the view is gone the progress bar is simply not
                // touched.
                fragment.binding?.progressBar?.visibility = View.INVISIBLE
                Toast.makeText(fragment.context, fragment.getString(R.string.login_error_fail), Toast.LENGTH_SHORT).show()
            }
            is SuccessResult -> {
                fragment.viewModel.repository.setLoggedInEvent(eventDomain.domain)
                fragment.openEvent(eventDomain)
            }
        }
    }

    private fun onRegistered(fragment: RegisterFragment, result: Resource<Any>?) {
        when (result) {
            is ErrorResult -> {
                // A validation error shows the text of its first item. No items, a null list, a
                // null text or any other kind of error falls back to the generic failure string.
                val text = if (result.isValidationError) result.validationErrors?.firstOrNull()?.text else null
                Toast.makeText(fragment.context, text ?: fragment.getString(R.string.register_error_fail), Toast.LENGTH_SHORT).show()
            }
            is SuccessResult -> {
                // The domain comes from the fragment's arguments; the result is used only for its
                // token.
                val eventDomain = fragment.getArgs().eventDomain
                fragment.getViewModel().eventState.setLoggedInEvent(eventDomain)
                // The cast assumes the registration success data is a SessionToken; any other type
                // throws here.
                val sessionToken = (result.data as SessionToken).sessionToken
                // The bundle keys sessionToken and eventDomain match the ones HomeArgs.fromBundle
                // requires.
                NavHostFragment.findNavController(fragment)
                    .navigate(R.id.eventActivity, bundleOf("sessionToken" to sessionToken, "eventDomain" to eventDomain))
                // Finishing the hosting activity takes the registration flow off the back stack,
                // so Back from the event does not return to it.
                fragment.activity?.finish()
            }
        }
    }
}
