/*
 * Navigation direction to the consents screen carrying one LoginOption as the "option" argument.
 * Navigation reads actionId and arguments, and arguments builds a new Bundle on each read.
 */
package navigation2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import co.braterix.R
import co.braterix.presentation.main.auth.login.options.LoginOption
import java.io.Serializable

class ActionLoginOptionsToConsents(val option: LoginOption) : NavDirections {
    override val actionId: Int = R.id.actionLoginOptionsToConsents

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check is on the declared class, not the instance, so every option takes the same
            // branch; if LoginOption is neither Parcelable nor Serializable, every read of
            // arguments throws.
            if (Parcelable::class.java.isAssignableFrom(LoginOption::class.java)) {
                result.putParcelable("option", option as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(LoginOption::class.java)) {
                result.putSerializable("option", option as Serializable)
            } else {
                throw UnsupportedOperationException(
                    LoginOption::class.java
                        .name +
                        " must implement Parcelable or Serializable or must be an Enum.",
                )
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing exact classes means a subclass instance is never equal, which keeps equals
        // symmetric.
        if (javaClass != other?.javaClass) return false

        other as ActionLoginOptionsToConsents

        if (option != other.option) return false

        return true
    }

    override fun hashCode(): Int {
        return option.hashCode()
    }

    override fun toString(): String {
        return "ActionLoginOptionsToConsents(option=$option)"
    }
}
