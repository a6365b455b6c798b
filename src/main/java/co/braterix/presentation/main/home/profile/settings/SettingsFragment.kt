/*
 * Shows the settings screen: binds SettingsViewModel to the layout and, while the view is at least
 * STARTED, collects two event flows into SettingsEventCollector instances. One flow comes from a
 * BillingViewModel shared across the nav_settings graph, the other from SettingsViewModel. The
 * billing view model also observes the fragment lifecycle once the view exists.
 */
package co.braterix.presentation.main.home.profile.settings

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.navGraphViewModels
import co.braterix.R
import co.braterix.presentation.main.common.billing.BillingViewModel
import app.databinding2.SettingsBinding2 as SettingsBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext
import app.nav.settings.FragmentHelper
import gamefinished.GameFinishedNavigator
import dialog.FragmentResources

class SettingsFragment :
  Hilt_SettingsFragment<SettingsBinding>(){

  @Inject
  lateinit var gameFinishedNavigator: GameFinishedNavigator

  @Inject
  lateinit var fragmentResources: FragmentResources

  @Inject
  lateinit var navigation: FragmentHelper

  // Shared with the rest of the settings navigation graph.
  val billingViewModel by navGraphViewModels<BillingViewModel>(R.id.nav_settings) {
    // The instance is built with this fragment's default factory but stored in the nav_settings
    // back stack entry, so it outlives this fragment while that graph stays on the stack.
    defaultViewModelProviderFactory
  }
  val settingsViewModel by viewModels<SettingsViewModel>()

  /**
   * Built on first access, so it needs an attached fragment, because requireContext throws
   * otherwise.
   */
  val purchaseOwnedDialog: AlertDialog by lazy {
    AlertDialog.Builder(requireContext())
      .setMessage(R.string.purchase_already_owned)
      .setPositiveButton(android.R.string.ok, null)
      .create()
  }

  override val layoutId: Int = R.layout.fragment_settings

  override fun onBindingCreated(binding: SettingsBinding) {
    /**
     * Bind [SettingsViewModel] to the view using data binding library.
     */
    binding.setViewModel(settingsViewModel)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    /**
     * Register [BillingViewModel] lifecycle observer.
     */
    lifecycle.addObserver(billingViewModel)

    /**
     * When view created, start to observe billing events.
     */
    lifecycleScope.launch(EmptyCoroutineContext) {
      // Collection stops when the view falls below STARTED and restarts when it returns, and the
      // loop ends when the view is destroyed.
      viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        billingViewModel.eventFlow.collect(SettingsEventCollector(this@SettingsFragment, 0))
      }
    }

    /**
     * Start to observe settings events.
     */
    lifecycleScope.launch(EmptyCoroutineContext) {
      viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // Same pattern as the billing collector, with index 1 here versus 0 there.
        settingsViewModel.eventFlow.collect(SettingsEventCollector(this@SettingsFragment, 1))
      }
    }
  }

  companion object {
    const val DEFAULT_INDEX: Int = 0
  }
}
