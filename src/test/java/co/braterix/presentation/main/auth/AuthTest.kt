package co.braterix.presentation.main.auth

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import co.braterix.R
import co.braterix.presentation.main.MainActivity
import co.braterix.presentation.main.auth.login.form.LoginFormFragment
import co.braterix.presentation.main.home.categories.HomeCategoriesFragment
import co.braterix.presentation.main.idle
import co.braterix.presentation.main.launchMain
import co.braterix.presentation.main.screen
import network.AppNetwork
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/** The auth graph's jobs, from the launcher activity through the screens' views, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class AuthTest {
    private val network = AppNetwork(StubServer().start())

    @After fun stop() = network.server.shutdown()

    @Test
    fun `e-mail login refuses empty fields, shows the server's error, then stores the account and shows home`() {
        val activity = launchMain().openLoginForm()
        val (email, password) = activity.fields()
        val login = activity.withText(R.string.login_form_log_in)
        assertFalse(login.isEnabled)

        email.setText("anna@example.com"); password.setText("wrong")
        idle(); login.performClick()
        idle(until = { activity.shows(R.string.login_form_user_invalid_credentials) })
        assertTrue(activity.shows(R.string.login_form_user_invalid_credentials))
        assertEquals("", password.text.toString())

        password.setText("anna1234")
        idle(); login.performClick()
        idle(until = { activity.screen() is HomeCategoriesFragment })
        assertTrue("${activity.screen()}", activity.screen() is HomeCategoriesFragment)
        assertEquals(0f, activity.binding.bottomNavigation.translationY)
        assertEquals("anna@example.com", network.getAccount().get().name)
    }

    private fun MainActivity.openLoginForm(): MainActivity {
        withText(R.string.login_options_email).performClick(); idle()
        withText(R.string.login_indirect_log_in).performClick(); idle()
        assertTrue("${screen()}", screen() is LoginFormFragment)
        return this
    }
}

private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

/** The current screen's text fields, in layout order. */
fun MainActivity.fields() = screen()!!.requireView().all().filterIsInstance<EditText>()

/** The current screen's view showing the string [id], a button first. */
fun MainActivity.withText(id: Int) = screen()!!.requireView().all().filterIsInstance<TextView>()
    .filter { it.text.toString() == getString(id) }.sortedBy { it !is Button }.first()

/** Whether the window (a snackbar, a field's error) shows the string [id]. */
fun MainActivity.shows(id: Int) = window.decorView.all().filterIsInstance<TextView>().any { it.text.toString() == getString(id) }
