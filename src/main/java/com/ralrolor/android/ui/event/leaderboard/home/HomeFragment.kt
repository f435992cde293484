/*
 * Loads and shows the leaderboard start page of an event. On view creation it takes the session
 * token and event domain from the hosting LeaderboardActivity. It wires the swipe and the two
 * buttons to HomeUpdateListener and HomeClickListener modes, observes loading and result, then
 * calls loadHomeData. onResume sets the leaderboard title each time the page comes back into view.
 */
package com.ralrolor.android.ui.event.leaderboard.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.ralrolor.android.R
import com.ralrolor.android.ui.event.leaderboard.LeaderboardActivity
import databinding.EventLeaderboardHomeFragmentBinding
import home.HomeClickListener
import home.HomeUpdateListener
import home.HomeViewModel

/**
 * Start of the leaderboard: the attendee's picture, the event's leaderboard text and buttons to the
 * overall list and to my points. The session and event come from the hosting LeaderboardActivity.
 */
class HomeFragment : Fragment() {
    @JvmField
    var binding: EventLeaderboardHomeFragmentBinding? = null

    /**
     * Glide's manager is bound to this fragment's lifecycle and built only on first use.
     */
    @JvmField
    val glide: Lazy<RequestManager> = lazy { Glide.with(this) }

    val viewModel: HomeViewModel by viewModels()

    /**
     * Assigned in onViewCreated; reading either property before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sessionToken: String
    lateinit var eventDomain: String

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.event_leaderboard_home_fragment, container, false)
        binding = EventLeaderboardHomeFragmentBinding(
            view as SwipeRefreshLayout, view.findViewById(R.id.profile_image), view.findViewById(R.id.about_layout),
            view.findViewById(R.id.about_text), view.findViewById(R.id.overall), view.findViewById(R.id.my_points)
        )
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast fails unless this fragment is hosted by LeaderboardActivity.
        val activity = requireActivity() as LeaderboardActivity
        sessionToken = activity.sessionToken
        eventDomain = activity.eventDomain
        binding?.swipeRefreshLayout?.setOnRefreshListener(HomeUpdateListener(this, 0))
        binding?.overall?.setOnClickListener(HomeClickListener(this, 0))
        binding?.myPoints?.setOnClickListener(HomeClickListener(this, 1))
        viewModel.isLoading.observe(viewLifecycleOwner, HomeUpdateListener(this, 1))
        viewModel.result.observe(viewLifecycleOwner, HomeUpdateListener(this, 2))
        viewModel.loadHomeData(eventDomain)
    }

    override fun onResume() {
        // Runs on every resume, so returning to this page sets the title again and clears the
        // subtitle.
        super.onResume()
        (activity as? LeaderboardActivity)?.setToolbarTitle(getString(R.string.event_leaderboard_title), null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
