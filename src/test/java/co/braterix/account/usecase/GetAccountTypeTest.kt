/*
 * Checks that GetAccountType reports an empty result for an account that exists in the
 * AccountManager but holds nothing besides its name and type.
 */
package co.braterix.account.usecase

import android.accounts.Account
import android.accounts.AccountManager
import app.account.AuthenticatorStrings
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GetAccountTypeTest {

    @Test
    fun `an account whose entries are gone mid-logout has no type`() {
        val context = RuntimeEnvironment.getApplication()
        val strings = AuthenticatorStrings(context)
        val manager = AccountManager.get(context)
        // The account is added with a null password and null user data, so GetAccountType finds no
        // stored entries to read a type from.
        manager.addAccountExplicitly(Account("anna@example.com", strings.getAuthenticatorLabel()), null, null)
        assertTrue(GetAccountType(manager, strings)().isEmpty)
    }
}
