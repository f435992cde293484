/*
 * Shows stored events, takes an activation code and opens an event. onCreateView inflates the
 * layout and fills binding by id lookups. onViewCreated wires the list adapter, the code field,
 * three click listeners and the view model's event list. Opening an event goes through openEvent,
 * which fetches the stored session off the main thread and then moves to the event activity.
 * binding exists only between onCreateView and onDestroyView, so later code reaches views through
 * null-safe calls.
 */
package com.ralrolor.android.ui.activation.eventList

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import app.activation.EventItem
import app.activation.EventListAdapter
import app.activation.EventListClickListener
import app.activation.EventListFragmentArgs
import app.activation.EventListViewModel
import app.databinding.EventListBinding
import app.util.CoroutineLauncher
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.ralrolor.android.R
import com.ralrolor.android.data.api.model.EventDomain
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import repository.ErrorResult
import repository.LoadingResult
import repository.SuccessResult
import timber.log.Timber

/**
 * Start of the activation graph: the stored events (a tap opens one), the activation code field
 * with its verify button, and the forgot-code and support links.
 */
class EventListFragment : Fragment() {
    /**
     * Null outside the view's lifetime, so listeners and asynchronous code must check it.
     */
    @JvmField
    var binding: EventListBinding? = null

    /** The typed (or deep-linked) activation code; null until there is one. */
    @JvmField
    var activationCode: String? = null

    val viewModel: EventListViewModel by viewModels()

    private val args: EventListFragmentArgs by navArgs()

    /**
     * A tap first records the event as the logged-in one, then opens it.
     */
    private val adapter = EventListAdapter { item: EventItem ->
        viewModel.repository.setLoggedInEvent(item.eventDomain)
        openEvent(EventDomain(item.eventDomain))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.activation_event_list_fragment, container, false)
        // Each view is found under the inflated root's children. A missing id gives null and the
        // cast then fails, so the layout must contain every id.
        binding = EventListBinding(
            view as LinearLayout,
            CoroutineLauncher.findView(view, R.id.event_list) as RecyclerView,
            CoroutineLauncher.findView(view, R.id.activation_code) as TextInputEditText,
            CoroutineLauncher.findView(view, R.id.verify) as MaterialButton,
            CoroutineLauncher.findView(view, R.id.forgot_code) as TextView,
            CoroutineLauncher.findView(view, R.id.support) as TextView,
            CoroutineLauncher.findView(view, R.id.progress_bar) as ProgressBar)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Wires nothing when there is no binding.
        val binding = binding ?: return
        binding.eventList.adapter = adapter
        // The navigation argument seeds both the field and the text box.
        activationCode = args.activationCode
        binding.activationCode.setText(activationCode)
        // Stores the trimmed text and turns blank input into null, so "  AB12 " becomes "AB12" and
        // "   " becomes null.
        binding.activationCode.doAfterTextChanged { activationCode = it?.toString()?.trim()?.ifEmpty { null } }
        // Each control gets its own listener instance, told apart only by the int: 0 for verify, 1
        // for forgot code, 2 for support.
        binding.verify.setOnClickListener(EventListClickListener(this, 0))
        binding.forgotCode.setOnClickListener(EventListClickListener(this, 1))
        binding.support.setOnClickListener(EventListClickListener(this, 2))

        // The observer is bound to the view lifecycle, so it stops receiving results once the view
        // is destroyed.
        viewModel.eventList.observe(viewLifecycleOwner, Observer { result ->
            this.binding?.progressBar?.visibility = if (result is LoadingResult) View.VISIBLE else View.INVISIBLE
            if (result is SuccessResult) {
                // Sets the adapter's eventList property, through its delegate, to the loaded
                // items.
                adapter.`eventList$delegate`.setValue(adapter, EventListAdapter.PROPERTIES[0], result.data)
            } else if (result is ErrorResult) {
                // A failed load is only logged, and the list keeps whatever it showed before.
                Timber.e(result.error, "Failed to load the stored events")
            }
        })
    }

    /** Opens the event with its stored session token. */
    fun openEvent(eventDomain: EventDomain) {
        // Launched in the view's lifecycle scope, so leaving the screen cancels the lookup before
        // navigation happens.
        viewLifecycleOwner.lifecycleScope.launch {
            // The session lookup runs on the IO dispatcher, and the rest resumes on the main
            // thread for the UI work.
            val session = withContext(Dispatchers.IO) { viewModel.repository.getSessionToken(eventDomain.domain) }
            if (session is SuccessResult) {
                // The session token and domain reach the event activity as string arguments.
                findNavController().navigate(R.id.eventActivity, bundleOf("sessionToken" to session.data, "eventDomain" to eventDomain.domain))
                // Finishing this activity removes the activation screens, so going back does not
                // return here.
                activity?.finish()
            } else if (session is ErrorResult) {
                // Without a session the event stays closed; the spinner is hidden and the domain
                // is logged.
                binding?.progressBar?.visibility = View.INVISIBLE
                Timber.e(session.error, "No session for %s", eventDomain.domain)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping binding releases the views, since the fragment can outlive them.
        binding = null
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
