/*
 * Has no state or logic of its own; it only exposes Hilt's injected AppConfig to the privacy
 * policy binding.
 */
package co.braterix.presentation.main.home.profile.settings.privacy

import androidx.lifecycle.ViewModel
import contextholder.AppConfig
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PrivacyPolicyViewModel @Inject constructor(
    val config: AppConfig
) : ViewModel()
