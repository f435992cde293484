/*
 * Hosts one event's screens, all driven by the session token and event domain from the launch
 * arguments. Bottom navigation swaps the home, agenda, chat and QR fragments inside the nav host.
 * Drawer items either start the sponsors, profile and leaderboard activities or pass clicks to
 * EventClickListener. The view model's profile and event data drive the drawer, and an event
 * success result decides whether the profile and leaderboard entries are shown. Back presses are
 * tried in order: close the drawer, pop the agenda's inner screens, pass to enabled dispatcher
 * callbacks, and finally a press-twice-to-leave check.
 */
package com.ralrolor.android.ui.event

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.activity.viewModels
import androidx.core.view.GravityCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navArgs

import app.agenda.AgendaFragmentArgs
import app.event.profile.EventActivityArgs
import app.event.profile.EventClickListener
import app.event.profile.EventViewModel
import app.event.profile.EventStateObserver
import app.event.profile2.ProfileArgs
import app.beams.BeamsManager
import app.pusher.PusherClient
import app.sponsors.SponsorsActivityArgs

import base.ToolbarHostActivity

import databinding.EventActivityBinding

import app.chat.ChatListFragmentArgs

import com.ralrolor.android.R
import com.ralrolor.android.ui.event.agenda.AgendaFragment
import com.ralrolor.android.ui.event.leaderboard.LeaderboardActivity
import com.ralrolor.android.ui.event.profile.ProfileActivity
import com.ralrolor.android.ui.event.sponsors.SponsorsActivity
import com.bumptech.glide.Glide

import app.home.HomeArgs


import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import leaderboard.LeaderboardActivityArgs

import app.qrscan.QrScanFragmentArgs

import timber.log.Timber

import ui.util.KeyboardVisibilityListener

import com.ralrolor.android.data.api.model.EventData
import repository.SuccessResult

class EventActivity : ToolbarHostActivity() {

	companion object {
		const val defaultValue = 0
	}

	/**
	 * Set to null in onDestroy, so every use goes through safe calls and does nothing once the
	 * activity is destroyed.
	 */
	@JvmField var binding: EventActivityBinding? = null
	private val eventArgsHolder = navArgs<EventActivityArgs>()
	/**
	 * Read from the intent extras when first accessed, so it is only valid once the activity has
	 * been started with EventActivityArgs.
	 */
	val eventArgs get() = eventArgsHolder.value
	val viewModel by viewModels<EventViewModel>()
	/**
	 * The Glide request manager is created on first access and is bound to this activity's
	 * lifecycle.
	 */
	@JvmField val glideManager = lazy { Glide.with(this) }
	@JvmField var pusherClient: PusherClient? = null
	@JvmField var beamsManager: BeamsManager? = null
	/**
	 * True for two seconds after a first back press at the root; a second press in that window
	 * finishes the activity.
	 */
	private var backPressedOnce = false

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		binding = EventActivityBinding.inflate(layoutInflater)
		setContentView(binding?.root)

		// Returning true marks the tapped item as selected, and false leaves the selection
		// unchanged.
		binding?.bottomNavigation?.setOnNavigationItemSelectedListener { item ->
			when (item.itemId) {
				R.id.navigation_home -> {
					eventArgs.let { navigateToHome(it.sessionToken, it.eventDomain) }
					true
				}
				R.id.navigation_agenda -> {
					eventArgs.let { navigateToAgenda(it.sessionToken, it.eventDomain) }
					true
				}
				R.id.navigation_chat -> {
					eventArgs.let { navigateToChat(it.sessionToken, it.eventDomain) }
					true
				}
				R.id.navigation_qr -> {
					eventArgs.let { navigateToQr(it.sessionToken, it.eventDomain) }
					true
				}
				else -> false
			}
		}
		// With a reselect listener set, tapping the current tab again does not call the selection
		// listener, so the same destination is not navigated to again.
		binding?.bottomNavigation?.setOnNavigationItemReselectedListener {}

		binding?.drawerItemSponsors?.setOnClickListener { eventArgs.let { openSponsors(it.sessionToken, it.eventDomain) } }
		binding?.drawerItemProfile?.setOnClickListener { eventArgs.let { openProfile(it.sessionToken, it.eventDomain) } }
		binding?.drawerItemLeaderboard?.setOnClickListener { eventArgs.let { openLeaderboard(it.sessionToken, it.eventDomain) } }
		// Settings, change and leave share one listener class and are told apart only by the
		// integer passed.
		binding?.drawerItemSettings?.setOnClickListener(EventClickListener(this, 3))
		binding?.drawerItemChange?.setOnClickListener(EventClickListener(this, 4))
		binding?.drawerItemLeave?.setOnClickListener(EventClickListener(this, 5))

		viewModel.apply {
			profile.observe(this@EventActivity, EventStateObserver(this@EventActivity, 2))
			event.observe(this@EventActivity, EventStateObserver(this@EventActivity, 3))
			// Only a success result with event data changes the drawer; other states return early
			// and keep the current visibility.
			event.observe(this@EventActivity, Observer { resource ->
				val event = (resource as? SuccessResult<EventData>)?.data?.event ?: return@Observer
				binding?.drawerItemProfile?.let { it.visibility = if (event.isProfilePageActive) View.VISIBLE else View.GONE }
				binding?.drawerItemLeaderboard?.let { it.visibility = if (event.isLeaderBoardActive) View.VISIBLE else View.GONE }
			})
			// The domain is set first so that the explicit onResume call and the profile load
			// below both see it.
			domain = eventArgs.eventDomain
			onResume()
			val currentDomain = domain
			// A missing domain only logs an error, and no profile is loaded.
			if (currentDomain == null) {
				Timber.e("Failed to get profile in ${this::javaClass} with: domain '$currentDomain'")
			} else {
				viewModelScope.launch { loadProfile(currentDomain) }
			}
		}

		binding?.eventNavHostFragment?.apply {
			// Hides the bottom navigation while the keyboard is visible, so it does not sit above
			// the keyboard.
			viewTreeObserver.addOnGlobalLayoutListener(KeyboardVisibilityListener(this) { visible ->
				binding?.bottomNavigation?.visibility =
					if (visible) View.GONE else View.VISIBLE
			})
		}

		// The graph is set with HomeArgs so the start destination receives the token and domain;
		// if no nav host is found, nothing is set.
		val navHostFragment = supportFragmentManager.findFragmentById(R.id.event_nav_host_fragment) as? NavHostFragment
		navHostFragment?.navController?.apply {
			val args = HomeArgs(sessionToken = eventArgs.sessionToken, eventDomain = eventArgs.eventDomain)
			setGraph(R.navigation.event_nav_graph, args.toBundle())
		}
	}

	override fun onResume() {
		super.onResume()
		// Refreshes the view model on every return to the foreground.
		viewModel.onResume()
	}

	override fun onDestroy() {
		super.onDestroy()
		pusherClient?.unsubscribeAll()
		binding = null
	}

	override fun onBackPressed() {
		// Treated as closed when the binding is already gone.
		val drawerVisible = binding?.drawerLayout?.isDrawerVisible(GravityCompat.START) ?: false
		// This is the agenda's inner fragment manager, present only when the agenda is the current
		// destination; a count above 1 means a deeper agenda screen is open.
		val agendaScreens = (supportFragmentManager.findFragmentById(R.id.event_nav_host_fragment)
			?.childFragmentManager?.primaryNavigationFragment as? AgendaFragment)?.childFragmentManager
		if (drawerVisible) {
			binding?.drawerLayout?.closeDrawers()
		} else if (agendaScreens != null && agendaScreens.backStackEntryCount > 1) {
			// Inside the agenda, a day's sessions or a session's details go back to the screen below.
			agendaScreens.popBackStack()
		} else if (onBackPressedDispatcher.hasEnabledCallbacks()) {
			// An open chat view takes the press to step back through its web history.
			onBackPressedDispatcher.onBackPressed()
		} else {
			// These checks do not change the back handling below.
			supportFragmentManager.fragments.contains(null)
			supportFragmentManager.fragments.contains(null)
			supportFragmentManager.fragments.contains(null)
			// Example: a press at 0 s shows the toast, and a press at 1.5 s finishes the activity,
			// but a press at 2.5 s shows the toast again.
			if (backPressedOnce)
				finish()
			else {
				backPressedOnce = true
				Toast.makeText(
					this,
					getString(R.string.event_back_twice),
					Toast.LENGTH_SHORT
				).show()

				// The coroutine belongs to the activity's lifecycle and is cancelled if the
				// activity is destroyed. The delay runs off the main thread, and the flag is reset
				// after it on the launching context.
				lifecycleScope.launch {
					withContext(Dispatchers.Default) {
						delay(2000)
					}
					backPressedOnce = false
				}
			}
		}
	}

	/**
	 * Each navigate function builds the destination's arguments from the same token and domain and
	 * navigates by destination id in the event nav host.
	 */
	fun navigateToHome(sessionToken: String, eventDomain: String) {
		val args = HomeArgs(sessionToken = sessionToken, eventDomain = eventDomain)
		findNavController(R.id.event_nav_host_fragment).navigate(R.id.eventHomeFragment, args.toBundle())
	}

	fun navigateToAgenda(sessionToken: String, eventDomain: String) {
		val args = AgendaFragmentArgs(sessionToken, eventDomain)
		findNavController(R.id.event_nav_host_fragment).navigate(R.id.eventAgendaFragment, args.toBundle())
	}

	fun navigateToChat(sessionToken: String, eventDomain: String) {
		val args = ChatListFragmentArgs(sessionToken, eventDomain)
		findNavController(R.id.event_nav_host_fragment).navigate(R.id.eventChatFragment, args.toBundle())
	}

	fun navigateToQr(sessionToken: String, eventDomain: String) {
		val args = QrScanFragmentArgs(sessionToken, eventDomain)
		findNavController(R.id.event_nav_host_fragment).navigate(R.id.eventQrFragment, args.toBundle())
	}

	/**
	 * Each open function starts a separate activity and passes the token and domain as intent
	 * extras, so those screens leave this activity's navigation stack untouched.
	 */
	fun openSponsors(sessionToken: String, eventDomain: String) {
		startActivity(
			Intent(this, SponsorsActivity::class.java).apply {
				val args = SponsorsActivityArgs(sessionToken, eventDomain)
				putExtras(args.toBundle())
			}
		)
	}

	fun openProfile(sessionToken: String, eventDomain: String) {
		startActivity(
			Intent(this, ProfileActivity::class.java).apply {
				val args = ProfileArgs(sessionToken, eventDomain)
				putExtras(args.toBundle())
			}
		)
	}

	fun openLeaderboard(sessionToken: String, eventDomain: String) {
		startActivity(
			Intent(this, LeaderboardActivity::class.java).apply {
				val args = LeaderboardActivityArgs(sessionToken, eventDomain)
				putExtras(args.toBundle())
			}
		)
	}
}
