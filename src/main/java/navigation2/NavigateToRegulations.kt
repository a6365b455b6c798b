/*
 * Navigation event to the regulations screen for a chosen login option; equals and hashCode use
 * only the option.
 */
package navigation2

import app.action.NavigationEvent
import co.braterix.presentation.main.auth.login.options.LoginOption

class NavigateToRegulations(val option: LoginOption) : NavigationEvent {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NavigateToRegulations) return false
        return option == other.option
    }

    override fun toString() = "NavigateToRegulations(option=$option)"

    override fun hashCode() =
        option.hashCode()
}
