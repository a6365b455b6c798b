/*
 * Takes each event that a screen's view model emits and turns it into a UI effect on that screen's
 * fragment: hiding the keyboard, showing a snackbar, dismissing a dialog, opening a browser or
 * moving through the navigation graph. The target and mode are fixed when the collector is built,
 * and emit picks the branch from mode on every call. The collector holds no other state, so each
 * event is handled on its own, in the order the flow delivers it.
 */
package app.navigation3

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.action.FormSubmitted
import app.action.HintClickEvent
import app.action.NavigateToBrowser
import app.action.NavigationEvent
import app.action.ProcessLoading
import app.action.ShowMessage
import app.login.NavigateToLoginOptions
import app.login.NavigateToResetPassword
import app.login2.LoginEvent
import app.login2.LoginIndirectDirections
import app.login2.SignUpEvent
import co.braterix.R
import co.braterix.presentation.main.auth.debug.DebugUrlsDialogFragment
import co.braterix.presentation.main.auth.login.form.LoginFormFragment
import co.braterix.presentation.main.auth.login.indirect.LoginIndirectFragment
import co.braterix.presentation.main.auth.password.ResetPasswordFragment
import co.braterix.presentation.main.auth.registration.RegistrationFormFragment
import extensions.hideKeyboard
import extensions.openBrowser
import kotlinx.coroutines.flow.FlowCollector
import login.LoginSucceeded
import registration.NavigateToLogin
import registration.RegistrationEvent
import registration.RegistrationToLoginDirections
import resetpassword.PasswordAction
import ui.showSnackbar

/**
 * Carries out the events of one screen's view model on that screen. mode tells which screen
 * target is: 0 the debug URLs dialog, 1 the e-mail login form, 2 the indirect login, 4 the reset
 * password form, 5 the registration form. A target of another type fails its cast, and events a
 * screen has no branch for are ignored.
 */
class EventCollector(val target: Any, val mode: Int) : FlowCollector<Any?> {

    /**
     * The target is cast inside each branch on every call, not when the collector is built, so a
     * target of the wrong type only throws once the first event arrives.
     */
    override suspend fun emit(value: Any?) {
        // A null value, or a value that is not a NavigationEvent, makes this cast throw before any
        // branch runs.
        val event = value as NavigationEvent
        // Mode 3 and any mode above 5 have no branch, so every event is dropped and the target is
        // never cast.
        when (mode) {
            0 -> {
                val fragment = target as DebugUrlsDialogFragment
                // Here the two events are matched by equality, not by type as in the other modes.
                when (event) {
                    NavigationEvent.DebugUrlsDialogSave -> fragment.hideKeyboard()
                    // The dialog is dismissed only on this event; a save only hides the keyboard
                    // and leaves the dialog open.
                    NavigationEvent.PInfoDialogAccept -> fragment.dismiss()
                }
            }
            1 -> {
                val fragment = target as LoginFormFragment
                // Branches are tried top to bottom and only the first match runs, so an event that
                // fits several checks gets only the first effect.
                when (event) {
                    is FormSubmitted -> fragment.hideKeyboard()
                    is ShowMessage -> fragment.requireView().showSnackbar(event.message)
                    is LoginSucceeded -> fragment.navigator.navigateToGraph(R.navigation.nav_main)
                    is NavigateToLoginOptions ->
                        fragment.findNavController().popBackStack(R.id.loginOptionsFragment, false)
                    is NavigateToResetPassword ->
                        fragment.navigator.navigateIfActionExists(ActionOnlyNavDirections(R.id.actionLoginFormToResetPassword))
                }
            }
            2 -> {
                val fragment = target as LoginIndirectFragment
                when (event) {
                    is LoginEvent -> fragment.viewModelFactory.navigateIfActionExists(LoginIndirectDirections(""))
                    is SignUpEvent ->
                        fragment.viewModelFactory.navigateIfActionExists(ActionOnlyNavDirections(R.id.actionLoginIndirectToRegistration))
                    is HintClickEvent -> fragment.viewModelFactory.navigateUp2()
                }
            }
            4 -> {
                val fragment = target as ResetPasswordFragment
                // Showing the loading state is what hides the keyboard here, so a request that was
                // not started through the form leaves it open.
                when (event) {
                    is ProcessLoading -> fragment.hideKeyboard()
                    is ShowMessage -> fragment.requireView().showSnackbar(event.message)
                    is PasswordAction.BackToLogin -> fragment.navigator.navigateUp2()
                }
            }
            5 -> {
                val fragment = target as RegistrationFormFragment
                // NavigateToLogin passes the event's email on to the login destination, while any
                // RegistrationEvent that reaches the last branch only navigates up.
                when (event) {
                    is ProcessLoading -> fragment.hideKeyboard()
                    is ShowMessage -> fragment.requireView().showSnackbar(event.message)
                    is NavigateToBrowser -> fragment.openBrowser(event.url)
                    is NavigateToLogin ->
                        fragment.registrationFragmentHost.navigateIfActionExists(RegistrationToLoginDirections(event.email))
                    is RegistrationEvent -> fragment.registrationFragmentHost.navigateUp2()
                }
            }
        }
    }
}
