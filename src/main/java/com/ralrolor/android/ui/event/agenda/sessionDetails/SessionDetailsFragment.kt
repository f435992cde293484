/*
 * Shows one session's details and lets the user star it and add it to or remove it from the device
 * calendar. Navigation arguments give the event domain, session id and token, and the view model
 * gets domain and id before refreshSessionDetails. Its loading, details and in-calendar LiveData
 * reach the view through SessionDetailsObserver modes 1 to 3. Star and calendar actions each start
 * a fresh liveData block observed on the view's lifecycle, so their results stop arriving once the
 * view is destroyed.
 */
package com.ralrolor.android.ui.event.agenda.sessionDetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.liveData
import androidx.navigation.fragment.navArgs
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.activation.ClickHandler
import app.sessiondetails.CalendarObserver
import app.sessiondetails.SessionDetailsAdapter
import app.sessiondetails.SessionDetailsFragmentArgs
import app.sessiondetails.SessionDetailsObserver
import app.sessiondetails.SessionDetailsViewModel
import app.sessiondetails.StarredObserver
import app.sessiondetails.addEventToCalendar
import app.sessiondetails.isDefaultCalendarSetContinuation
import app.sessiondetails.removeSessionFromCalendarContinuation
import app.sessiondetails.updateSessionStarContinuation
import app.util.AndroidUtils
import com.bumptech.glide.Glide
import com.ralrolor.android.R
import databinding.SessionDetailsBinding

/**
 * One session: title and star, presenters, location, time and description, with adding it to the
 * device calendar or removing it from there.
 */
class SessionDetailsFragment : Fragment() {

    val viewModel by viewModels<SessionDetailsViewModel>()

    val args by navArgs<SessionDetailsFragmentArgs>()

    /**
     * Set in onCreateView and cleared in onDestroyView, so the non-null assertion in onViewCreated
     * holds only while a view exists.
     */
    @JvmField
    var binding: SessionDetailsBinding? = null

    /**
     * Built by the lazy delegate on first use in onViewCreated; the star lambda refers back to
     * adapter, which is already initialized by the time a tap can call it.
     */
    val adapter: SessionDetailsAdapter by lazy {
        SessionDetailsAdapter(Glide.with(this)) { starred ->
            // The data follows the flipped icon, so a failure's revert is a change the list shows.
            adapter.starredDelegate.setValue(adapter, SessionDetailsAdapter.PROPERTIES[1], starred)
            // Each tap builds a new liveData, so every tap sends its own update, and
            // StarredObserver receives the requested state along with the result.
            liveData { updateSessionStarContinuation(this, viewModel, args.eventDomain, args.sessionZnid, starred) }
                .observe(viewLifecycleOwner, StarredObserver(this, starred))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.event_agenda_session_details_fragment, container, false) as SwipeRefreshLayout
        binding = SessionDetailsBinding(root, root.findViewById(R.id.back), root.findViewById(R.id.recycler_view))
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding!!
        binding.recyclerView.adapter = adapter
        binding.back.setOnClickListener(ClickHandler(this))
        binding.root.setOnRefreshListener(SessionDetailsObserver(this, 0))
        viewModel.loading.observe(viewLifecycleOwner, SessionDetailsObserver(this, 1))
        viewModel.sessionDetails.observe(viewLifecycleOwner, SessionDetailsObserver(this, 2))
        viewModel.inCalendar.observe(viewLifecycleOwner, SessionDetailsObserver(this, 3))
        viewModel.eventDomain = args.eventDomain
        viewModel.sessionZnid = args.sessionZnid
        viewModel.refreshSessionDetails()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.event_agenda_calendar_menu, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // A null value counts as not in the calendar, so until inCalendar holds a value only
        // adding shows.
        val inCalendar = viewModel.inCalendar.value == true
        menu.findItem(R.id.calendar_add).isVisible = !inCalendar
        menu.findItem(R.id.calendar_remove).isVisible = inCalendar
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Adding needs permission and then a default calendar: addEventToCalendar starts only
            // when CalendarObserver runs its lambda, and SessionDetailsObserver mode 4 receives
            // the outcome.
            R.id.calendar_add -> AndroidUtils.requestCalendarPermissions(this) {
                liveData { isDefaultCalendarSetContinuation(this, viewModel) }.observe(viewLifecycleOwner, CalendarObserver({
                    liveData { viewModel.addEventToCalendar(this) }.observe(viewLifecycleOwner, SessionDetailsObserver(this, 4))
                }, this))
            }
            // Removing asks only for permission before it starts; mode 5 receives its outcome.
            R.id.calendar_remove -> AndroidUtils.requestCalendarPermissions(this) {
                liveData { removeSessionFromCalendarContinuation(this, viewModel) }
                    .observe(viewLifecycleOwner, SessionDetailsObserver(this, 5))
            }
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        const val DEFAULT_INDEX = 0
        const val DEFAULT_VALUE = 0
    }
}
