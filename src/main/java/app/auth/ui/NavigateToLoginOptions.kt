/*
 * Navigation event whose only data is a single LoginOption.
 */
package app.auth.ui

import co.braterix.presentation.main.auth.login.options.LoginOption
import app.action.NavigationEvent

data class NavigateToLoginOptions(val option: LoginOption):NavigationEvent
