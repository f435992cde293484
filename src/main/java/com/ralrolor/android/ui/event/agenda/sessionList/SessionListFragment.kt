/*
 * Shows the sessions of one day and reports star changes back to the list rows. The fragment hands
 * the view model the event domain and day from its navigation arguments, then refreshes.
 * SessionRefreshObserver modes handle the swipe, loading state and sessions. The top-level
 * observeStarResult is also used by the my agenda screen to turn a star update's LiveData into a
 * row's final state.
 */
package com.ralrolor.android.ui.event.agenda.sessionList

import agenda.session.SessionListAdapter
import agenda.session.SessionListFragmentArgs
import agenda.session.SessionListViewModel
import agenda.session.SessionRefreshObserver
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.navArgs
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.activation.ClickHandler
import com.bumptech.glide.Glide
import com.ralrolor.android.R
import com.ralrolor.android.ui.event.agenda.AgendaFragment
import databinding.FragmentSessionListBinding
import repository.ErrorResult
import repository.Resource
import repository.SuccessResult

/**
 * Shows the outcome of a star tap in a session list: the server's state, or on failure a toast and
 * the state shown before the tap.
 */
fun Fragment.observeStarResult(result: LiveData<Resource<Boolean>>, requested: Boolean, onResult: (Boolean) -> Unit) {
    // Observed on the view's lifecycle, so it must be called while a view exists and stops
    // reporting once the view is destroyed; resources that are neither success nor error are
    // ignored.
    result.observe(viewLifecycleOwner) { resource ->
        if (resource is SuccessResult) {
            onResult(resource.data)
        } else if (resource is ErrorResult) {
            Toast.makeText(requireContext(), R.string.event_agenda_star_fail, Toast.LENGTH_SHORT).show()
            // For example, a tap asking for starred true that fails reports false, the state
            // before the tap.
            onResult(!requested)
        }
    }
}

/**
 * The sessions of one day, opened from the day list inside the agenda container.
 */
class SessionListFragment : Fragment() {

    val sessionViewModel by viewModels<SessionListViewModel>()

    val args by navArgs<SessionListFragmentArgs>()

    @JvmField
    var binding: FragmentSessionListBinding? = null

    @JvmField
    val adapter = lazy {
        // updateSessionStar returns the LiveData to watch; row taps open details only when the
        // parent is an AgendaFragment.
        SessionListAdapter(Glide.with(this), { data, requested, onResult ->
            observeStarResult(sessionViewModel.updateSessionStar(args.eventDomain, data.sessionId, requested), requested, onResult)
        }, { data ->
            (parentFragment as? AgendaFragment)?.showSessionDetails(args.sessionToken, args.eventDomain, data.sessionId)
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.event_agenda_session_list_fragment, container, false) as SwipeRefreshLayout
        binding = FragmentSessionListBinding(root, root.findViewById(R.id.back), root.findViewById(R.id.recycler_view), root)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Holds because onCreateView always sets binding just before this call.
        val binding = binding!!
        binding.recyclerView.adapter = adapter.value
        binding.back.setOnClickListener(ClickHandler(this))
        binding.swipeRefreshLayout.setOnRefreshListener(SessionRefreshObserver(this, 0))
        sessionViewModel.loading.observe(viewLifecycleOwner, SessionRefreshObserver(this, 1))
        sessionViewModel.daySessions.observe(viewLifecycleOwner, SessionRefreshObserver(this, 2))
        // Domain and day are set before refreshDaySessions starts loading.
        sessionViewModel.domain = args.eventDomain
        sessionViewModel.date = args.day
        sessionViewModel.refreshDaySessions()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
