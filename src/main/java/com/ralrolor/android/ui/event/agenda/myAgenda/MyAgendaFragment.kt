/*
 * Lists an event's starred sessions and lets the user change their stars, open one, or add or
 * remove them all in the device calendar. Navigation arguments supply the event domain and session
 * token. Once the view exists, the view model gets the domain and refreshes. Its loading, session
 * and calendar-count LiveData then drive the view through MyAgendaObserver2.
 */
package com.ralrolor.android.ui.event.agenda.myAgenda

import agenda.ui.AgendaObserverAction
import agenda.ui.AgendaRefreshAction
import agenda.ui.MyAgendaAdapter
import agenda.ui.MyAgendaFragmentArgs
import agenda.ui.MyAgendaObserver
import agenda.ui.MyAgendaObserver2
import agenda.ui.MyAgendaViewModel
import agenda.ui.updateSessionStarCoroutine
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
import app.util.AndroidUtils
import com.bumptech.glide.Glide
import com.ralrolor.android.R
import com.ralrolor.android.ui.event.agenda.AgendaFragment
import com.ralrolor.android.ui.event.agenda.sessionList.observeStarResult
import databinding.MyAgendaBinding

/**
 * The starred sessions under day headers, with adding them all to the device calendar or
 * removing them from it.
 */
class MyAgendaFragment : Fragment() {

    /**
     * Scoped to this fragment, so it survives configuration changes and is cleared together with
     * the fragment.
     */
    val viewModel by viewModels<MyAgendaViewModel>()

    val args by navArgs<MyAgendaFragmentArgs>()

    /**
     * Non-null only between onCreateView and onDestroyView; clearing it there drops the views
     * while the fragment itself may stay.
     */
    @JvmField
    var binding: MyAgendaBinding? = null

    @JvmField
    val adapter = lazy {
        // A star tap runs updateSessionStarCoroutine inside a liveData block, which starts only
        // once observeStarResult observes it, and reports the final state through onResult. A row
        // tap opens details only when the parent is an AgendaFragment and does nothing otherwise.
        MyAgendaAdapter(Glide.with(this), { item, requested, onResult ->
            observeStarResult(liveData { viewModel.updateSessionStarCoroutine(this, args.eventDomain, item.znid, requested) }, requested, onResult)
        }, { item ->
            (parentFragment as? AgendaFragment)?.showSessionDetails(args.sessionToken, args.eventDomain, item.znid)
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call the menu callbacks below are never called.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout's root must be a SwipeRefreshLayout or the cast throws; it serves as both the
        // binding's root and its swipe view.
        val root = inflater.inflate(R.layout.event_agenda_my_agenda_fragment, container, false) as SwipeRefreshLayout
        binding = MyAgendaBinding(root, root.findViewById(R.id.back), root.findViewById(R.id.recycler_view), root)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding!!
        binding.recyclerView.adapter = adapter.value
        binding.back.setOnClickListener(ClickHandler(this))
        binding.swipeRefresh.setOnRefreshListener(MyAgendaObserver2(this, 0))
        viewModel.loading.observe(viewLifecycleOwner, MyAgendaObserver2(this, 1))
        viewModel.sessions.observe(viewLifecycleOwner, MyAgendaObserver2(this, 2))
        viewModel.calendarCount.observe(viewLifecycleOwner, MyAgendaObserver2(this, 3))
        // The domain is handed over on every new view, before refreshMyAgenda starts loading.
        viewModel.eventDomain = args.eventDomain
        viewModel.refreshMyAgenda()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.event_agenda_calendar_menu, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        val count = viewModel.calendarCount.value
        // Before any count arrives only adding shows. With 2 of 5 agenda items in the calendar
        // both items show, with 5 of 5 only removing shows, and with 0 of 3 only adding shows.
        menu.findItem(R.id.calendar_add).isVisible = count == null || count.matchesInCalendar < count.agendaItems
        menu.findItem(R.id.calendar_remove).isVisible = count != null && count.matchesInCalendar > 0
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val action = when (item.itemId) {
            R.id.calendar_add -> AgendaObserverAction(this)
            R.id.calendar_remove -> AgendaRefreshAction(this)
            else -> return super.onOptionsItemSelected(item)
        }
        // The chosen action runs only after the permission callback fires and the default-calendar
        // LiveData reports through MyAgendaObserver; the item counts as handled either way.
        AndroidUtils.requestCalendarPermissions(this) {
            viewModel.isDefaultCalendarSet().observe(viewLifecycleOwner, MyAgendaObserver({ action.invoke() }, this))
        }
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
