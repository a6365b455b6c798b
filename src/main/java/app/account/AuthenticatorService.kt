package app.account

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * Hands the app's [AccountAuthenticator] to the account framework, which binds to this service
 * (manifest: action android.accounts.AccountAuthenticator, meta-data xml/authenticator).
 */
class AuthenticatorService : Service() {

    private lateinit var authenticator: AccountAuthenticator

    override fun onCreate() {
        super.onCreate()
        authenticator = AccountAuthenticator(this)
    }

    override fun onBind(intent: Intent?): IBinder = authenticator.iBinder
}
