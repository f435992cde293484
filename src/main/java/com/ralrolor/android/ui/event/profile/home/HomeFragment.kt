/*
 * Shows the attendee's profile for one event and starts a picture upload from a picked image. On
 * view creation it reads the session token and event domain from the ProfileActivity's view model
 * value. It wires the swipe, picture and two edit buttons to HomeObserver and HomeClickListener
 * modes, observes upload result, profile data and refreshing, and loads the data. The picked image
 * comes back through onActivityResult, which uploads it under the same event domain, and onResume
 * resets the activity's titles.
 */
package com.ralrolor.android.ui.event.profile.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.event.profile2.ProfileArgs
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.ralrolor.android.R
import com.ralrolor.android.ui.event.profile.ProfileActivity
import databinding.HomeBinding
import ui.profile.home.HomeClickListener
import ui.profile.home.HomeObserver
import ui.profile.home.HomeViewModel
import java.io.File

/**
 * Start of the profile graph: the profile's fields, the login e-mail with a password mask and the
 * picture (tap to pick and upload a new one), with buttons to the two editors. The session and
 * event come from the hosting ProfileActivity's extras.
 */
class HomeFragment : Fragment() {
    @JvmField
    var binding: HomeBinding? = null

    /**
     * Built on first use and bound to this fragment's lifecycle.
     */
    @JvmField
    val glideManager: Lazy<RequestManager> = lazy { Glide.with(this) }

    val viewModel: HomeViewModel by viewModels()

    /**
     * Set in onViewCreated; reading them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var sessionToken: String
    lateinit var eventDomain: String

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.event_profile_home_fragment, container, false)
        // The root must be a SwipeRefreshLayout, otherwise the cast throws.
        binding = HomeBinding(
            view as SwipeRefreshLayout, view.findViewById(R.id.profile_image), view.findViewById(R.id.name),
            view.findViewById(R.id.company), view.findViewById(R.id.job_title), view.findViewById(R.id.address),
            view.findViewById(R.id.email), view.findViewById(R.id.phone), view.findViewById(R.id.login_email),
            view.findViewById(R.id.password), view.findViewById(R.id.password_layout),
            view.findViewById(R.id.edit_general), view.findViewById(R.id.edit_login)
        )
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The activity must be a ProfileActivity whose viewModel value is a ProfileArgs, or a cast
        // throws.
        val args = (requireActivity() as ProfileActivity).viewModel.value as ProfileArgs
        sessionToken = args.sessionToken
        eventDomain = args.eventDomain
        binding?.swipeRefreshLayout?.setOnRefreshListener(HomeObserver(this, 1))
        binding?.profileImage?.setOnClickListener(HomeClickListener(this, 0))
        binding?.editGeneral?.setOnClickListener(HomeClickListener(this, 1))
        binding?.editLogin?.setOnClickListener(HomeClickListener(this, 2))
        viewModel.uploadResult.observe(viewLifecycleOwner, HomeObserver(this, 0))
        viewModel.homeData.observe(viewLifecycleOwner, HomeObserver(this, 1))
        viewModel.isRefreshing.observe(viewLifecycleOwner, HomeObserver(this, 2))
        viewModel.load(eventDomain)
    }

    /** The image picker hands back the picked image as a file Uri under request code 2404. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or a result without data leaves path null and nothing is uploaded;
        // other request codes and results are ignored as well.
        val path = data?.data?.path
        if (requestCode == 2404 && resultCode == Activity.RESULT_OK && path != null) {
            viewModel.upload(eventDomain, File(path))
        }
    }

    override fun onResume() {
        // Every resume sets the title again and clears the subtitle.
        super.onResume()
        (activity as? ProfileActivity)?.setTitles(getString(R.string.event_drawer_profile), null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
