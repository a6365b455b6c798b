/*
 * Checks the remove-account dialog opened from settings. Cancel must leave the user on settings
 * with one account and three stored categories. Confirm must finish the activity and clear the
 * account, the stored name and the categories table, so that a fresh launch starts at login
 * options. The stored data is read directly from AccountManager, the user prefs DataStore and the
 * SQLite file rather than through the app's screens.
 */
package co.braterix.presentation.main.home.profile.settings.remove

import android.accounts.AccountManager
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import app.databinding2.RemoveAccountBindingImpl
import app.databinding2.SettingsBindingImpl
import app.prefs.UserPrefsStore.userPrefs
import co.braterix.presentation.main.MainActivity
import co.braterix.presentation.main.auth.login.options.LoginOptionsFragment
import co.braterix.presentation.main.home.profile.ProfileOption
import co.braterix.presentation.main.home.profile.dialogBinding
import co.braterix.presentation.main.home.profile.openProfileOption
import co.braterix.presentation.main.home.profile.settings.SettingsFragment
import co.braterix.presentation.main.idle
import co.braterix.presentation.main.launchMain
import co.braterix.presentation.main.screen
import co.braterix.presentation.main.signIn
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class RemoveAccountDialogFragmentTest {

    /**
     * Must be called while settings is the current screen, or the cast fails. Clicking the delete
     * row shows the dialog, and its binding is returned.
     */
    private fun MainActivity.openRemoveAccount(): RemoveAccountBindingImpl {
        ((screen() as SettingsFragment).binding as SettingsBindingImpl).deleteAccountView.performClick()
        idle()
        return dialogBinding<RemoveAccountDialogFragment, RemoveAccountBindingImpl>()
    }

    /**
     * Opens the database file read-only and counts the rows of the categories table; use closes it
     * after the count.
     */
    private fun MainActivity.storedCategories() = SQLiteDatabase.openDatabase(getDatabasePath("categories.db").path, null, SQLiteDatabase.OPEN_READONLY)
        .use { DatabaseUtils.queryNumEntries(it, "categories") }

    @Test
    fun `removing the account clears what the app stored and closes it, cancelling keeps it`() {
        val network = signIn(StubServer().start())
        val activity = launchMain()
        activity.openProfileOption(ProfileOption.SETTINGS)
        activity.openRemoveAccount().cancelButton.performClick()
        idle()
        assertTrue("${activity.screen()}", activity.screen() is SettingsFragment)
        assertEquals(1, AccountManager.get(activity).accounts.size)
        // Three categories after sign-in is the baseline that confirming must bring down to zero.
        assertEquals(3L, activity.storedCategories())

        activity.openRemoveAccount().confirmButton.performClick()
        // Removal completes asynchronously and ends by finishing the activity, so the wait is on
        // isFinishing.
        idle(until = { activity.isFinishing })
        network.server.shutdown()
        assertTrue(activity.isFinishing)
        assertEquals(0, AccountManager.get(activity).accounts.size)
        // An empty name shows that the user prefs were reset.
        assertEquals("", runBlocking { activity.userPrefs.data.first().name })
        assertEquals(0L, activity.storedCategories())
        // A new launch with no account must land on the login options screen.
        assertTrue(launchMain().screen() is LoginOptionsFragment)
    }
}
