/*
 * Navigation event carrying the email to hand over to the login screen.
 */
package registration

import app.action.NavigationEvent

data class NavigateToLogin(val email: String) : NavigationEvent
