/*
 * Runs the end-of-game screen. Creation offers an interstitial ad, and once the view exists both
 * view models are added as lifecycle observers and three flows are collected while the view is at
 * least started. Billing events and game-finished events each go to their own
 * GameFinishedEventHandler bound to this fragment, and summary state decides whether the banner ad
 * loads. Screenshot capture and the permission snackbar are public, so code outside the fragment
 * can call them.
 */
package co.braterix.presentation.main.game.finish

import ads.InterstitialAdsCoordinator
import android.os.Bundle
import android.view.View
import android.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.drawToBitmap
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.navGraphViewModels
import co.braterix.R
import co.braterix.ads.interstitial.InterstitialAdHelper
import co.braterix.base.android.permission.PermissionsRequest
import co.braterix.presentation.main.common.billing.BillingViewModel
import com.google.android.gms.ads.AdRequest
import ui.showSnackbar
import app.gamefinished.GameFinishedState
import app.gamefinished.FragmentNavigation
import app.gamefinished.NavigationResources
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.GameFinishedBinding
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class GameFinishedFragment : Hilt_GameFinishedFragment<GameFinishedBinding>() {

    @Inject
    lateinit var permissions: PermissionsRequest

    @Inject
    lateinit var externalStoragePermissions: InterstitialAdsCoordinator

    @Inject
    lateinit var interstitialAd: InterstitialAdHelper

    @Inject
    lateinit var navigationResources: NavigationResources

    @Inject
    lateinit var navigation: FragmentNavigation

    @Inject
    lateinit var adRequest: AdRequest

    // Shared with the other screens of the game navigation graph
    val billingViewModel: BillingViewModel by navGraphViewModels(R.id.nav_game) {
        defaultViewModelProviderFactory
    }

    private val gameFinishedViewModel: GameFinishedViewModel by viewModels()

    /**
     * Told when the remove-ads purchase is already owned.
     */
    val purchaseOwnedDialog: AlertDialog by lazy {
        // Built on first access, which needs an attached context; later accesses reuse the same
        // dialog. The OK button has no listener, so it only dismisses the dialog.
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.purchase_already_owned)
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }

    override val layoutId: Int = R.layout.fragment_game_finished

    override fun onBindingCreated(binding: GameFinishedBinding) {
        binding.setViewModel(gameFinishedViewModel)
    }

    override fun onCreate(
        savedInstanceState: Bundle?
    ) {
        super.onCreate(savedInstanceState)
        // Runs on every creation, including recreation after a configuration change.
        // requireActivity succeeds here because the fragment is attached before onCreate.
        interstitialAd.showAdIfPresent(requireActivity())
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        lifecycle.addObserver(gameFinishedViewModel)
        lifecycle.addObserver(billingViewModel)
        lifecycleScope.launch {
            // repeatOnLifecycle cancels collection when the view drops below STARTED and restarts
            // it on the next start, so no events are handled while the screen is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                billingViewModel.eventFlow.collect(GameFinishedEventHandler(this@GameFinishedFragment, 0))
            }
        }
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                gameFinishedViewModel.eventFlow.collect(GameFinishedEventHandler(this@GameFinishedFragment, 1))
            }
        }
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                gameFinishedViewModel.summaryStateReadOnly.collect { showAdConditionally(it) }
            }
        }
    }

    private fun showAdConditionally(state: GameFinishedState) {
        if (state.adVisible) {
            // Loads on every emitted state with adVisible true, so two such emissions load the ad
            // twice. A false state leaves any loaded ad as it is.
            binding.adView.loadAd(adRequest)
        }
    }

    fun takeScreenshot() {
        // The lookup searches the activity's whole view tree, not just this fragment's.
        // requireViewById throws if no such view exists, and the cast throws if the view is not a
        // ConstraintLayout.
        val screenShotView = requireActivity().requireViewById<View>(R.id.shareContainer)
        // drawToBitmap throws if the view has not been laid out yet.
        val createdScreenshot = (screenShotView as ConstraintLayout).drawToBitmap()
        gameFinishedViewModel.createScreenShot(createdScreenshot)
    }

    fun alertNecessaryPermission() {
        // The text comes from the injected navigationResources context, not the fragment's own.
        binding.root.showSnackbar(navigationResources.context.getString(R.string.read_external_permission_rejected))
    }

    private fun showPermissionDenied() {
        binding.root.showSnackbar(navigationResources.context.getString(R.string.read_external_permission_denied))
    }
}
