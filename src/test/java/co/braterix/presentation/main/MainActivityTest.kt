/*
 * Checks MainActivity's first screen with and without a stored account, and that a token rejected
 * while in use logs the user out. Without an account, the bottom bar is moved down by its own
 * height. With an account it sits at zero translation, and the app asks for the notification
 * permission; dismissing that request shows a message. Clearing the server's tokens makes the next
 * request fail with 401, which removes the account and returns to the login options.
 */
package co.braterix.presentation.main

import co.braterix.R
import co.braterix.presentation.main.auth.login.options.LoginOptionsFragment
import co.braterix.presentation.main.game.settle
import co.braterix.presentation.main.game.texts
import co.braterix.presentation.main.home.categories.HomeCategoriesFragment
import stubs.server.StubServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun `with no account the launcher activity shows the login options without the bottom bar`() {
        val activity = launchMain()
        assertTrue(activity.screen() is LoginOptionsFragment)
        val bar = activity.binding.bottomNavigation
        // A translation equal to the bar's height puts it fully below its place, out of sight.
        assertEquals(bar.height.toFloat(), bar.translationY)
    }

    @Test
    fun `with an account it shows the home tab with the bottom bar, and a dismissed notification prompt says what is missing`() {
        val network = signIn(StubServer().start())
        val activity = launchMain()
        network.server.shutdown()
        assertTrue("${activity.screen()}", activity.screen() is HomeCategoriesFragment)
        assertEquals(0f, activity.binding.bottomNavigation.translationY)
        val prompt = shadowOf(activity).lastRequestedPermission
        // Empty permission and result arrays are what the activity gets when the prompt is
        // dismissed without granting anything.
        activity.onRequestPermissionsResult(prompt.requestCode, arrayOf(), IntArray(0)) // dismissed: nothing granted
        val message = activity.getString(R.string.post_notifications_permission_required)
        settle { message in activity.texts() }
        assertTrue(activity.texts().toString(), message in activity.texts())
    }

    @Test
    fun `a 401 while logged in logs out and shows the auth graph`() {
        val network = signIn(StubServer().start())
        val activity = launchMain()
        // With its tokens cleared, the server no longer knows the access token the app holds.
        network.server.store.tokens.clear()
        // Switching to the friends tab makes the app send a request, and that request meets the
        // 401.
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.friendsFragment
        idle(until = { activity.screen() is LoginOptionsFragment })
        network.server.shutdown()
        assertTrue("${activity.screen()}", activity.screen() is LoginOptionsFragment)
        assertTrue(network.getAccount().isEmpty)
    }
}
