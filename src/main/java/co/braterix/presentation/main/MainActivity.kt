/*
 * Runs the main screen. onCreate installs the splash screen, inflates the data-bound layout,
 * registers the view model as a lifecycle observer and, from a layout callback, wires the bottom
 * navigation listeners. Intents from onCreate and onNewIntent both pass through handleIntent,
 * which records a notification click and navigates to the resolved deep link. While the activity
 * is started, two coroutines collect the view model's state and its events. On API 33 and up it
 * asks for the notification permission and shows a snackbar if the user rejects it.
 */
package co.braterix.presentation.main

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkRequest
import app.main.ActivityNavigator
import app.main.ContextHolder
import app.main.InjectableActivity
import app.main.MainEventHandler
import app.main.MainScreenDependencies
import app.main.SplashExitListener
import co.braterix.R
import co.braterix.base.android.permission.PermissionsRequest
import app.consent.ConsentManager
import app.databinding2.MainActivityBinding
import deeplink.DeepLinkResolver
import javax.inject.Inject
import kotlinx.coroutines.launch
import logging.Log2
import ui.GlobalLayoutListener
import ui.showSnackbar

class MainActivity : InjectableActivity() {
    val viewModel: MainViewModel by viewModels()

    @Inject
    lateinit var tabs: List<Int>

    @Inject
    lateinit var bottomNav: MainScreenDependencies

    @Inject
    lateinit var appSettings: ConsentManager

    @Inject
    lateinit var extract: DeepLinkResolver

    @Inject
    lateinit var navigation: ActivityNavigator

    @Inject
    lateinit var permissions: PermissionsRequest

    @Inject
    lateinit var resources: ContextHolder

    lateinit var binding: MainActivityBinding

    /**
     * Only URIs with host "app.example" are handled, so null data or any other host does nothing.
     */
    private fun handleIntent(intent: Intent) {
        if (intent.data?.host == "app.example") {
            // The notifications deep link itself needs no navigation
            if (intent.data.toString() != "exampleapp://app.example/notifications") {
                // The click is reported before navigation is tried, so it is recorded even if
                // navigation throws. A missing "notification_data" extra falls back to
                // defaultCode, which is 0.
                viewModel.markNotificationAsClicked(intent.getIntExtra("notification_data", defaultCode))

                try {
                    val deeplink = navigation.extract.buildDeepLink(intent)
                    // At a cold start the nav host still has the auth graph and the navigation
                    // below fails; the resolved link stays on the intent, which the nav controller
                    // reads again once the main graph is set.
                    intent.data = deeplink
                    val request = NavDeepLinkRequest.Builder.fromUri(deeplink).build()
                    val controller = navigation.controller.get() as NavController
                    controller.navigate(request)
                } catch (exception: IllegalArgumentException) {
                    Log2.i("An error occurred while navigation through deeplink: $exception")
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash stays up while the HideSplashIfEntryConsumed condition holds.
        // SplashExitListener then handles the exit, and both receive this activity.
        installSplashScreen().apply {
            setKeepOnScreenCondition(HideSplashIfEntryConsumed(this@MainActivity))
            setOnExitAnimationListener(SplashExitListener(this@MainActivity))
        }

        super.onCreate(savedInstanceState)

        // Inflated with a null parent and no attach, because setContentView below installs the
        // root.
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.activity_main,
            null,
            false,
            DataBindingUtil.getDefaultComponent()
        )
        // Gives the binding a lifecycle owner so that observable data in the layout can update the
        // views.
        binding.lifecycleOwner = this
        setContentView(binding.root)

        lifecycle.addObserver(viewModel)

        // A null tint list keeps each icon's own colors, so an avatar drawable set on a menu item
        // is not recolored.
        bottomNav.bottomNavigationView.setItemIconTintList(null)

        // The controller and the item listeners are wired only after the bottom navigation view
        // reports a layout pass.
        bottomNav.bottomNavigationView.viewTreeObserver.addOnGlobalLayoutListener(
            GlobalLayoutListener(bottomNav.bottomNavigationView) {
                bottomNav.controller.get().addOnDestinationChangedListener(
                    ToggleBottomNavVisibility(
                        bottomNav = bottomNav
                    )
                )

                bottomNav.bottomNavigationView.setOnItemSelectedListener(
                    ClearFriendsDestinationOnce(
                        bottomNav = bottomNav
                    )
                )

                bottomNav.bottomNavigationView.setOnItemReselectedListener(
                    ScrollToTopOnReselection()
                )
            }
        )

        // Handles the intent that launched the activity. Intents that arrive later come through
        // onNewIntent.
        handleIntent(intent)

        observeEvents()

        // POST_NOTIFICATIONS is a runtime permission only from API 33.
        if (Build.VERSION.SDK_INT >= 33) {
            checkNotificationsPermission()
        }
    }

    /**
     * State and events are collected in separate coroutines so that neither blocks the other.
     * repeatOnLifecycle cancels each collection below STARTED and restarts it on return.
     */
    private fun observeEvents() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect(
                    BottomNavAvatarCollector(this@MainActivity)
                )
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect(
                    collector = MainEventHandler(this@MainActivity)
                )
            }
        }
    }

    private fun checkNotificationsPermission() {
        // Sets up the injected request object with the permission and the rejection callback, then
        // fires it.
        permissions.apply {
            this.permissions = arrayOf(android.Manifest.permission.POST_NOTIFICATIONS)

            onRejected = this@MainActivity::showRejectedPermissionMessage
        }.request()
    }

    private fun showRejectedPermissionMessage() {
        binding.root.showSnackbar(
            resources.context.getString(
                R.string.post_notifications_permission_required
            )
        )
    }

    /**
     * The intent parameter is nullable here, and a null intent is skipped.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) handleIntent(intent)
    }

    companion object {
        private const val defaultCode = 0
    }
}
