/*
 * Runs the login options screen, which offers Facebook and Google sign-in after a consent step.
 * The view model emits navigation events, which are collected only while the view is started and
 * dispatched by eventCollector. A NavigateToRegulations event opens the consent dialog for the
 * chosen option. The dialog's result comes back under "consentDialogResult" and starts that
 * provider's login. The Google account picked in the sign-in activity returns through
 * signInLauncher and is handed to the view model as an e-mail and ID token.
 */
package co.braterix.presentation.main.auth.login.options

import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.ActionOnlyNavDirections
import app.action.NavigateToBrowser
import app.action.NavigationEvent
import app.action.ShowMessage
import co.braterix.R
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.common.api.ApiException
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.LoginOptionsBinding
import extensions.openBrowser
import javax.inject.Inject
import kotlinx.coroutines.launch
import logging.Log2
import navigation2.ActionLoginOptionsToConsents
import navigation2.FacebookLoginSession
import navigation2.LoginFragmentNavigator
import navigation2.NavigateToHome
import navigation2.NavigateToLoginIndirect
import navigation2.NavigateToRegulations
import ui.showSnackbar

@AndroidEntryPoint
class LoginOptionsFragment : Hilt_LoginOptionsFragment<LoginOptionsBinding>() {

    override val layoutId: Int
        get() = R.layout.fragment_login_options
    private val viewModel: LoginOptionsViewModel by viewModels()

    @Inject lateinit var navigation: LoginFragmentNavigator

    @Inject lateinit var facebookFactory: FacebookLoginSession
    @Inject lateinit var googleSignInClient: GoogleSignInClient

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model observes the fragment's own lifecycle, not the view lifecycle, so it
        // keeps receiving callbacks across view recreation.
        lifecycle.addObserver(viewModel)

        // The consent dialog must return a LoginOption here, since the value is cast without a
        // check.
        navigation.observeResult("consentDialogResult") { handleConsentsRequest(it as LoginOption) }

        lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarts on return, so
            // events are not acted on while the screen is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.eventFlow.collect(::eventCollector)
            }
        }
    }

    private fun handleConsentsRequest(option: LoginOption) {
        when (option) {
            LoginOption.FACEBOOK -> {
                // Clear any previous Facebook session before starting a new login.
                facebookFactory.manager.logOut()
                facebookFactory.manager.logIn(
                    facebookFactory.fragment.requireActivity(),
                    facebookFactory.callback,
                    FacebookLoginSession.READ_PERMISSIONS
                )
                // The view model is told right after logIn starts, and the Facebook outcome itself
                // arrives through facebookFactory.callback.
                viewModel.loginViaFacebook()
            }
            LoginOption.GOOGLE -> {
                val signInIntent = googleSignInClient.signInIntent
                // The chosen account comes back asynchronously in handleGoogleSignInResult.
                signInLauncher.launch(signInIntent)
            }
        }
    }

    /**
     * Carries out the view model's events: home once an account exists, the consent dialog before a
     * login, the e-mail login, messages and web pages.
     */
    private fun eventCollector(event: NavigationEvent) {
        when (event) {
            is NavigateToHome -> navigation.navigateToGraph(R.navigation.nav_main)
            is NavigateToRegulations -> navigation.navigateIfActionExists(ActionLoginOptionsToConsents(event.option))
            is NavigateToLoginIndirect ->
                navigation.navigateIfActionExists(ActionOnlyNavDirections(R.id.actionLoginOptionsToLoginIndirect))
            is ShowMessage -> binding.root.showSnackbar(event.message)
            is NavigateToBrowser -> openBrowser(event.url)
        }
    }

    override fun onBindingCreated(binding: LoginOptionsBinding) {
        binding.setViewModel(viewModel)
    }

    /**
     * The launcher is registered in a property initializer so that registration happens before the
     * fragment is created, as the Activity Result API requires.
     */
    private val signInLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
        ::handleGoogleSignInResult)

    private fun handleGoogleSignInResult(result: ActivityResult) {
        try {
            val task = GoogleSignIn.getSignedInAccountFromIntent(result.data)
            val account: GoogleSignInAccount = task.getResult(ApiException::class.java)
            // A missing e-mail or token is sent to the view model as an empty string instead of
            // null.
            val accountEmail = account.email ?: ""
            val accountIdToken = account.idToken ?: ""
            viewModel.loginViaGoogleAuth(accountEmail, accountIdToken)
        } catch (e: ApiException) {
            Log2.log("Google Login Exception: $e")
        }
    }
}
