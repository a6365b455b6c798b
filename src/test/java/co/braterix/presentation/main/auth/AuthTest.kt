/*
 * Runs the auth graph's screens inside MainActivity, clicking their own views, then reads the
 * server's store and the app's stored account to see the outcome. Inside the class, consents opens
 * a login option and answers its dialog, facebookLogin answers Facebook's started activity with a
 * built token, and openLoginForm walks from the options to the e-mail form. The helpers below the
 * class find the current screen's fields and the view showing a string, and check whether any text
 * view in the window shows a given text. Most steps are followed by idle, so the main looper and
 * the app's threads catch up before the next click or check.
 */
package co.braterix.presentation.main.auth

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import co.braterix.R
import co.braterix.account.usecase.AccountUseCase
import co.braterix.debug.persistence.DebugPersistence
import co.braterix.presentation.main.MainActivity
import co.braterix.presentation.main.auth.debug.DebugUrlsDialogFragment
import co.braterix.presentation.main.auth.login.form.LoginFormFragment
import co.braterix.presentation.main.auth.login.options.LoginOptionsFragment
import co.braterix.presentation.main.auth.password.ResetPasswordFragment
import co.braterix.presentation.main.auth.registration.RegistrationFormFragment
import co.braterix.presentation.main.consents.ConsentsDialogFragment
import co.braterix.presentation.main.home.categories.HomeCategoriesFragment
import co.braterix.presentation.main.idle
import co.braterix.presentation.main.launchMain
import co.braterix.presentation.main.screen
import co.braterix.presentation.main.views
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.FacebookSdk
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import debug.DebugPrefsStore.debugPrefs
import network.AppNetwork
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import stubs.server.StubServer
import urls.ServerUrls

/** The auth graph's jobs, from the launcher activity through the screens' views, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class AuthTest {
    /**
     * Each test instance starts its own server; the AppNetwork around it is used here to read the
     * app's stored account.
     */
    private val server = StubServer().start()
    private val network = AppNetwork(server)

    /**
     * The server is shut down after every test, whether it passed or failed.
     */
    @After fun stop() = server.shutdown()

    @Test
    fun `e-mail login refuses empty fields, shows the server's error, then stores the account and shows home`() {
        val activity = launchMain().openLoginForm()
        val (email, password) = activity.fields()
        val login = activity.withText(R.string.login_form_log_in)
        // The login button starts disabled while both fields are empty.
        assertFalse(login.isEnabled)

        email.setText("anna@example.com"); password.setText("wrong")
        // idle before the click lets the field watchers enable the button first.
        idle(); login.performClick()
        idle(until = { activity.shows(R.string.login_form_user_invalid_credentials) })
        assertTrue(activity.shows(R.string.login_form_user_invalid_credentials))
        // After the server refuses the login, the password field is cleared while the e-mail
        // stays.
        assertEquals("", password.text.toString())

        password.setText("anna1234")
        idle(); login.performClick()
        idle(until = { activity.screen() is HomeCategoriesFragment })
        assertTrue("${activity.screen()}", activity.screen() is HomeCategoriesFragment)
        assertEquals(0f, activity.binding.bottomNavigation.translationY)
        // The stored account is named by the e-mail used to log in.
        assertEquals("anna@example.com", network.getAccount().get().name)
        // the categories come with the account's bearer token
        idle(until = { activity.shows("Geography") })
        assertTrue(activity.shows("Geography"))
    }

    @Test
    fun `the disabled and the unverified users of the seed get their own messages`() {
        val activity = launchMain().openLoginForm()
        val (email, password) = activity.fields()
        // Each seeded user's password is its name followed by 1234, and each user is paired with
        // the message resource it should cause.
        for ((user, message) in listOf("disabled" to R.string.login_form_user_temporary_disabled, "unverified" to R.string.login_form_email_not_verified)) {
            email.setText("$user@example.com"); password.setText("${user}1234")
            idle(); activity.withText(R.string.login_form_log_in).performClick()
            idle(until = { activity.shows(message) })
            assertTrue(user, activity.shows(message))
        }
        // Neither refused login leaves an account behind.
        assertTrue(network.getAccount().isEmpty)
    }

    @Test
    fun `Facebook login - the privacy link opens its page, declined consents stay, accepted ones sign in with the token Facebook returns`() {
        val activity = launchMain()
        activity.withText(R.string.login_options_privacy_policy).performClick(); idle()
        // The privacy link starts an activity whose data is the policy page.
        assertEquals("https://trivia.example/privacy/", shadowOf(activity).nextStartedActivity.dataString)
        // Declining leaves the check box unticked and presses cancel, so the app stays on the
        // login options.
        activity.consents(R.string.login_options_facebook, accept = false)
        assertTrue("${activity.screen()}", activity.screen() is LoginOptionsFragment)

        activity.facebookLogin()
        idle(until = { activity.screen() is HomeCategoriesFragment })
        assertTrue("${activity.screen()}", activity.screen() is HomeCategoriesFragment)
        // The app's stored access token must map, in the server's token table, to the seeded
        // Facebook user's id.
        val filip = server.store.users.values.single { it.name == "Filip" }
        assertEquals(filip.id, server.store.tokens[network.getAccount().get().accessToken])
    }

    @Test
    fun `Google login signs in with the account and id token that Google Play services return`() {
        val activity = launchMain()
        activity.consents(R.string.login_options_google, accept = true)
        // Accepting the consents starts Google's sign-in activity for a result; the test takes
        // that intent so it can answer it.
        val started = shadowOf(activity).nextStartedActivityForResult.intent
        // the library's own JSON form of an account (what its sign-in screen returns, parcelled)
        val account = GoogleSignInAccount.zab("""{"id":"g-1","tokenId":"google-id-token","email":"nina@example.com",
            "expirationTime":"${Long.MAX_VALUE / 2000}","obfuscatedIdentifier":"g-1","grantedScopes":["email"]}""")
        // The account goes back under the extra key that the result is read from, with RESULT_OK.
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
        idle(until = { activity.screen() is HomeCategoriesFragment })
        assertTrue("${activity.screen()}", activity.screen() is HomeCategoriesFragment)
        assertEquals("nina@example.com", network.getAccount().get().name)
        // The server user linked to the app's token holds the id token carried by the returned
        // account.
        assertEquals("google-id-token", server.store.users.values.single { it.id == server.store.tokens[network.getAccount().get().accessToken] }.googleToken)
    }

    @Test
    fun `registration refuses an existing e-mail, registers a new one and opens the login form with it`() {
        val activity = launchMain()
        activity.withText(R.string.login_options_email).performClick(); idle()
        activity.withText(R.string.login_indirect_sign_up).performClick(); idle()
        assertTrue("${activity.screen()}", activity.screen() is RegistrationFormFragment)
        // The fields come in layout order: e-mail, name, password.
        val (email, name, password) = activity.fields()
        val register = activity.withText(R.string.registration_form_register)
        email.setText("anna@example.com"); name.setText("Nina"); password.setText("nina1234")
        // Ticks the form's only check box before the first try to register.
        activity.screen()!!.requireView().views().filterIsInstance<CheckBox>().single().performClick()
        idle(); register.performClick()
        idle(until = { activity.shows(R.string.registration_form_user_already_exist) })
        assertTrue(activity.shows(R.string.registration_form_user_already_exist))

        // The second try changes only the e-mail and password; the name set earlier stays.
        email.setText("nina@example.com"); password.setText("nina1234")
        idle(); register.performClick()
        idle(until = { activity.screen() is LoginFormFragment })
        assertTrue("${activity.screen()}", activity.screen() is LoginFormFragment)
        // The login form opens with the newly registered e-mail already in its first field.
        assertEquals("nina@example.com", activity.fields()[0].text.toString())
        assertEquals("Nina", server.store.users.values.single { it.email == "nina@example.com" }.name)
    }

    @Test
    fun `reset password refuses an empty e-mail, then sends it to the stand-in and confirms`() {
        val activity = launchMain().openLoginForm()
        activity.withText(R.string.login_form_forgot_password).performClick(); idle()
        assertTrue("${activity.screen()}", activity.screen() is ResetPasswordFragment)
        val send = activity.withText(R.string.reset_password_form_send)
        // The send button stays disabled while the e-mail field is empty.
        assertFalse(send.isEnabled)

        activity.fields()[0].setText("bartek@example.com")
        idle(); send.performClick()
        idle(until = { activity.shows(R.string.reset_password_form_success_message) })
        assertTrue(activity.shows(R.string.reset_password_form_success_message))
        // The server records exactly one reset, holding the id of the seeded user whom the test
        // finds by name.
        assertEquals(listOf(server.store.users.values.single { it.name == "Bartek" }.id), server.store.passwordResets)
    }

    @Test
    fun `the Debug URLs dialog saves both URLs and the next request goes to the saved host`() {
        // A second server is started so the test can show that requests move to the saved host.
        val other = StubServer().start()
        val activity = launchMain()
        // The dialog is opened through the nav controller directly, not through any view on the
        // screen.
        NavHostFragment.findNavController(activity.screen()!!).navigate(R.id.debugUrlsDialogFragment); idle()
        val dialog = activity.screen()!!.parentFragmentManager.fragments.filterIsInstance<DebugUrlsDialogFragment>().single()
        // The dialog's two edit texts, in layout order, hold the API URL and then the websocket
        // URL.
        val (api, socket) = dialog.requireView().views().filterIsInstance<EditText>().toList()
        // The dialog opens showing the URL of the server in use.
        assertEquals(server.apiUrl, api.text.toString())
        api.setText(other.apiUrl); socket.setText(other.websocketUrl)
        idle(); dialog.requireView().views().filterIsInstance<Button>().single().performClick()
        // Waits until the dialog is being removed or is already gone.
        idle(until = { dialog.isRemoving || !dialog.isAdded })
        // The saved URLs are read back through a fresh AccountUseCase over the app's debug prefs.
        assertEquals(ServerUrls(other.apiUrl, other.websocketUrl), AccountUseCase(DebugPersistence(activity.debugPrefs)).serverUrls())

        val (email, password) = activity.openLoginForm().fields()
        email.setText("anna@example.com"); password.setText("anna1234")
        idle(); activity.withText(R.string.login_form_log_in).performClick()
        idle(until = { activity.screen() is HomeCategoriesFragment })
        other.shutdown()
        // The first server issued no tokens and the second issued exactly one, so the login went
        // to the saved host.
        assertTrue(server.store.tokens.isEmpty())
        assertEquals(1, other.store.tokens.size)
    }

    @Test
    fun `logout from the settings screen signs out of Facebook, removes the account and shows the auth graph`() {
        val activity = launchMain()
        activity.facebookLogin()
        idle(until = { activity.screen() is HomeCategoriesFragment })
        activity.binding.bottomNavigation.selectedItemId = R.id.profileFragment; idle()
        // Settings is reached through the profile graph's action, from the profile tab.
        NavHostFragment.findNavController(activity.screen()!!).navigate(R.id.actionProfileToSettings); idle()
        activity.withText(R.string.settings_log_out).performClick(); idle()
        // Presses the confirm button of the dialog that the log-out click opened.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle(until = { activity.screen() is LoginOptionsFragment })
        assertTrue("${activity.screen()}", activity.screen() is LoginOptionsFragment)
        assertTrue(network.getAccount().isEmpty)
        // After logging out, the Facebook SDK holds no current access token.
        assertNull(AccessToken.getCurrentAccessToken())
    }

    /** Logs in with Facebook from the login options, as the seeded Facebook user. */
    private fun MainActivity.facebookLogin() {
        consents(R.string.login_options_facebook, accept = true)
        val started = shadowOf(this).nextStartedActivityForResult.intent
        // The login request is taken from the started intent, so the result can answer that same
        // request and grant its permissions.
        val request = started.getBundleExtra(LoginFragment.REQUEST_KEY)!!.getParcelable<LoginClient.Request>(LoginFragment.EXTRA_REQUEST)!!
        // The token gets the string the server knows for its seeded Facebook user, the SDK's
        // application id and a user id, with the request's permissions; the remaining arguments
        // are left null.
        val token = AccessToken("fb-token-filip", FacebookSdk.getApplicationId(), "fb-1001", request.permissions, null, null,
            AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null)
        shadowOf(this).receiveResult(started, Activity.RESULT_OK,
            Intent().putExtra(LoginFragment.RESULT_KEY, LoginClient.Result.Companion.createTokenResult(request, token)))
    }

    /** Clicks a login option and answers the consents dialog that it opens. */
    private fun MainActivity.consents(option: Int, accept: Boolean) {
        // the system tells a new default-network callback of the network that is up; Robolectric doesn't
        val connectivity = getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
        idle(); withText(option).performClick(); idle()
        val dialog = screen()!!.parentFragmentManager.fragments.filterIsInstance<ConsentsDialogFragment>().single()
        // Only accepting ticks the check box; a declined dialog keeps it unticked.
        if (accept) dialog.requireView().views().filterIsInstance<CheckBox>().single().performClick()
        // The text view is picked by its label, the accept text or the cancel text.
        idle(); dialog.requireView().views().filterIsInstance<TextView>().single { it.text.toString() == getString(if (accept) R.string.consents_accept else R.string.cancel) }.performClick()
        idle()
    }

    /**
     * Returns the activity so the call can be chained, as in launchMain().openLoginForm().
     */
    private fun MainActivity.openLoginForm(): MainActivity {
        withText(R.string.login_options_email).performClick(); idle()
        withText(R.string.login_indirect_log_in).performClick(); idle()
        // Fails straight away if the two clicks did not reach the e-mail login form.
        assertTrue("${screen()}", screen() is LoginFormFragment)
        return this
    }
}

/** The current screen's text fields, in layout order. */
fun MainActivity.fields() = screen()!!.requireView().views().filterIsInstance<EditText>().toList()

/** The current screen's view showing the string [id], a button first. */
fun MainActivity.withText(id: Int) = screen()!!.requireView().views().filterIsInstance<TextView>()
    .filter { it.text.toString() == getString(id) }.sortedBy { it !is Button }.first()

/** Whether the window (a snackbar, a field's error) shows the string [id]. */
fun MainActivity.shows(id: Int) = shows(getString(id))
/**
 * Searches from the window's decor view rather than the screen's view, so it also finds text views
 * outside the current fragment, such as a snackbar; the match must be exact, and visibility is not
 * checked.
 */
fun MainActivity.shows(text: String) = window.decorView.views().filterIsInstance<TextView>().any { it.text.toString() == text }
