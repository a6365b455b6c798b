package co.braterix.presentation.main.game.finish

import ads.InterstitialAdsCoordinator
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.navGraphViewModels
import co.braterix.R
import co.braterix.ads.interstitial.InterstitialAdLoader
import co.braterix.base.android.permission.PermissionsRequest
import co.braterix.presentation.main.common.billing.BillingViewModel
import com.facebook.appevents.e_2
import com.google.android.gms.ads.AdRequest
import com.ibm.icu.impl.m_2
import app.gamefinished.FragmentNavigation
import app.gamefinished.NavigationResources
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.GameFinishedBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import util.GameFinishedNavigator

@AndroidEntryPoint
class GameFinishedFragment : Hilt_GameFinishedFragment<GameFinishedBinding>() {

    @Inject
    lateinit var permissionHelper: PermissionsRequest

    @Inject
    lateinit var interstitialAdsCoordinator: InterstitialAdsCoordinator

    @Inject
    lateinit var interstitialAd: InterstitialAdLoader

    @Inject
    lateinit var resources: NavigationResources

    @Inject
    lateinit var navigation: FragmentNavigation

    @Inject
    lateinit var adRequest: AdRequest

    @Inject
    lateinit var preferences: GameFinishedNavigator

    // Shared with the other screens of the game navigation graph
    private val billingViewModel: BillingViewModel by navGraphViewModels(R.id.nav_game) {
        // Created through this fragment's default factory, but scoped to the graph so it survives
        // leaving this screen.
        defaultViewModelProviderFactory
    }

    private val gameFinishedViewModel: GameFinishedViewModel by viewModels()

    @LayoutRes
    override fun getLayoutId() = R.layout.fragment_game_finished

    override fun onBindingCreated(binding: ViewDataBinding) {
        // Throws ClassCastException if the layout yields another binding type.
        binding as GameFinishedBinding
        binding.viewModel = gameFinishedViewModel
    }

    override fun onCreate(
        savedInstanceState: Bundle?
    ) {
        super.onCreate(savedInstanceState)
        // Runs on every onCreate, including recreation from saved state, not once per finished
        // game.
        interstitialAd.showAd(requireActivity())
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        lifecycle.addObserver(gameFinishedViewModel)
        lifecycle.addObserver(billingViewModel)
        lifecycleScope.launch {
            // Bound to the view lifecycle: collection stops below STARTED, restarts on return, and
            // ends when the view is destroyed, so no collector outlives the view. collect suspends
            // until its flow ends, so each flow gets its own coroutine.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                billingViewModel.eventFlow.collect { handleEvent(it) }
            }
        }
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                gameFinishedViewModel.eventFlow.collect { handleEvent(it) }
            }
        }
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                e_2.j(gameFinishedViewModel.summaryStateReadOnly, ::showAdConditionally)
            }
        }
    }

    private fun showAdConditionally(state: GameFinishedState) {
        // Each emitted state with adVisible set starts another ad load.
        if (state.adVisible) {
            binding.adView.loadAd(adRequest)
        }
    }

    private fun handleEvent(event: FinishGameEvent) {
        when (event) {
            // The screenshot is taken only from the granted callback of the permission request.
            FinishGameEvent.TAKE_SCREENSHOT -> checkPermissions()
            FinishGameEvent.SHOW_PURCHASE -> navigation.goToDonate()
            FinishGameEvent.OPEN_RATE_APP_DIALOG -> navigation.openRateAppDialog()
            // Finishes the whole host activity, not only this screen.
            FinishGameEvent.KILL_ACTIVITY -> requireActivity().finish()
            else -> Unit
        }
    }

    private fun checkPermissions() {
        permissionHelper.requestPermission(
            ::takeScreenshot,
            ::showPermissionRejected,
            ::showPermissionDenied
        )
    }

    private fun takeScreenshot() {
        // Looked up in the whole activity hierarchy; throws IllegalArgumentException if no such
        // view exists, and the cast below throws unless it is a ConstraintLayout.
        val screenShotView = requireActivity().requireViewById<View>(R.id.shareContainer)
        val createdScreenshot = m_2.i(screenShotView as ConstraintLayout)
        gameFinishedViewModel.createScreenShot(createdScreenshot)
    }

    private fun showPermissionRejected() {
        m_2.Y(binding.rootView, resources.context.getString(R.string.read_external_permission_rejected))
    }

    private fun showPermissionDenied() {
        m_2.Y(binding.rootView, resources.context.getString(R.string.read_external_permission_denied))
    }
}
