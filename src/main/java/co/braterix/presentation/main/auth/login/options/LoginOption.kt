/*
 * Lists the two social sign-in choices as a Parcelable enum, so it can travel in Android bundles.
 */
package co.braterix.presentation.main.auth.login.options

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class LoginOption : Parcelable {
    FACEBOOK, GOOGLE
}
