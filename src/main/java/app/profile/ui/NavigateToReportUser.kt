/*
 * Navigation event for reporting the user with userId.
 */
package app.profile.ui

import app.action.NavigationEvent

data class NavigateToReportUser(val userId: String) : NavigationEvent
